/*
 * Reacts to a notify state by registering a NotifyCallback through the session's client for the
 * notify service and characteristic. Incoming values are handed to light-data and ECG tasks
 * depending on which session callbacks are set. The registration result is forwarded to the
 * wrapped response.
 */
package app.bluetooth.device;

import app.ble.callback.response.NotifyCallback;
import app.ble.codec.uuid.BleUuids;

import com.evmero.protocol.listener.base.INotifyResponse;
import com.evmero.protocol.util.VpBleByteUtil;

import handlers.LightDataTask;

import java.util.UUID;

public final class NotifyResponseBridge implements INotifyResponse {
    public final BleSession session;
    public final INotifyResponse response;

    public NotifyResponseBridge(BleSession session, INotifyResponse response) {
        this.session = session;
        this.response = response;
    }

    @Override // com.evmero.protocol.listener.base.INotifyResponse
    public final void notifyState(int state) {
        BleSession session = this.session;
        // The state argument is not used; every call registers a new callback with the same
        // address and UUIDs.
        session.bleClient.o(session.address, BleUuids.NOTIFY_SERVICE_UUID, BleUuids.NOTIFY_CHARACTERISTIC_UUID, new NotifyCallback() {
            @Override
            public final void onNotify(UUID service, UUID character, byte[] value) {
                VpBleByteUtil.byte2HexForShow(value);
                BleSession bleSession = NotifyResponseBridge.this.session;
                // Light data needs a set callback, a non-null value longer than one byte, and a
                // first byte of -126; other packets are not light data.
                if (bleSession.lightCallback != null && value != null && value.length > 1 && value[0] == -126) {
                    bleSession.a(new LightDataTask(this, value));
                }
                BleSession bleSession2 = NotifyResponseBridge.this.session;
                // Checked separately from light data, so one packet can go to both tasks, and ECG
                // routing has no null or length check on the value.
                if (bleSession2.ecgCallback != null) {
                    bleSession2.a(new androidx.camera.camera2.internal.k_2(3, this, value));
                }
            }

            @Override
            public final void onResponse(int code) {
                // The wrapped response gets the registration code through session.a; a null
                // response drops it.
                INotifyResponse response = NotifyResponseBridge.this.response;
                if (response != null) {
                    Runnable task = () -> response.notifyState(code);
                    NotifyResponseBridge.this.session.a(task);
                }
            }
        });
    }
}
