package androidx.room;

import app.bluetooth.device.OriginDataReader2;

/**
 * Runnable of OriginDataReader2 that tells its listener the day read is done; kind is the caller's id for it:
 * the day reader's end (no day left to read) handed to its listener.
 */
public final class OriginReadCompleteTask implements Runnable {
    public final Object target;
    public final int kind;

    public OriginReadCompleteTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((OriginDataReader2) target).dataListener.onReadOriginComplete();
    }
}
