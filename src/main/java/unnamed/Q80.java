/*
 * Animates a colour in composition. Class loading calls Kb.Z once, and a reuses a cached converter
 * before passing the target to O6.b.
 */
package unnamed;

public abstract class Q80 {
    static {
        Kb.Z(0.0F, null, 7);
    }

    // Remembers a converter for the color's space and animates towards the target color.
    public static final State a(long targetColor, di0 animationSpec, Composer composer) {
        boolean changed = composer.f(BoxedColor.f(targetColor));
        Object cached = composer.M();
        // The converter is rebuilt only when composer.f reports a new BoxedColor.f of the target,
        // or M() gave the empty marker.
        if (changed || cached == Composers.empty) {
            bh colorSpace = BoxedColor.f(targetColor);
            S0 conversion = S0.J;
            x inverseConversion = new x(colorSpace, 10);
            ei0 defaultConverter = Ij0.a;
            ei0 created = new ei0(conversion, inverseConversion);
            composer.g0(created);
            cached = created;
        }

        ei0 converter = (ei0) cached;
        return O6.b(new BoxedColor(targetColor), converter, animationSpec, null, "ColorAnimation", null, composer, 384, 8);
    }
}
