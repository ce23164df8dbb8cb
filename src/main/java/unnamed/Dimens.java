package unnamed;

/**
 * Shared size constants, all fixed once by the static initializer.
 */
public abstract class Dimens {
    public static final Padding compactPadding;
    public static final float largeSize;
    public static final float smallSize;

    static {
        float horizontal = 24;
        float vertical = 8;
        // built for their side effects only; the results are not kept
        new Padding(horizontal, vertical, horizontal, vertical);
        float medium = 16;
        PaddingModifiers.paddingValues(medium, vertical, horizontal, vertical);
        float small = 12;
        // The padding is symmetric: 12 goes in the first and third arguments and 8 in the second
        // and fourth.
        compactPadding = new Padding(small, vertical, small, vertical);
        PaddingModifiers.paddingValues(small, vertical, medium, vertical);
        largeSize = 58;
        smallSize = 40;
        // reading the field makes sure its class is initialized
        int initialized = ConstantHolder.value;
    }
}
