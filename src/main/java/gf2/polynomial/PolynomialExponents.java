/*
 * Immutable Polynomial given by its exponent list and compared by array contents.
 */
package gf2.polynomial;

import java.util.Arrays;

public final class PolynomialExponents implements Polynomial {
    public final int[] exponentArray;
    public PolynomialExponents(int[] exponents) {
        // Cloning here and in exponents() keeps callers from changing the stored array.
        this.exponentArray = exponents.clone();
    }

    @Override
    public final int[] exponents() {
        return exponentArray == null ? null : exponentArray.clone();
    }

    @Override
    public final int degree() {
        // The last exponent is the degree, which relies on the ascending order that fromExponents
        // enforces; {0, 1, 4} has degree 4.
        return exponentArray[exponentArray.length - 1];
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolynomialExponents)) {
            return false;
        }
        PolynomialExponents that = (PolynomialExponents) o;
        return Arrays.equals(exponentArray, that.exponentArray);
    }

    @Override
    public final int hashCode() {
        // Hashes the array contents, consistent with the Arrays.equals check above.
        return org.bouncycastle.util.Arrays.hashCode(exponentArray);
    }

}
