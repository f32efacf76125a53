/*
 * Synchronous counterpart that reads the tag at index 0 and the code at index 1, then calls
 * onResult.
 */
package app.dispatch;

public abstract class SyncIntStringCallback extends SyncOnlyCallback {
    public abstract void onResult(int code, String tag);

    @Override
    public final void onSyncInvoke(Object... args) {
        String tag = (String) args[0];
        int code = (int) args[1];
        onResult(code, tag);
    }
}
