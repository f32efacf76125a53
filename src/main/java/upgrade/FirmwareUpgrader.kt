package upgrade

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareFileInfo

/**
 * A chip maker's firmware upgrade engine, as the watch OTA channel drives it.
 */
interface FirmwareUpgrader {
    fun sendStartFirmwareUpgrade(filePath: TransFirmwareFileInfo, callback: IDeviceCallback<TransCommonResponse>)

    fun sendStopFirmwareUpgrade(callback: IDeviceCallback<TransCommonResponse>)
}
