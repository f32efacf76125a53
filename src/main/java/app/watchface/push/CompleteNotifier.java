/*
 * Runnable that passes a push's final success flag and error to a PushListener's onComplete; the
 * manager posts it to the main-looper handler 500 ms after the shell reports completion.
 */
package app.watchface.push;

import com.lordanix.siflicore.error.SFError;

public final class CompleteNotifier implements Runnable {
    public final PushListener listener;
    public final boolean success;
    public final SFError error;

    public CompleteNotifier( PushListener listener, boolean success, SFError error )
    {
        this.listener = listener;
        this.success = success;
        this.error = error;
    }

    @Override
    public final void run()
    {
        listener.onComplete( success, error );
    }
}
