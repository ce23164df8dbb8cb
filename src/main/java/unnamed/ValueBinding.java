/*
 * Property reference whose read depends on $access: 0 returns a LayoutDirectionHolder's layout
 * direction, any other value returns a MutableState's value. readValue delegates to get, and
 * asState returns the binding itself.
 */
package unnamed;

public final class ValueBinding extends PropertyReference implements ReadableProperty {

	public final int $access;

	public ValueBinding(int arity, int access, Class owner, Object receiver, String name, String signature) {
		super(receiver, owner, name, signature, arity);
		this.$access = access;
	}

	@Override
	public final Object readValue() {
		return get();
	}

	@Override
	public final ReflectedCallable asState() {
		Reflection.factory.getClass();
		return this;
	}

	@Override
	public final Object get() {
		switch ($access) {
			case 0:
				return ((LayoutDirectionHolder) receiver).getLayoutDirectionValue();
			default:
				return ((MutableState) receiver).getValue();
		}
	}
}
