/*
 * Extends Oo with a single value() accessor returning an Object.
 */
package unnamed;

public interface ValueProvider extends Oo{
    Object value();
}
