/*
 * Adapts a ResponseCallback to INotifyResponse by passing the response code to notifyState through
 * the session.
 */
package app.bluetooth.device;

import ble.ResponseCallback;

import com.evmero.protocol.listener.base.INotifyResponse;

public final class NotifyResponseAdapter implements ResponseCallback {
    public final BleSession session;
    public final INotifyResponse response;

    public NotifyResponseAdapter(BleSession session, INotifyResponse response) {
        this.session = session;
        this.response = response;
    }

    @Override
    public final void onResponse(int code) {
        INotifyResponse response = this.response;
        // A null response drops the code instead of creating a task.
        if (response != null) {
            Runnable task = () -> response.notifyState(code);
            session.a(task);
        }
    }
}
