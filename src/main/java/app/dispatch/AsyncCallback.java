/*
 * Base for asynchronous callbacks identified by a tag; synchronous invocation always throws.
 */
package app.dispatch;

public abstract class AsyncCallback extends ActivityResultListener {
    public abstract String getTag();

    @Override
    public final void onSyncInvoke(Object... attrs) {
        throw new UnsupportedOperationException();
    }
}
