/*
 * Abstract base with three shared constants, an Ah and two Bh built from -1 and 1, and abstract
 * methods taking int, boolean or object pairs, the last with a comparator.
 */
package unnamed;

import java.util.Comparator;

public abstract class Ch {
    public static final Ah a = new Ah();
    public static final Bh b = new Bh(-1);
    public static final Bh c = new Bh(1);

    public abstract int e();

    public abstract Ch a(int left, int right);
    public abstract Ch c(boolean left, boolean right);
    public abstract Ch d(boolean left, boolean right);
    public abstract Ch b(Object left, Object right, Comparator comparator);
}
