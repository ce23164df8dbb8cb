/*
 * Three constants, SYNCHRONIZED, PUBLICATION and NONE, with an empty constructor.
 */
package unnamed;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    LazyThreadSafetyMode() {
    }
}
