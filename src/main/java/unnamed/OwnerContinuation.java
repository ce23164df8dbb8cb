/*
 * Continuation that re-enters CoroutineOwner.runSuspend for its owner, storing the resumed value
 * in result and flagging resumeLabel before the call.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    public CoroutineOwner pendingOwner;
    public Object result;
    public int resumeLabel;
    public final CoroutineOwner owner;

    public OwnerContinuation(CoroutineOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        resumeLabel |= 0x80000000;
        return CoroutineOwner.runSuspend(owner, this);
    }
}
