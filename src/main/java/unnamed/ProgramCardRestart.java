/*
 * Holds every argument of one GuideUi.ProgramCard call so that the Compose runtime can run the
 * call again when its scope is invalidated. invoke casts the composer, replays the stored
 * arguments and default mask unchanged, and returns Unit as the Function2 contract requires.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes GuideUi.ProgramCard with the same arguments and default mask. */
public final class ProgramCardRestart implements Function2<Object, Object, Object> {
    public final GuideEntry entry;
    public final long now;
    public final float width;
    public final boolean large;
    public final boolean showTime;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ProgramCardRestart(GuideEntry entry, long now, float width, boolean large, boolean showTime, Function0 onClick, int changed, int defaults) {
        this.entry = entry;
        this.now = now;
        this.width = width;
        this.large = large;
        this.showTime = showTime;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // ORing with 1 sets the lowest changed bit, which the runtime reads as forcing this call
        // to recompose instead of skipping. The other stored bits are passed through
        // updateChangedFlags.
        GuideUi.ProgramCard(entry, now, width, large, showTime, onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
