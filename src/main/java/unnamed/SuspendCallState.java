/*
 * Continuation frame for JsonLoader.load: j stores the resumed value in result, sets the top bit
 * of label and re-enters load with this frame as its continuation.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;

public final class SuspendCallState extends Wk {
    public JsonLoader owner;
    public String text;
    public List items;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final JsonLoader receiver;

    public SuspendCallState(JsonLoader loader,Wk completion){
        super(completion);
        this.receiver=loader;
    }

    @Override
    public final Object j(Object result) throws JSONException {
        this.result = result;
        // The sign bit marks the call as resumed
        this.label |= -2147483648;
        return this.receiver.load(null, 0, this);
    }
}
