package com.transsion.common.flutter

import com.transsion.spi.devicemanager.IDeviceManagerSpi

/** The deletion that the delete dialog's confirm button starts: the device is removed and unbound. */
internal suspend fun deleteDeviceV2(nativeView: FlutterCallNativeViewImpl, deviceId: String, deviceManager: IDeviceManagerSpi) {
    nativeView.removeDeviceAndUnbind(deviceId, deviceManager)
}
