/*
 * Cj0 with no instance state: a delegates to the shared S0.H, and hashCode and toString also come
 * from S0.H.
 */
package unnamed;

public final class ComputedValueHolder implements Cj0 {
    @Override
    public final Object a(XV xv) {
        return S0.H.a(xv);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComputedValueHolder)) {
            return false;
        }
        // Compares S0.H with itself, so the result depends only on other being a
        // ComputedValueHolder.
        return S0.H.equals(S0.H);
    }

    @Override
    public final int hashCode() {
        return S0.H.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb=new StringBuilder("ComputedValueHolder(compute=");
        sb.append(S0.H);
        sb.append(')');
        return sb.toString();
    }
}
