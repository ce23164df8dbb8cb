/*
 * Stores every argument of one wF.h call so that g can replay that call later with a supplied
 * composer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TitledRowContent implements cy {
    public final Function1 modifier;
    public final Function0 onClick;
    public final String description;
    public final String placeholder;
    public final String title;
    public final int changedFlags;
    public final boolean enabled;
    public final int defaultFlags;
    public final int selectedIndex;
    public final boolean expanded;

    public TitledRowContent(String title, String description, Function1 modifier, int selectedIndex, boolean enabled, boolean expanded, String placeholder, Function0 onClick, int changedFlags, int defaultFlags) {
        this.title = title;
        this.description = description;
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.expanded = expanded;
        this.placeholder = placeholder;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        ((Number)changed).intValue();
        // Uses the saved changedFlags with bit 1 forced on (6 becomes 7) through XL.D, plus the
        // saved defaultFlags unchanged, rather than the changed argument given to g.
        wF.h(this.title, this.description, this.modifier, this.selectedIndex, this.enabled, this.expanded, this.placeholder, this.onClick, (Composer)composer, XL.D(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }

}
