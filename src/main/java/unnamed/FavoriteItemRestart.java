/*
 * Holds the arguments of one ChannelScreens.favoriteItem call and, when invoked with a composer,
 * makes that call again with them; the invoke's second argument is ignored and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ChannelScreens.favoriteItem (a channel row) with the same arguments. */
public final class FavoriteItemRestart implements Function2<Object, Object, Object> {
    public final Programme programme;
    public final Slot slot;
    public final boolean favorite;
    public final ClickAction onToggle;
    public final ClickAction onOpen;
    public final int changed;

    public FavoriteItemRestart(Programme programme, Slot slot, boolean favorite, ClickAction onToggle, ClickAction onOpen, int changed) {
        this.programme = programme;
        this.slot = slot;
        this.favorite = favorite;
        this.onToggle = onToggle;
        this.onOpen = onOpen;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The saved flags get their lowest bit set before updateChangedFlags adjusts them; for
        // example, saved 6 becomes 7 before the adjustment.
        ChannelScreens.favoriteItem(programme, slot, favorite, onToggle, onOpen, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
