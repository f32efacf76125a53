/*
 * Holds shared prime fields of order 2 and 3 and builds a PolynomialField over GF2 from an
 * exponent list.
 */
package gf2.polynomial;

import java.math.BigInteger;

public abstract class Gf2Polynomials {

    public static final PrimeField GF2 = new PrimeField(BigInteger.valueOf(2));
    public static final PrimeField GF3 = new PrimeField(BigInteger.valueOf(3));

    public static PolynomialField fromExponents(int[] exponents) {
        // Exponents must start with 0 and rise strictly. {0, 1, 4} is accepted, while {0, 4, 1} or
        // a repeated exponent throws, and an empty array fails at exponents[0].
        if (exponents[0] != 0) {
            throw new IllegalArgumentException(
                    "Irreducible polynomials in GF(2) must have constant term");
        }
        for (int i = 1; i < exponents.length; ++i) {
            if (exponents[i] <= exponents[i - 1]) {
                throw new IllegalArgumentException(
                        "Polynomial exponents must be montonically increasing");
            }
        }
        return new PolynomialField(GF2, new PolynomialExponents(exponents));
    }

}
