/*
 * Op that appends value's low width bits to a BitArray; both are kept as shorts.
 */
package app.norrivo;

import app.bits.BitArray;

public final class BitsOp extends Op {

    public final short value;
    public final short width;

    public BitsOp(Op previous, int value, int width) {
        super(previous);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void encode(BitArray data, byte[] array) {
        data.appendBits(this.value, this.width);
    }

    @Override
    public final String toString() {

        // A sentinel bit above the field keeps leading zeros and is stripped next: width 5, value
        // 3 gives 100011, shown as <00011>.
        String binaryStr = Integer.toBinaryString(
                (1 << this.width) | (this.value & ((1 << this.width) - 1)) | (1 << this.width));

        return "<" + binaryStr.substring(1) + ">";
    }
}
