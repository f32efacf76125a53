/*
 * Applies a chosen display time to its function row, reports it and closes the picker;
 * selectLightScreenTime calls it on the main thread after sending the time to the device, with the
 * same list index into lightScreenTimeList.
 */
package com.transsion.module.device.view.activity

import android.app.Dialog
import android.os.Bundle
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.module.device.bean.HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity

// Updates the item subtitle, reports the chosen bright screen time and closes the dialog
internal fun OtherSettingsActivity.reportLightScreenTime(index: Int, functionEntity: HistoryConnectDeviceFunctionEntity, dialog: Dialog) {
    val functionPosition = functionViewModel.findFunctionIndex(
        functionEntity.operateType
    )
    (functionAdapter?.data?.value?.get(functionPosition) as? HistoryConnectDeviceFunctionEntity)?.let {
        it.subTitle = functionViewModel.lightScreenTimeList[index].second
        val bundleData = Bundle()
        bundleData.putString("status", it.subTitle)
        BaseLibLogger.INSTANCE.info("sendAthenaData:bright_screen_time")
        // The event is sent only when athenaDeviceType is non-null.
        AthenaSender.athenaDeviceType?.let { deviceType -> a_2.c("bright_screen_time", deviceType.toInt(), bundleData) }
    }

    // A negative position means no item matched, so no row is redrawn.
    if (functionPosition >= 0) {
        functionAdapter?.notifyItemChanged(functionPosition)
    }
    dialog.dismiss()
}
