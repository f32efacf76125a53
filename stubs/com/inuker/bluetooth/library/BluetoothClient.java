// Stand-in for com.inuker.bluetooth.library.BluetoothClient of the BLE library under the watch vendor SDK (not
// available here): with no watch a connect fails, and notify and MTU requests are answered with a failure code.
package com.inuker.bluetooth.library;

import android.content.Context;

import java.util.UUID;

import ble.JLNotifyCallbacks;
import bleresponse.ConnectCallback;
import bleresponse.MtuCallback;

public class BluetoothClient {
    /** The library's general failure code. */
    public static final int REQUEST_FAILED = -1;

    public BluetoothClient(Context context) {
    }

    public void connect(String mac, com.inuker.bluetooth.library.connect.options.BleConnectOptions options, ConnectCallback response) {
        if (response != null) response.onResponse(REQUEST_FAILED, null);
    }

    /** Opens notifications of a characteristic. */
    public void o(String mac, UUID service, UUID character, JLNotifyCallbacks response) {
        if (response != null) response.onResponse(REQUEST_FAILED);
    }

    public void requestMtu(String mac, int mtu, MtuCallback response) {
        if (response != null) response.onResponse(REQUEST_FAILED, null);
    }
}
