/*
 * Does the list-refresh half of the temperature listener for time format, with no device call: it
 * sets the row's subtitle from timeFormatList at index and refreshes the row only when the
 * position is non-negative.
 */
package com.transsion.module.device.view.activity

import android.app.Dialog
import com.transsion.module.device.bean.HistoryConnectDeviceEntity

internal fun updateTimeFormatSubtitle(
    activity: OtherSettingsActivity,
    functionEntity: HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity,
    index: Int,
    dialog: Dialog
) {
    val position = activity.viewModel.findFunctionIndex(functionEntity.operateType)
    (activity.functionAdapter?.data?.value?.getOrNull(position) as? HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity)?.let {
        it.subTitle = activity.viewModel.timeFormatList[index].second
    }

    if (position >= 0) {
        activity.functionAdapter?.notifyItemChanged(position)
    }
    dialog.dismiss()
}
