/*
 * Runs one of two deferred callbacks chosen by kind, so a single Runnable class can carry either
 * target.
 */
package app.bluetooth.device;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 requires an EcgReader target and passes its results to its ecgListener. Any other
        // kind casts target to the g_2 type and calls b, so a mismatched target throws
        // ClassCastException when run.
        switch (kind) {
            case 0:
                EcgReader reader = (EcgReader)target;
                reader.ecgListener.readDataFinish(reader.results);
                return;
            default:
                ((io.flutter.embedding.engine.dart.c_2.g_2)target).b();
                return;
        }
    }
}
