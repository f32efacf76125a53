/*
 * Finite field of prime order, given by one BigInteger that is also its characteristic; the value
 * is stored as passed.
 */
package gf2.polynomial;

import java.math.BigInteger;

public final class PrimeField implements FiniteField {

    public final BigInteger value;

    public PrimeField(BigInteger value) {
        this.value = value;
    }

    @Override
    public final int degree() {
        // Always 1 for a prime field.
        return 1;
    }

    @Override
    public final BigInteger characteristic() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrimeField)) {
            return false;
        }
        PrimeField that = (PrimeField) o;
        // Equality and hash depend only on the stored value.
        return value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
