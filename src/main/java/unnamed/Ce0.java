/*
 * Measures text through VL.b with the given style, density and resolver, then packs two KM.d
 * results into one long; b measures the fixed string a on one line.
 */
package unnamed;

public abstract class Ce0 {
    public static final String a = nc0.a0("H", 10);

    public static final long a(TextStyleValue style, cp density, bx resolver, String text, int lines) {
        Us empty = Us.j;
        z5 measured = VL.b(text, style, A4.e(0, 0, 15), density, resolver, empty, lines, 64);
        return AlertDialogs.f(KM.d(measured.a.b()), KM.d(measured.b()));
    }

    public static long b(TextStyleValue style, cp density, bx resolver) {
        return a(style, density, resolver, a, 1);
    }
}
