/*
 * Holds one shared ti, built once from R0.n in the static initializer.
 */
package unnamed;

public abstract class DefaultTheme {
	public static final ti DEFAULT;
	static {
		R0 defaults = R0.n;
		ti lambda = new ti(-1092249270, defaults, false);
		DEFAULT = lambda;
	}
}
