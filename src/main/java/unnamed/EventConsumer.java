/*
 * Single-method callback that receives each Event delivered to it.
 */
package unnamed;

public interface EventConsumer {
    void accept(Event event);
}
