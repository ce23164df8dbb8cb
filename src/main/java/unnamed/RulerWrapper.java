/*
 * A final qy subclass that only forwards its sy argument to super.
 */
package unnamed;

public final class RulerWrapper extends qy {
    public RulerWrapper(sy ruler) {
        super(ruler);
    }
}
