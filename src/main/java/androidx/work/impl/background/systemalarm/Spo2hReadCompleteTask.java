package androidx.work.impl.background.systemalarm;

import app.bluetooth.device.Spo2hOriginReader;

/**
 * Tells the blood-oxygen reader's listener that the last day has been read; kind is the branch
 * its caller picks.
 */
public final class Spo2hReadCompleteTask implements Runnable {
    public final Object target;
    public final int kind;

    public Spo2hReadCompleteTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Spo2hOriginReader) target).spo2hListener.onReadOriginComplete();
    }
}
