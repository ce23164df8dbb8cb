/*
 * Mutable pair of doubles with value-based equality and hashing.
 */
package unnamed;

public final class ComplexDouble {
    public double real;
    public double imaginary;

    public ComplexDouble(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComplexDouble)) {
            return false;
        }
        ComplexDouble complexDouble = (ComplexDouble) obj;
        // Double.compare instead of == makes NaN equal to itself and keeps 0.0 and -0.0 apart,
        // which matches Double.hashCode so equal objects hash alike.
        if (Double.compare(this.real, complexDouble.real) != 0) {
            return false;
        }
        return Double.compare(this.imaginary, complexDouble.imaginary) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(real) + hash(imaginary); the fields stay mutable, so changing one
        // while the object sits in a hash set changes its hash.
        return Double.hashCode(imaginary) + (Double.hashCode(real) * 31);
    }

    @Override
    public final String toString() {
        return "ComplexDouble(_real=" + real + ", _imaginary=" + imaginary + ")";
    }
}
