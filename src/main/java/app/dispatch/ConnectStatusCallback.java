/*
 * Turns an untyped address and status argument pair into a typed status call; the status must be a
 * non-null Integer, or unboxing throws.
 */
package app.dispatch;

// onInvoke(macAddress, status)
public abstract class ConnectStatusCallback extends AsyncCallback {
    @Override
    public final String getTag() {
        return ConnectStatusCallback.class.getSimpleName();
    }

    public abstract void onConnectStatusChanged(String macAddress, int status);

    @Override
    public final void onInvoke(Object... args) {
        String macAddress = (String) args[0];
        int status = (int) args[1];
        onConnectStatusChanged(macAddress, status);
    }
}
