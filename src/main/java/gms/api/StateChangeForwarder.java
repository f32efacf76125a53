/*
 * Turns each connection-state change into message 1 on the client's deviceName handler, with the
 * new state as a Boolean in obj. Handling then happens on that handler's thread.
 */
package gms.api;

import android.os.Handler;

public final class StateChangeForwarder implements ConnectionObserver.ConnectionStateListener {
    public final ConnectionClient client;

    public StateChangeForwarder(ConnectionClient client2) {
        this.client = client2;
    }

    @Override
    public final void onConnectionStateChanged(boolean z) {
        Handler handler = client.deviceName;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
