/*
 * One-argument function with two behaviors chosen by variant, both steered by the flag and the
 * captured target.
 */
package unnamed;

public final class SwitchableLambda extends BaseFunction implements Action {
    public final int variant;
    public final boolean flag;
    public final Object target;

    public SwitchableLambda(int i, Object obj, boolean flag) {
        super(1);
        this.variant = i;
        this.flag = flag;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean f = true;
        Object nextVal = this.target;
        Unit unit = Unit.INSTANCE;
        boolean cond = this.flag;
        switch (this.variant) {
            // Focus is enabled only when flag is false and the target click returns true; any
            // other combination disables it.
            case 0:
                ((FocusSettings) obj).setEnabled(cond || !((Boolean) ((ClickAction) nextVal).invoke()).booleanValue() ? false : f);
                return unit;
            default:
                {
                    SemanticsReceiver node = (SemanticsReceiver) obj;
                    // When flag is false the node is marked disabled; in every case a click action
                    // with no label, wrapping the target in a ClickHandler, is set.
                    if (!cond) {
                        node.set(SemanticsProperties.disabled, unit);
                    }
                    ClickHandler page = new ClickHandler((ClickTarget) nextVal, 1);
                    node.set(SemanticsActions.onClick, new AccessibilityAction(null, page));
                    return unit;
                }
        }
    }
}
