/*
 * Key-value pair fixed at construction and Serializable. setValue always throws
 * UnsupportedOperationException, so neither field changes after construction.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends X implements Serializable {
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}
