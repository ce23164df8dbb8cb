/*
 * Deferred call that remembers an index and two StateValue objects and, when accepted, applies
 * them to the ChangeTarget it is handed.
 */
package unnamed;

public final class BiValueApplier implements ValueCallback {
    public final int index;
    public final StateValue first;
    public final StateValue second;

    public BiValueApplier(int i, StateValue value, StateValue nextVal) {
        this.index = i;
        this.first = value;
        this.second = nextVal;
    }

    @Override
    public final void accept(Object obj) {
        // Passing anything other than a ChangeTarget throws ClassCastException.
        ChangeTarget ctx = (ChangeTarget) obj;
        StateValue value = this.first;
        StateValue nextVal = this.second;
        ctx.apply(this.index, value, nextVal);
    }
}
