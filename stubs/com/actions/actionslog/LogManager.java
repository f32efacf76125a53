// Stand-in for the watch chip vendor's device-log SDK (com.actions.actionslog.LogManager): it
// keeps the device handle and the listener; with no watch, nothing answers the commands it is
// given, so the listener hears nothing.
package com.actions.actionslog;

import v4.LogDeviceHandle;

public class LogManager {
    public interface RFListener {
        void onStatus(int state);

        void onLogMessage(int sliceId, String message, String module);

        void onLogStop();

        void onError(int errcode, String message);
    }

    private final LogDeviceHandle device;
    private RFListener listener;

    public LogManager(LogDeviceHandle device) {
        this.device = device;
    }

    public void setLogListener(RFListener listener) {
        this.listener = listener;
    }

    public void prepareRF() {
    }

    public void sendCommandRF(byte[] cmd) {
    }
}
