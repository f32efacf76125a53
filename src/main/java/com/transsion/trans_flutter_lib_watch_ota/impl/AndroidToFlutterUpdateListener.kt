/*
 * Forwards firmware update progress to Flutter by invoking "onFirmwareUpdate" on the given channel
 * with the info serialized to bytes, passing no callback for a reply.
 */
package com.transsion.trans_flutter_lib_watch_ota.impl

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateInfo
import io.flutter.plugin.common.MethodChannel
import upgrade.FirmwareUpdateListener

internal class AndroidToFlutterUpdateListener(
    val mAndroidToFlutterChannel: MethodChannel
) : FirmwareUpdateListener {

    override fun onFirmwareUpdate(info: TransFirmwareUpdateInfo) {
        mAndroidToFlutterChannel.invokeMethod("onFirmwareUpdate", info.toByteArray(), null)
    }

}
