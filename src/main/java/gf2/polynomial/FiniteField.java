package gf2.polynomial;

import java.math.BigInteger;

/**
 * PolynomialField computes its degree as base-field degree times polynomial degree.
 */
public interface FiniteField {

    /**
     * Returns the degree of the field.
     */
    int degree();

    /**
     * Returns the characteristic of the field.
     */
    BigInteger characteristic();

}
