/*
 * Callbacks a push client implements; the manager's notifier runnables call them on the main
 * looper.
 */
package app.watchface.push;

import com.lordanix.siflicore.error.SFError;

public interface PushListener {

    public abstract void onComplete( boolean success, SFError error );

    public abstract void onManagerStatusChanged( int status );

    public abstract void onProgress( long progress, long total );
}
