/*
 * Declares four lookups: two by timestamp, one by index, and one without arguments.
 */
package unnamed;

import java.util.List;

public interface Cc0 {
    int a(long timestamp);
    List d(long timestamp);
    long e(int index);
    int g();
}
