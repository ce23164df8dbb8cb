/*
 * Holds a label and reports a fixed integer type code through KeyedItem.
 */
package unnamed;

public final class KeyedValue implements KeyedItem {
    public final String label;

    public KeyedValue(String label) {
        this.label = label;
    }

    @Override
    public final int typeCode() {
        return 1852994675;
    }
}
