/*
 * Declares reads of position, limit and capacity, a fullness check, and reset.
 */
package unnamed;

public interface Cursor {
    int getPosition();

    int getLimit();

    int getCapacity();

    boolean isFull();

    void reset();
}
