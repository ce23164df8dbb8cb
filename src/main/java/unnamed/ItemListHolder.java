/*
 * Holds one raw-typed ArrayList created with the holder; the field is final but the list stays
 * mutable.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList items = new ArrayList();
}
