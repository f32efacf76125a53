/*
 * Shows a single-choice dialog for the connected device's time format and sends the chosen value
 * back to the device. The current format is queried on the caller's dispatcher before switching to
 * the main thread, and it becomes the dialog's preselected index. Picking an item sends the
 * matching list entry's first value on the IO dispatcher, then returns to the main thread to call
 * updateTimeFormatSubtitle with the chosen index and the dialog.
 */
package com.transsion.module.device.view.activity

import androidx.appcompat.app.AlertDialog
import com.transsion.common.api.IntLogHelper
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.common.view.OnDialogItemClickListener
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun OtherSettingsActivity.showSetTimeFormat(functionEntity: HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
    // Null when no client is connected, which leaves the dialog's default index null.
    val timeFormat = viewModel.connectedClient.value?.queryTimeFormat()
    withContext(Dispatchers.Main) {
        val dialog = CurrencyDialog()
        dialog.apply {
            bean = DialogBean().apply {
                mTitle = this@showSetTimeFormat.getString(R.string.health_device_time_format)
                // Labels keep the order of timeFormatList, so the clicked index also selects the
                // entry to send; each second value must be a String or the cast throws.
                mItemList = viewModel.timeFormatList.map { it.second as String }
                mDefaultIndex = timeFormat
                mOnItemClickListener = (object : OnDialogItemClickListener {
                    override fun onItemClick(dialog: AlertDialog, which: Int) {
                        CoroutineScope(Dispatchers.IO).launch {
                            IntLogHelper.logDebug("select index:", which, LogUtil)
                            // If the client is gone by now, nothing is sent, but
                            // updateTimeFormatSubtitle still runs with the chosen index.
                            viewModel.connectedClient.value?.sendTimeFormat(
                                viewModel.timeFormatList[which].first
                            )
                            withContext(Dispatchers.Main) {
                                updateTimeFormatSubtitle(this@showSetTimeFormat, functionEntity, which, dialog)
                            }
                        }
                    }
                })
                mNegativeButtonText = this@showSetTimeFormat.getString(R.string.device_common_cancel)
                mNegativeOnClickListener = (object : OnDialogButtonClickListener {
                    override fun onButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                })
            }
        }

        dialog.addFragmentIfAbsent(
            supportFragmentManager,
            "showSetTimeFormat",
            false
        )
    }
}
