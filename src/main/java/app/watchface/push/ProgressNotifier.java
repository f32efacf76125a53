package app.watchface.push;

/**
 * Carries sent and total byte counts from the manager's onProgress(long, long); the manager posts it to the main
 * looper.
 */
public final class ProgressNotifier implements Runnable {
    public final PushListener listener;
    public final long sent;
    public final long total;

    public ProgressNotifier( PushListener listener, long sent, long total )
    {
        this.listener = listener;
        this.sent = sent;
        this.total = total;
    }

    @Override
    public final void run()
    {
        listener.onProgress( sent, total );
    }
}
