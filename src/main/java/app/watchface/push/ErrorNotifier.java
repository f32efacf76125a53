/*
 * Runnable that reports a failed push by calling the listener's onComplete with success false and
 * the given error; completeWithError posts it to the main-looper handler.
 */
package app.watchface.push;

import com.lordanix.siflicore.error.SFError;

public final class ErrorNotifier implements Runnable {
    public final PushListener listener;
    public final SFError error;

    public ErrorNotifier( PushListener listener, SFError error )
    {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run()
    {
        listener.onComplete( false, error );
    }
}
