/*
 * Receives BT3 command status and queried BT3 data with a check flag.
 */
package app.ble.callback;

import utedata.Bt3Info;

/**
 * Feedback for BT 3.0 commands.
 */
public interface DeviceBt3Listener {

    void onBt3Status(int status, boolean isSet);

    void onBt3Data(boolean isChecked, Bt3Info data);
}
