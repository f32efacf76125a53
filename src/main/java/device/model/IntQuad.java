/*
 * Four mutable ints with no behaviour, left at zero until callers set them.
 */
package device.model;

public final class IntQuad
{
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;

    public IntQuad() {
    }

}
