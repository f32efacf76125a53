/*
 * Defers a dispatchResult call: it captures a RetryTarget and a code, and passes the code to the
 * target when run.
 */
package gms.api;

public final class ResultDispatchRunnable implements Runnable {
    public final RetryTarget target;
    public final int code;

    public ResultDispatchRunnable(RetryTarget retryTarget, int i) {
        this.target = retryTarget;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        target.dispatchResult(code);
    }
}
