/*
 * Polynomial described by its exponent array and its degree.
 */
package gf2.polynomial;

public interface Polynomial {

    int[] exponents();

    int degree();

}
