/*
 * Calling a runs owner.i() and then owner.a.w(). Both switch branches make the same two calls, so
 * every kind behaves alike.
 */
package unnamed;

public final class ReleaseAction implements tq {
    public final zh0 owner;
	public final int kind;
    public ReleaseAction(zh0 owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
    @Override
    public final void a() {
		switch (kind) {
			case 0: {
				zh0 owner = this.owner;
				owner.i();
				owner.a.w();
				break;
			}
			default: {
				zh0 owner = this.owner;
				owner.i();
				owner.a.w();
				break;
			}
		}
	}
}
