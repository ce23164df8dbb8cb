/*
 * Stores three untyped arguments, the changed flags and a kind. When invoked with a composer, it
 * calls the matching guide composable again, casting each stored argument to that composable's
 * parameter type. Kind 3 selects SectionHeader, and every other kind, not only 4, selects
 * ProgramRow.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a guide composable with the same arguments: kind 3 GuideUi.SectionHeader (title,
 * subtitle, content), kind 4 GuideUi.ProgramRow (programme, slot, onClick).
 */
public final class GuideRowRestart implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int kind;

    public GuideRowRestart(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Computed once for both branches: the saved flags with the lowest bit set (0 becomes 1, 6
        // becomes 7), then adjusted by updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 3) {
            GuideUi.SectionHeader((String) first, (String) second, (Function1) third, (Composer) composer, flags);
        } else {
            GuideUi.ProgramRow((Programme) first, (Slot) second, (Function0) third, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
