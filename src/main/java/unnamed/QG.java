/*
 * Holds a shared dp from A4.g() and returns a node's owner, failing when r is null.
 */
package unnamed;

public abstract class QG {
    public static final dp a = A4.g();

    public static final iU a(NG node) {
        f4 owner = node.r;
        if (owner == null) {
            A4.b0("LayoutNode should be attached to an owner");
            throw null;
        }
        return owner;
    }
}
