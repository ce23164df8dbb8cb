package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The item after "Nouvelle liste" in the lists row (LazyRowContent variant 0): a chip for each of
 * the extra lists it is given, selected when it is the chosen list; a tap chooses it.
 */
public final class ListChipsContent implements dy {
    public final List extra;
    public final MutableState selected;
    public final int kind;

    public ListChipsContent(List extra, MutableState selected, int kind) {
        this.extra = extra;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        for (Object item : this.extra) {
            UserList list = (UserList) item;
            Function0 onClick = new Function0() {
                @Override
                public Object invoke() {
                    selected.setValue(list.id);
                    return Unit.INSTANCE;
                }
            };
            ComposeWidgets.ChipButton(list.name, Intrinsics.areEqual(this.selected.getValue(), list.id), onClick, null, composer, 0, 8);
        }
        return Unit.INSTANCE;
    }
}
