/*
 * Op that writes count bytes of the input array, from offset on, as 8-bit values behind length
 * headers.
 */
package app.norrivo;

import app.bits.BitArray;

public final class RepeatBytesOp extends Op {

    public final short offset;
    public final short count;

    public RepeatBytesOp(Op previous, int offset, int count) {
        super(previous);
        this.offset = (short) offset;
        this.count = (short) count;
    }

    @Override
    public final void encode(BitArray data, byte[] arrayOfByte) {
        int i = 0;
        while (true) {
            if (i >= this.count) {
                break;
            }
            // Each header is the 5-bit marker 31 plus a length: runs over 62 get one 16-bit field
            // of count - 31, shorter ones get 5 bits split at 31, so count 40 writes header 31, 31
            // bytes, header 9, 9 bytes.
            if (i == 0 || (i == 31 && this.count <= 62)) {
                data.appendBits(31, 5);
                if (this.count > 62) {
                    data.appendBits(this.count - 31, 16);
                } else {
                    data.appendBits((i == 0) ? Math.min(this.count, 31) :
                                    (this.count - 31), 5);
                }
            }
            data.appendBits((int) arrayOfByte[this.offset + i], 8);
            i += 1;
        }
    }

    @Override
    public final String toString() {
        return "<" + this.offset + "::" + (this.offset + this.count - 1) + ">";
    }
}
