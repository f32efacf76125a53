/*
 * Carries a public key's degree, two short matrices and a short vector as public final fields,
 * stored as passed without copying.
 */
package multivariate.keyspec;

import java.security.spec.KeySpec;

public final class MqPublicKeySpec implements KeySpec {

    public final int degree;

    public final short[][] matrixA;

    public final short[][] matrixB;

    public final short[] vectorC;

    public MqPublicKeySpec(int degree, short[][] matrixA, short[][] matrixB, short[] vectorC) {
        this.degree = degree;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vectorC = vectorC;
    }

}
