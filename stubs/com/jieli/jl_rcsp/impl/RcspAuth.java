// Stand-in for com.jieli.jl_rcsp.impl.RcspAuth of the JieLi RCSP SDK (not available here): the device
// authentication. It keeps its send operation and listener; with no watch no authentication runs.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

public class RcspAuth {
    public interface IRcspAuthOp {
        boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data);
    }

    public interface OnRcspAuthListener {
        void onInitResult(boolean result);

        void onAuthSuccess(BluetoothDevice device);

        void onAuthFailed(BluetoothDevice device, int code, String message);
    }

    public final IRcspAuthOp op;
    public final OnRcspAuthListener listener;

    public RcspAuth(IRcspAuthOp op, OnRcspAuthListener listener) {
        this.op = op;
        this.listener = listener;
    }
}
