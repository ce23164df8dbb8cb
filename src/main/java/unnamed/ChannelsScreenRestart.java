/*
 * Keeps the navigator, profile and changed flags of one ChannelScreens.channelsScreen call so the
 * screen can be composed again later. invoke ignores its second argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.live.Navigator;

/** Recomposes ChannelScreens.channelsScreen with the same arguments (kind 3 of a merged restart lambda). */
public final class ChannelsScreenRestart implements Function2<Object, Object, Object> {
    public final Navigator host;
    public final ChildProfile profile;
    public final int changed;
    public final int kind;

    public ChannelsScreenRestart(Navigator host, ChildProfile profile, int changed, int kind) {
        this.host = host;
        this.profile = profile;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The lowest bit added to the saved flags forces the rerun instead of letting it skip as
        // unchanged.
        ChannelScreens.channelsScreen(host, profile, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
