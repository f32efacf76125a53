// Stand-in for com.jieli.jl_bt_ota.model.BluetoothOTAConfigure of the JieLi OTA SDK (not available here): the
// upgrade options; only the firmware file path is kept.
package com.jieli.jl_bt_ota.model;

public class BluetoothOTAConfigure {
    private String firmwareFilePath;

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public void setFirmwareFilePath(String firmwareFilePath) {
        this.firmwareFilePath = firmwareFilePath;
    }
}
