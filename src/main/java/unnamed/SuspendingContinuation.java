package unnamed;

public final class SuspendingContinuation extends Wk {
    public int label;
    public Object result;
    public final SB body;

    public SuspendingContinuation(SB body, Wk completion) {
        super(completion);
        this.body = body;
    }

    // Flags the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object j(Object result) {
        // The result is stored before re-entering, so the body can read it. The sign bit of label
        // marks a resume rather than a fresh call.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.body.b(null, this);
    }
}
