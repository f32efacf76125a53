/*
 * Immutable pairing of one int with one boolean, both fixed at construction.
 */
package device.model;

public final class IntBoolPair
{
    public final int number;
    public final boolean flag;

    public IntBoolPair(int firstValue, boolean secondValue) {
        number = firstValue;
        flag = secondValue;
    }
}
