package androidx.camera.video.internal.audio;

import app.bluetooth.device.SportOriginReceiver;

/**
 * Tells the sport-record reader's listener that every page has been read; kind is the branch its
 * caller picks.
 */
public final class SportOriginCompleteNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public SportOriginCompleteNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((SportOriginReceiver) target).sportListener.onReadOriginComplete();
    }
}
