package upgrade

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateInfo

/**
 * Receives an upgrade engine's state and progress.
 */
interface FirmwareUpdateListener {
    fun onFirmwareUpdate(info: TransFirmwareUpdateInfo)
}
