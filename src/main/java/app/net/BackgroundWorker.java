/*
 * Wraps a request in a RequestRunnable on a new thread that is created here but not started;
 * runInBackground starts it.
 */
package app.net;

import callback.ActivityResultListener;

import java.util.HashMap;

public final class BackgroundWorker {
    public Thread thread;

    public BackgroundWorker( final ActivityResultListener callback, final String url, final HashMap params) {
        this.thread = new Thread( new RequestRunnable( this, url, params, callback));
    }

}
