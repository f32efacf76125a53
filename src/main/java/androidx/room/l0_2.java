package androidx.room;

import app.bluetooth.device.OriginDataReader2;

/**
 * The program's own merged dispatch runnable under a shrunk name; it holds the one branch that its caller reaches:
 * the day reader's end (no day left to read) handed to its listener.
 */
public final class l0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((OriginDataReader2) target).dataListener.onReadOriginComplete();
    }
}
