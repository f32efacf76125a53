/*
 * Immutable state of a bit-cost search: the newest Op of a chain linked back through previous, the
 * mode, the length of a raw-byte run still open, and the bits spent so far. next, switchMode and
 * encodeIndex return new states with their added bits, closeRun turns the open run into a
 * RepeatBytesOp, and fitsWithin compares two states by cost. LATCH_TABLE entries hold a code in
 * the low 16 bits and its width above them.
 */
package app.norrivo;

public final class EncodeState {

    public static final EncodeState INITIAL;
    public final Op op;
    public final int mode;
    public final int byteCount;
    public final int bitCount;

    static {
        INITIAL = new EncodeState(Op.NOOP, 0, 0, 0);
    }

    public EncodeState(Op op, int mode, int byteCount, int bitCount) {
        this.op = op;
        this.mode = mode;
        this.byteCount = byteCount;
        this.bitCount = bitCount;
    }

    public final EncodeState next(int index) {
        Op op;
        int mode;
        int bits;
        // Modes 2 and 4 latch to mode 0 before a byte is added.
        if (this.mode == 4 || this.mode == 2) {
            int latch = ModeTables.LATCH_TABLE[this.mode][0];
            op = new BitsOp(this.op, 0xffff & latch, (latch >> 16));
            mode = 0;
            bits = this.bitCount + (latch >> 16);

        } else {
            op = this.op;
            mode = this.mode;
            bits = this.bitCount;
        }

        // 18 bits when a run starts or reaches 31 bytes (5-bit marker, 5-bit length, 8 data bits),
        // 9 at 62 where one 21-bit header replaces two 10-bit ones, else 8.
        int extraBits = 8;
        if (this.byteCount != 0 && this.byteCount != 31) {
            if (this.byteCount == 62) {
                extraBits = 9;
            }

        } else {
            extraBits = 18;
        }

        bits += extraBits;
        int byteCount = this.byteCount + 1;
        EncodeState state = new EncodeState(op, mode, byteCount, bits);
        // At the 2078-byte limit the run closes at index + 1, just past this byte.
        if (byteCount == 2078) {
            state = state.closeRun(index + 1);
        }

        return state;
    }

    public final EncodeState closeRun(int index) {
        if (this.byteCount == 0) {
            return this;
        }

        // The run ends just before index: bytes 5 to 7 closed at 8 start at offset 5.
        return new EncodeState(
                new RepeatBytesOp(this.op, index - this.byteCount, this.byteCount), this.mode, 0,
                this.bitCount);
    }

    public final boolean fitsWithin(EncodeState other) {
        // The latch width to other's mode, plus the header bits needed to match other's run (0,
        // 10, 20 or 21 for 0, up to 31, up to 62 or more bytes), must not exceed other's bit
        // count.
        int bits = this.bitCount + (ModeTables.LATCH_TABLE[this.mode][other.mode] >> 16);
        if (this.byteCount < other.byteCount) {
            int diff =
                    (other.byteCount > 62) ? 21 : ((other.byteCount > 31) ? 20 : ((other.byteCount > 0) ?
                            10 : 0));
            diff = (diff - ((this.byteCount > 62) ? 21 : ((this.byteCount > 31) ? 20 : ((this.byteCount > 0)?10:0))));
            bits = (bits + diff);
        } else if (this.byteCount > other.byteCount) {
            if (other.byteCount > 0) {
                bits = (bits + 10);
            }
        }

        return bits <= other.bitCount ? true : false;
    }

    public final EncodeState switchMode(int newMode, int value) {
        Op op = this.op;
        int bits = this.bitCount;
        if (newMode != this.mode) {
            op =
                    new BitsOp(op, 0xffff & ModeTables.LATCH_TABLE[this.mode][newMode], ModeTables.LATCH_TABLE[this.mode][newMode] >>
                            16);
            bits += (ModeTables.LATCH_TABLE[this.mode][newMode] >> 16);
        }

        int width = 5;
        if (newMode == 2) {
            width = 4;
        }
        op = new BitsOp(op, value, width);

        // byteCount resets without adding a RepeatBytesOp, so an open run has to be closed with
        // closeRun first or its bytes are left out.
        return new EncodeState(op, newMode, 0, bits + width);
    }

    public final EncodeState encodeIndex(int shiftMode, int value) {
        int shiftWidth;
        int valueWidth = 5;
        if (this.mode == 2) {
            shiftWidth = 4;

        } else {
            shiftWidth = 5;
        }

        Op op =
                new BitsOp(new BitsOp(this.op, ModeTables.SHIFT_TABLE[this.mode][shiftMode], shiftWidth), value, valueWidth);

        return new EncodeState(op, this.mode, 0, bitCount + shiftWidth + valueWidth);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.MODE_NAMES[this.mode], bitCount,
                byteCount);
    }
}
