/*
 * Holds two constants set once at class load: codecPattern, a regex matching a whole name from a
 * list of legacy codec names, and codecFilter, built from JB.a.a() with h and i cleared.
 */
package unnamed;

public abstract class CodecFilters {
    // Legacy video codec names.
    public static final r20 codecPattern = new r20("^(msmpeg4.*|wmv\\d|flv1|rv\\d\\d|cinepak|indeo\\d|h263|mpeg4v[123]|div3|svq\\d)$",
            0);
    public static final AS codecFilter;

    static {
        zS builder = JB.a.a();
        builder.h = false;
        builder.i = false;
        codecFilter = new AS(builder);
    }
}
