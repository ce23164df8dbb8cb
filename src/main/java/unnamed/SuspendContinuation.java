/*
 * Continuation for FilterLoader.load that holds public fields and its owner. j stores the resumed
 * result and sets bit 31 of label, so 2 becomes 0x80000002 and the int turns negative. It then
 * calls owner.load with null and this continuation.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SuspendContinuation extends Wk {
    public FilterLoader parentCall;
    public FilterState state;
    public List savedList;
    public Map spillMap;
    public List spillList;
    public Object savedValue;
    public List savedStack;
    public Object result;
    public int label;
    public final FilterLoader owner;

    public SuspendContinuation(FilterLoader owner, Wk completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.load(null, this);
    }
}
