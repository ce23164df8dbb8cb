package unnamed;

import kotlin.Unit;

/**
 * The sort chip that leads the catalogue filter row (LazyRowContent variant 2): the order chosen,
 * or "Popularité" for a ranking kept in its own order; a tap opens the sort sheet.
 */
public final class LeadingItemContent implements dy {
    public final ListHolder collection;
    public final MutableState sortState;
    public final MutableState openSheet;
    public final int kind;

    public LeadingItemContent(ListHolder collection, MutableState sortState, MutableState openSheet, int kind) {
        this.collection = collection;
        this.sortState = sortState;
        this.openSheet = openSheet;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        SortOrder order = (SortOrder) this.sortState.getValue();
        String label = order == SortOrder.DEFAULT && this.collection.rankedByPopularity ? "Popularit\u00e9" : order.getLabel();
        ComposeWidgets.ChipButton(label, order != SortOrder.DEFAULT, new Bc(21, this.openSheet), dC.n, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
