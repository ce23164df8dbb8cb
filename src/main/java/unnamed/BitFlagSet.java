/*
 * Holds bit flags in an atomic integer that threads can test and add to without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitFlagSet implements FlagOwner {
    public final AtomicFlags flags = new AtomicFlags(0);

    public final boolean hasFlag(int i) {
        return (i & flags.get()) != 0;
    }

    /**
     * Returns at once if any bit of i is already set; otherwise retries compareAndSet until no
     * other thread has changed the value in between.
     */
    public final void addFlag(int i) {
        AtomicInteger flags;
        int current;
        do {
            flags = this.flags;
            current = flags.get();
            if ((i & current) != 0) {
                return;
            }
        } while (!flags.compareAndSet(current, i | current));
    }

}
