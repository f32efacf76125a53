package app.wifi3

import app.bluetooth.scan2.BleDeviceScanner

/** The scanner's entry in KolunScanHelper's list of active scan callbacks. */
class KolunScanCallback(val scanner: BleDeviceScanner) : SocialAppSwitchesSource
