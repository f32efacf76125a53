/*
 * Registers two curve definitions in three static hashtables while the class initializes.
 * curvesByOid maps an identifier object to a curve id, namesByCurve maps that id to a name string,
 * and curveTemplates maps it to a holder. A holder builds its parameters only when its a() method
 * is called. Each holder turns decoded strings into BigIntegers through toBigInteger, then
 * constructs the curve and its base point. It returns them together with the order and a cofactor
 * of 1.
 */
package app.crypto.curve;

import a50.d_2;
import a50.u_2;

import d20.p_2;

import java.math.BigInteger;
import java.util.Hashtable;

import app.crypto.curve.b_2;
import q30.i_2;
import q30.j_2;
import q30.k_2;

public final class EcCurveTable {

    /**
     * The decoded bytes are read as an unsigned big-endian magnitude (signum 1), so the result is
     * never negative, even when the first byte has its high bit set.
     */
    public static BigInteger toBigInteger(String string) {
        return new BigInteger(1, j60.d_2.c(string));
    }

    /**
     * Hashtable is synchronized and rejects null keys and values, so every put in the static block
     * needs non-null arguments.
     */
    public static final Hashtable curvesByOid = new Hashtable();
    public static final Hashtable curveTemplates = new Hashtable();
    public static final Hashtable namesByCurve = new Hashtable();


    private static final j_2 firstCurveHolder = new j_2() {
        @Override
        public final i_2 a() {
            BigInteger prime = toBigInteger("");
            BigInteger coefficientA = toBigInteger("");
            BigInteger coefficientB = toBigInteger("");
            BigInteger order = toBigInteger("");
            BigInteger cofactor = BigInteger.valueOf(1L);
            d_2.d_3 ecCurve = new d_2.d_3(prime, coefficientA, coefficientB, order, cofactor);
            k_2 basePoint = new k_2(ecCurve, j60.d_2.c(""));
            u_2.a(basePoint.k());
            return new i_2(ecCurve, basePoint, order, cofactor, null);
        }
    };

    private static final j_2 secondCurveHolder = new j_2() {
        @Override
        public final i_2 a() {
            BigInteger prime = toBigInteger("");
            BigInteger coefficientA = toBigInteger("");
            BigInteger coefficientB = toBigInteger("");
            BigInteger order = toBigInteger("");
            BigInteger cofactor = BigInteger.valueOf(1L);
            d_2.d_3 ecCurve = new d_2.d_3(prime, coefficientA, coefficientB, order, cofactor);
            k_2 basePoint = new k_2(ecCurve, j60.d_2.c(""));
            u_2.a(basePoint.k());
            return new i_2(ecCurve, basePoint, order, cofactor, null);
        }
    };

    static {
        p_2 curveId = b_2.b;
        curvesByOid.put(org.bouncycastle.util.k_2.c(""), curveId);
        namesByCurve.put(curveId, "");
        curveTemplates.put(curveId, secondCurveHolder);
        p_2 otherCurveId = b_2.a;
        curvesByOid.put(org.bouncycastle.util.k_2.c(""), otherCurveId);
        namesByCurve.put(otherCurveId, "");
        curveTemplates.put(otherCurveId, firstCurveHolder);
    }

}
