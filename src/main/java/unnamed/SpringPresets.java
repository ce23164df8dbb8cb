/*
 * Builds two shared ti values once, when the class loads: one from SpringSettings.DEFAULT and one
 * from SpringSettings.BOUNCY, each with its own integer key and false.
 */
package unnamed;

public abstract class SpringPresets {
    public static final ti defaultSpring;
    public static final ti bouncySpring;

    static {
        SpringSettings springSettings = SpringSettings.DEFAULT;
        defaultSpring = new ti(383157088, springSettings, false);
        SpringSettings springSettings2 = SpringSettings.BOUNCY;
        bouncySpring = new ti(-1719296415, springSettings2, false);
    }
}
