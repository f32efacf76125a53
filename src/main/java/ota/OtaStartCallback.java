/*
 * Handles the result of entering update mode. On success it calls the relay's onReady and then
 * starts the upload with the stored packets; on failure it logs the code and ends the run through
 * OtaManager.fail.
 */
package ota;

import app.ble.connect.OtaFailRelay;

import androidx.datastore.core.okio.BluetoothSdkLog;

import java.util.ArrayList;
import java.util.List;

import device.callback.SimpleSuccessCallback;

import otacallback.OtaCallbackBase;

public final class OtaStartCallback extends SimpleSuccessCallback {
    public final OtaManager manager;
    public final OtaCallbackBase readyListener;
    public final List packets;

    public OtaStartCallback(OtaFailRelay relay, OtaManager manager, ArrayList list) {
        this.manager = manager;
        this.readyListener = relay;
        this.packets = list;
    }

    @Override
    public final void onFail(int errorCode) {
        BluetoothSdkLog.info("OTA enter ota failed:" + errorCode);
        // fail reports through the manager's own listener, not through readyListener.
        this.manager.fail(errorCode);
    }

    @Override
    public final void onSuccess() {
        OtaCallbackBase listener = this.readyListener;
        if (listener != null) {
            OtaFailRelay relay = (OtaFailRelay) listener;
            relay.callback.onReady();
        }
        BluetoothSdkLog.info("OTA enter ota success");
        this.manager.startUpdate(this.packets);
    }
}
