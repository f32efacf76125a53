// Stand-in for com.inuker.bluetooth.library.log.LogType of the BLE library under the watch vendor SDK (not
// available here): the log files of the BLE layer, by name.
package com.inuker.bluetooth.library.log;

public enum LogType {
    BLE_WRITE("ble_write.txt"), BLE_CHANGE("ble_change.txt"), BLE_CONNECT("ble_connect.txt");

    public final String fileName;

    LogType(String fileName) {
        this.fileName = fileName;
    }
}
