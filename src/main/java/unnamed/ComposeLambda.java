/*
 * Renders composable content in one of two ways, chosen by variant. The color, argument and inner
 * content are stored at construction. On each call to g, the body either takes the composer.R()
 * path or renders. Variant 0 wraps content with the padding and draws it in the labelLarge style
 * read from typography. Any other variant hands the stored style straight to Oe0.b.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambda extends qG implements cy {
    public final int variant;
    public final long color;
    public final Object argument;
    public final cy content;

    public ComposeLambda(long color, Object argument, cy content, int variant) {
        super(2);
        this.variant = variant;
        this.color = color;
        this.argument = argument;
        this.content = content;
    }

    /**
     * variant decides both the output and the type of argument. For 0 it must be an PaddingValuesBox padding;
     * for any other value it must be an TextStyleValue style. A mismatched type fails at the cast.
     */
    @Override
    public final Object g(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // The low two bits of the changed mask (o1) must equal 2 and composer.D() must
                    // be true for the body to be bypassed; for example, 6 & 3 = 2 takes that
                    // branch, while 5 & 3 = 1 always renders.
                    if ((((Number) o1).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        TextStyleValue textStyle = ((TypographyStyles) composer.k(TypographyStyles.LocalTypography)).labelLarge;
                        ti body = (ti) this.content;
                        PaddingValuesBox padding = (PaddingValuesBox) this.argument;
                        // The padding and body are captured in a v2 inside a lambda keyed by
                        // 1327513942. That lambda, the color and labelLarge go to yN.a, so the
                        // padding is applied around content rather than by this class.
                        ti wrapped = ComposeUtils.composableLambda(1327513942, new v2(padding, 4, body), composer);
                        yN.a(color, textStyle, wrapped, composer, 384);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    if ((((Number) o1).intValue() & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Here argument is cast to TextStyleValue and passed on unchanged; content
                        // is passed through without wrapping.
                        Oe0.b(color, (TextStyleValue) this.argument, this.content, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
