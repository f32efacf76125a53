/*
 * Base for callbacks that allow only synchronous invocation; asynchronous invocation throws.
 */
package app.dispatch;

public abstract class SyncOnlyCallback extends ActivityResultListener {
    @Override
    public final void onInvoke(Object... attrs) {
        throw new UnsupportedOperationException();
    }
}
