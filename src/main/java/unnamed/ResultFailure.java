/*
 * Serializable wrapper marking a failed result that holds a non-null Throwable; two failures are
 * equal when their exceptions are equal, and the hash and string form come from that exception.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable throwable) {
        // A null throwable is rejected here, so hashCode can call the exception without a null
        // check.
        Intrinsics.checkNotNullParameter(throwable, "exception");
        this.exception = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ResultFailure) {
            Throwable other = ((ResultFailure) obj).exception;
            if (Intrinsics.areEqual(this.exception, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
