/*
 * Reads the connected device's current temperature format on an IO coroutine, then switches to the
 * main thread to build and show a single-choice dialog. Its items are the labels (second parts) of
 * the view model's formatItems, and the queried value becomes the preselected index. Picking an
 * item goes to TemperatureFormatSelectListener, and cancelling goes to
 * TemperatureFormatCancelListener.
 */
package com.transsion.module.device.view.activity

import android.content.Context
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun showTemperatureFormatDialog(
    activity: OtherSettingsActivity,
    functionEntity: HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity
) {
    CoroutineScope(Dispatchers.IO).launch {
        // With no device client connected, this is null and the dialog still opens.
        val queryTemperatureFormat = activity.viewModel.healthDeviceClient.value?.queryTemperatureFormat()
        withContext(Dispatchers.Main) {
            val context: Context = activity
            val bean = DialogBean()
            bean.mTitle = context.getString(R.string.device_function_temperature_format)
            bean.mItemList = activity.viewModel.formatItems.map {
                it.second
            }
            // The raw queried format value is used directly as a list position.
            bean.mDefaultIndex = queryTemperatureFormat
            bean.mOnItemClickListener = TemperatureFormatSelectListener(activity, functionEntity)
            bean.mNegativeButtonText = context.getString(R.string.device_common_cancel)
            bean.mNegativeOnClickListener = TemperatureFormatCancelListener()
            val dialog = CurrencyDialog()
            dialog.bean = bean
            dialog.addFragmentIfAbsent(activity.supportFragmentManager, "showSetTemperatureFormat", false)
        }
    }
}
