// Stand-in for com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback of the JieLi RCSP SDK (not available here): the
// watch system's events; with no watch none is sent.
package com.jieli.jl_rcsp.interfaces.watch;

import android.bluetooth.BluetoothDevice;

public abstract class OnWatchCallback {
    public void onWatchSystemInit(int code) {
    }

    public void onMandatoryUpgrade(BluetoothDevice device) {
    }

    public void onResourceUpdateUnfinished(BluetoothDevice device) {
    }
}
