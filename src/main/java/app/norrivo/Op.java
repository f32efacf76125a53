/*
 * Base of a chain of encoding steps linked back through previous; NOOP writes nothing.
 */
package app.norrivo;

import app.bits.BitArray;

public abstract class Op {
    public static final BitsOp NOOP;
    public final Op previous;

    static {
        NOOP = new BitsOp(null, 0, 0);
    }

    public Op(Op previous) {
        this.previous = previous;
    }

    public abstract void encode(BitArray data, byte[] array);
}
