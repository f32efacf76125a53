/*
 * Callback TaskManager.startTask gives each task's write: on failure it logs, may drop the
 * connection depending on the BLE error code, and ends the task with 1010 whatever that code was.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import androidx.datastore.core.okio.BluetoothSdkLog;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

import app.ble.connect.BleConnectionHub;

import ble.callback2.ErrorDataCallback;

import app.hex.HexFormat;

//任务数据写入失败时，按错误码处理连接并结束该任务
public final class TaskWriteCallback extends ErrorDataCallback {
    public final Task task;
    public final TaskManager manager;

    public TaskWriteCallback(TaskManager manager, Task task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void onError(BleException t) {
        BluetoothSdkLog.debug("8001 Sent failed:" + t.toString());
        // buildData() runs again for this log, so the bytes shown match those sent only if the
        // task builds the same data on every call.
        BluetoothSdkLog.debug("Data:" + HexFormat.toHex(task.buildData()));
        // 104 disconnects with code 500, 102 disconnects and logs through DisconnectCallback, and
        // other codes leave the connection as it is.
        if (t.getCode() == 104) {
            BleConnectionHub.disconnectWithCode(500);
        } else if (t.getCode() == 102) {
            BluetoothSdkLog.debug("Write charactistic return false, so try disconnect ble");
            BleConnectionHub.disconnect(new DisconnectCallback());
        }
        manager.onTaskFinished(task, 1010);
    }

    @Override
    public final void onData(byte[] data) {

    }
}
