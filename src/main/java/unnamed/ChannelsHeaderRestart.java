/*
 * Holds the arguments of one GuideUi.ChannelsHeader call so the header can be composed again
 * later. invoke casts its first argument to the app's Composer and ignores the second.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes GuideUi.ChannelsHeader (kind 4 of a merged restart lambda) with the same arguments. */
public final class ChannelsHeaderRestart implements Function2<Object, Object, Object> {
    public final int changed;
    public final int kind;
    public final HeaderInfo headerInfo;
    public final Function0 onClick;

    public ChannelsHeaderRestart(int changed, int kind, HeaderInfo headerInfo, Function0 onClick) {
        this.changed = changed;
        this.kind = kind;
        this.headerInfo = headerInfo;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing in the lowest bit before updateChangedFlags marks the rerun as forced, so the
        // stored flags cannot make it skip.
        GuideUi.ChannelsHeader(headerInfo, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
