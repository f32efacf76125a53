// Stand-in for com.inuker.bluetooth.library.model.BleGattProfile of the BLE library under the watch vendor SDK
// (not available here): the services a connected watch offers.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
