/*
 * One function object that serves three composable calls, picked by variant: variants 0 and 1 pass
 * a color, a text style and content to two different style providers, and any other variant
 * renders an icon with a modifier and a color. The two Object fields hold whatever the chosen call
 * needs, so their runtime types must match the variant or the casts in invoke throw.
 */
package unnamed;

public final class DelegatingComposable extends BaseFunction implements Invocable {
    public final int variant;
    public final long color;
    public final Object primary;
    public final Object secondary;
    public final int changed;

    public DelegatingComposable(long color, TextStyle style, Invocable content, int changed, int variant) {
        this.variant = variant;
        this.color = color;
        this.primary = style;
        this.secondary = content;
        this.changed = changed;
        super(2);
    }

    /**
     * The icon constructor always sets variant 2, which invoke handles in its default branch.
     */
    public DelegatingComposable(IconSource icon, Modifier modifier, long color, int changed) {
        this.variant = 2;
        this.primary = icon;
        this.secondary = modifier;
        this.color = color;
        this.changed = changed;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number; the number is only
        // unboxed and its value is ignored.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Flags come from the captured changed value with the low bit forced on, then
                    // normalized by ChangedFlags.update.
                    int flags = ChangedFlags.update(this.changed | 1);
                    TextStyle style = (TextStyle) this.primary;
                    Invocable content = (Invocable) this.secondary;
                    StyleProviders.provide(this.color, style, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    int flags = ChangedFlags.update(this.changed | 1);
                    TextStyle style = (TextStyle) this.primary;
                    Invocable content = (Invocable) this.secondary;
                    TextStyleProviders.provide(this.color, style, content, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    int flags = ChangedFlags.update(this.changed | 1);
                    long color = this.color;
                    IconViews.render((IconSource) this.primary, (Modifier) this.secondary, color, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
