/*
 * On a connected service it marks the provider prepared and calls prepareRF, but only while state
 * is still the initial 1. On failure it clears prepared. If a listener is set, it reports error
 * 1000 and schedules finishLogs after 500 ms.
 */
package app.btlog;

import android.util.Log;

import gatt.GattConnectHelper;

public final class ServiceConnectListener implements GattConnectHelper.ServiceConnectCallback {
    public final DeviceLogProvider provider;

    public ServiceConnectListener(DeviceLogProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onServiceConnected() {
        Log.i("BTLOG-DeviceLogProvider", "onServiceConnected");
        Log.i("BTLOG-DeviceLogProvider", "prepare");
        provider.prepared = true;
        if (provider.state == 1) {
            // logManager is created in StartLogRunnable before discoverServices is called; before
            // that, this field is null.
            provider.logManager.prepareRF();
        }
    }

    @Override
    public void onServiceConnectFail() {
        provider.prepared = false;
        if (provider.listener == null) {
            return;
        }
        provider.listener.onError(1000, "onServiceConnectFail");
        provider.retryHandler.postDelayed(provider.finishRunnable, 500);
    }


}
