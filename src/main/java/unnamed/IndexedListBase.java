/*
 * Abstract Al subclass adding one static int constant, set to 0 when the class loads.
 */
package unnamed;

public abstract class IndexedListBase extends Al {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
