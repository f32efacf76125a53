/*
 * Extension field given by a base field and a polynomial. Its degree and characteristic are
 * derived from these two parts, and equality compares both.
 */
package gf2.polynomial;

import java.math.BigInteger;

public final class PolynomialField implements ExtendedPolynomialField {
    public final FiniteField field;
    public final Polynomial polynomial;

    public PolynomialField(PrimeField field, PolynomialExponents polynomial) {
        this.field = field;
        this.polynomial = polynomial;
    }

    @Override
    public final int degree() {
        // With a PrimeField base (degree 1) this equals the polynomial degree; GF2 with {0, 1, 4},
        // for example, gives 4.
        return field.degree() * polynomial.degree();
    }

    @Override
    public final BigInteger characteristic() {
        return field.characteristic();
    }

    @Override
    public final Polynomial polynomial() {
        return polynomial;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolynomialField)) {
            return false;
        }
        PolynomialField that = (PolynomialField) o;
        return field.equals(that.field) && polynomial.equals(that.polynomial);
    }

    @Override
    public final int hashCode() {
        // Rotating the polynomial hash by 16 bits stops it from cancelling the field hash in the
        // XOR when the two are similar.
        return field.hashCode() ^ Integer.rotateLeft(polynomial.hashCode(), 16);
    }

}
