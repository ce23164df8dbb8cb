/*
 * Single-method contract mapping an Input value to an Output.
 */
package unnamed;

public interface Mapper {
    Output map(Input obj);
}
