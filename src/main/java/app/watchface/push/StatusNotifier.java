/*
 * Runnable that forwards a shell status code to onManagerStatusChanged; the manager's
 * onProgress(int) posts it to the main-looper handler.
 */
package app.watchface.push;

public final class StatusNotifier implements Runnable {
    public final PushListener listener;
    public final int status;

    public StatusNotifier( PushListener listener, int status )
    {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public final void run()
    {
        listener.onManagerStatusChanged( status );
    }
}
