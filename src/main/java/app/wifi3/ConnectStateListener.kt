package app.wifi3

import app.bluetooth.scan2.BleDeviceScanner

/** Follows the connection that BleDeviceScanner starts through its Wi-Fi connector. */
class ConnectStateListener(val scanner: BleDeviceScanner)
