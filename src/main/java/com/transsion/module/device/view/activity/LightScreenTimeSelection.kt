package com.transsion.module.device.view.activity

import android.app.Dialog
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.bean.HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the selected display time to the device, then updates the UI on the main thread
internal suspend fun OtherSettingsActivity.selectLightScreenTime(index: Int, functionEntity: HistoryConnectDeviceFunctionEntity, dialog: Dialog) {
    LogUtil.logDebug("select index:$index")
    // Sends the option's value (first), and the label is only used for display. With no connected
    // client nothing is sent, but the UI still updates.
    functionViewModel.connectedClient.value?.sendDisplayTime(functionViewModel.lightScreenTimeList[index].first)
    // The dialog and adapter must be touched on the main thread, and the caller may be on a
    // background dispatcher.
    withContext(Dispatchers.Main) {
        reportLightScreenTime(index, functionEntity, dialog)
    }
}
