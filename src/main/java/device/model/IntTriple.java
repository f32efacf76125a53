/*
 * Three mutable ints with no behaviour, left at zero until callers set them.
 */
package device.model;

public final class IntTriple {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
}
