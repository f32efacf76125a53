/*
 * Handles a choice in the temperature format dialog. On an IO coroutine it logs the index and
 * sends the chosen format to the device client. Then, on the main thread, it finds the matching
 * row in the activity's function list, sets its subtitle to the chosen label, refreshes that row
 * and closes the dialog.
 */
package com.transsion.module.device.view.activity

import androidx.appcompat.app.AlertDialog
import com.transsion.common.api.IntLogHelper
import com.transsion.common.utils.LogUtil
import com.transsion.common.view.OnDialogItemClickListener
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemperatureFormatSelectListener(
    private val activity: OtherSettingsActivity,
    private val functionEntity: HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity
) : OnDialogItemClickListener {
    override fun onItemClick(dialog: AlertDialog, index: Int) {
        // The device is talked to off the main thread; the list is updated back on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            IntLogHelper.logDebug("select index:", index, LogUtil)
            // The first part of the formatItems pair, as an Int, goes to the device, and the
            // second part is the label. If no client exists, nothing is sent, but the list still
            // updates.
            activity.viewModel.healthDeviceClient.value?.sendTemperatureFormat(activity.viewModel.formatItems[index].first.toInt())
            withContext(Dispatchers.Main) {
                val position = activity.viewModel.findFunctionIndex(functionEntity.operateType)
                (activity.functionAdapter?.data?.value?.getOrNull(position) as? HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity)?.let {
                    it.subTitle = activity.viewModel.formatItems[index].second
                }
                // A negative position makes getOrNull yield null above, and this check skips the
                // refresh.
                if (position >= 0) {
                    activity.functionAdapter?.notifyItemChanged(position)
                }
                dialog.dismiss()
            }

        }
    }
}
