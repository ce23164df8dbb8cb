/*
 * Mutable holder for one nullable Float, null until sizeValue is assigned.
 */
package unnamed;

public final class OptionalFloatHolder {
    public Float sizeValue;
}
