/*
 * Carries a private key's parts as public final fields: two short matrices, two short vectors, an
 * int permutation and PolynomialTerm terms.
 */
package multivariate.keyspec;

import java.security.spec.KeySpec;

public final class MqPrivateKeySpec implements KeySpec {

    public final short[][] matrixA;
    public final short[] vectorB;
    public final short[][] matrixC;
    public final short[] vectorD;
    public final int[] permutation;
    public final multivariate.terms.PolynomialTerm[] terms;

    public MqPrivateKeySpec(
            short[][] s, short[] vb,
            short[][] mc, short[] vd,
            int[] ints, multivariate.terms.PolynomialTerm[] polys) {
        // References are stored as passed, so later changes to the caller's arrays show through.
        this.matrixA = s;
        this.vectorB = vb;
        this.matrixC = mc;
        this.vectorD = vd;
        this.permutation = ints;
        this.terms = polys;
    }

}
