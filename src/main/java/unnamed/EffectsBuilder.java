/*
 * A singleton change operation that, when applied, appends its first object argument, a
 * ClickAction, to the tracker's side-effect list instead of running it. It reports that argument's
 * name as "effect".
 */
package unnamed;

import java.util.ArrayList;

public final class EffectsBuilder extends ChangeOperation {
    public static final EffectsBuilder INSTANCE = new EffectsBuilder(0, 1, 1);

    @Override // unnamed.ChangeOperation
    public final void collectEffects(OpArgs gg, NodeApplier bi0, SlotEditor s, RememberTracker xjVar) {
        ((ArrayList) xjVar.sideEffects).add((ClickAction) gg.objectAt(0));
    }

    @Override // unnamed.ChangeOperation
    public final String paramName(int i) {
        return ParamIds.sameParam(i, 0) ? "effect" : super.paramName(i);
    }

    public EffectsBuilder(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
