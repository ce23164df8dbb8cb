/*
 * Replays a GuideUi.ProgramGuide call with its stored filter state and family callback when
 * Compose restarts the scope. The second invoke argument is never read.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes GuideUi.ProgramGuide with the same arguments; kind 0 is the restart of the loading path, 1 of the list. */
public final class ProgramGuideRestart implements Function2<Object, Object, Object> {
    public final FilterState filterState;
    public final Function1 onFamily;
    public final int changed;
    public final int kind;

    public ProgramGuideRestart(FilterState filterState, Function1 onFamily, int changed, int kind) {
        this.filterState = filterState;
        this.onFamily = onFamily;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // changed | 1 forces the replayed call to run rather than skip, while the remaining stored
        // bits go through updateChangedFlags.
        GuideUi.ProgramGuide(filterState, onFamily, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
