/*
 * Wraps a possibly null Throwable with value semantics. Two instances are equal when their causes
 * are equal, two null causes count as equal, and a null cause hashes to 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedResult extends Nf {
    public final Throwable cause;

    public ClosedResult(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClosedResult) || !Intrinsics.areEqual(this.cause, ((ClosedResult) obj).cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
