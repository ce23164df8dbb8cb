/*
 * Stores one Boolean in a static field shared by every instance: c writes it and b reads it.
 */
package unnamed;

public final class Md implements Gw {
    public static Boolean focusable;
    public static final Md INSTANCE = new Md();

    @Override
    public final boolean b() {
        Boolean bool = focusable;
        if (bool != null) {
            return bool;
        }
        // Reading before the first c call goes to ErrorHandler.fail; if that call returns, throw
        // null raises a NullPointerException.
        ErrorHandler.fail("canFocus is read before it is written");
        throw null;
    }

    @Override
    public final void c(boolean z) {
        focusable = Boolean.valueOf(z);
    }
}
