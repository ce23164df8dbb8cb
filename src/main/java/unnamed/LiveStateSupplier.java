/*
 * Supplies one of three results chosen by kind: 0 gives the owner's position mapped to root
 * coordinates, 1 gives the owner's stored offset, and any other kind calls update and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class LiveStateSupplier extends BaseFunction implements ClickAction {
    public final int kind;
    public final TrackedNode owner;

    public LiveStateSupplier(TrackedNode vlVar, int i) {
        super(0);
        this.kind = i;
        this.owner = vlVar;
    }

    @Override // unnamed.ClickAction
    public final Object invoke() {
        switch (kind) {
            case 0:
                Coordinates ag = (Coordinates) this.owner.coordinates.getValue();
                // packed NaN/NaN position used when no coordinates are attached
                return new Dimension(ag != null ? ag.localToRoot(0L) : 9205357640488583168L);
            case 1:
                return new Dimension(this.owner.offset);
            default:
                this.owner.update();
                return Unit.INSTANCE;
        }
    }
}
