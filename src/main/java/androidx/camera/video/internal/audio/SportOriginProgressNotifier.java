package androidx.camera.video.internal.audio;

import app.bluetooth.device.SportOriginReceiver;

/**
 * Hands the sport-record reader's progress, read when it runs, to its listener; kind is the
 * branch its caller picks.
 */
public final class SportOriginProgressNotifier implements Runnable {
    public final Object target;
    public final int kind;

    public SportOriginProgressNotifier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SportOriginReceiver receiver = (SportOriginReceiver) target;
        receiver.sportListener.onReadOriginProgress(receiver.progress);
    }
}
