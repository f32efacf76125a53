/*
 * Confirm handler for the drink-water reminder interval picker on the other-settings screen. It
 * reads the chosen entry of the view model's drinkWaterPeriodList through the shared periodIndex
 * ref and stores that entry's second value as the period. It then refreshes the matching function
 * row and its subtitle. Finally it computes the reminder count, enables the reminder and sends the
 * view model's bean to the connected watch.
 */
package com.transsion.module.device.view.activity

import androidx.appcompat.app.AlertDialog
import com.transsion.common.utils.format2
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import kotlin.jvm.internal.Ref

class WaterReminderPeriodListener (
    val drinkWaterBean: WatchDrinkWaterBean?,
    val settingsActivity: OtherSettingsActivity,
    val periodIndex: Ref.IntRef,
    val functionEntity: HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity
):OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
            // The bean passed in gets the new period and is posted back, so observers of
            // drinkWaterBean receive it asynchronously.
            drinkWaterBean?.run {
                period =
                    settingsActivity.viewModel.drinkWaterPeriodList[periodIndex.element].second
                settingsActivity.viewModel.drinkWaterBean.postValue(this)
            }
            val position = settingsActivity.viewModel.findFunctionIndex(functionEntity.operateType)
            // A negative position is never passed to notifyItemChanged.
            if (position >= 0) {
                settingsActivity.functionAdapter?.notifyItemChanged(position)
            }
            val item: HistoryConnectDeviceEntity? =
                settingsActivity.functionAdapter?.data?.value?.get(position)
            item?.run {
                if (this is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
                    // The subtitle is built by formatting the chosen period into the resource
                    // string.
                    subTitle = settingsActivity.getString(
                        R.string.device_drink_water_reminder_period_subtitle
                    ).format2(
                        settingsActivity.viewModel.drinkWaterPeriodList[periodIndex.element].second
                    )
                }
            }

            // Set water reminder period
            settingsActivity.viewModel.run {
                // Inside viewModel.run this drinkWaterBean is the view model's LiveData, not the
                // constructor property of the same name, which it shadows.
                val dataBean = drinkWaterBean.value
                dataBean?.run {
                    period = drinkWaterPeriodList[periodIndex.element].second
                    // Number of reminders in 12 hours at the chosen interval (minutes)
                    count = (12f / (drinkWaterPeriodList[periodIndex.element].second.toInt() / 60f)).toInt()
                    if (drinkWaterBean.value != null) {
                        // dataBean is this same value, so the bean that is sent carries enable =
                        // true along with the new period and count.
                        drinkWaterBean.value?.enable = true
                        drinkWaterEnabled.postValue(true)
                        // When no client is connected, nothing is sent and the change stays only
                        // in the view model.
                        connectedClient.value?.sendDrinkWaterReminder(
                            drinkWaterBean.value!!
                        )
                    }
                }
            }
    }
}
