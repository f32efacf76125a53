/*
 * Maps a tapped function item's operate type to its action: flipping an on/off state on the
 * device, opening another screen, or showing a CurrencyDialog picker whose listeners take the
 * selection onward. Types 4 and 32 always toggle, and type 2 toggles only when the connected
 * client can't set a bright screen period. The display time and drink water pickers derive their
 * starting index from the current device value. Time format and temperature dialogs are started in
 * coroutines on Dispatchers.Default. Any other type does nothing.
 */
package com.transsion.module.device.view.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Dispatches a tapped function item to the action for its operate type
internal fun OtherSettingsActivity.handleOperate(functionEntity: HistoryConnectDeviceFunctionEntity) {
    when (functionEntity.operateType) {
        4,
        32 -> {
            toggleOperateState(functionEntity)
        }

        2 -> {
            // A missing client compares as false, so type 2 then falls back to a plain toggle.
            val brightScreenSupport = functionViewModel.connectedClient.value?.isCanSetBrightScreenPeriod() == true
            if (brightScreenSupport == true) {
                val intent = Intent(this, BrightScreenActivity::class.java).apply {
                    putExtra("BRIGHT_SCREEN_ENTITY", functionViewModel.brightScreenEntity.value)
                }
                startActivityForResult(intent, 1001)
            } else {
                toggleOperateState(functionEntity)
            }
        }

        16 -> {
            val intent = Intent(this, AlarmActivity::class.java)
            intent.putExtra("key_alarm_device_mac", functionEntity.mHealthDeviceClient.mac)
            startActivity(intent)
        }

        4096 -> {
            // Null when no client is connected, which makes the picker start at index 0.
            val displayTimeValue = functionViewModel.connectedClient.value?.getDisplayTime()
            val dialogBean = DialogBean()
            dialogBean.mTitle = getString(R.string.device_function_display_time)

            val dialogDisplayTimeList: MutableList<String> =
                functionViewModel.lightScreenTimeList.map { it.second }.toMutableList()
            // Display time options are spaced 5 apart
            val currentDisplayTime = if (displayTimeValue != null && displayTimeValue > 0)
                // For example 15 gives index 2 and 5 gives index 0; null or non-positive values
                // pick the first option.
                displayTimeValue / 5 - 1 else 0

            dialogBean.mItemList = dialogDisplayTimeList
            dialogBean.mDefaultIndex = currentDisplayTime
            // The item listener gets this entity so the chosen index is applied to the matching
            // row.
            dialogBean.mOnItemClickListener = LightScreenTimeListener(this, functionEntity)
            dialogBean.mNegativeButtonText = getString(R.string.device_common_cancel)
            dialogBean.mNegativeOnClickListener = DismissDialogOnlyListener()

            val currencyDialog = CurrencyDialog()
            currencyDialog.bean = dialogBean
            currencyDialog.addFragmentIfAbsent(
                supportFragmentManager,
                "showSetLightScreenTime", false
            )
        }

        8192 -> {
            // This runs off the main thread, so any UI work inside showSetTimeFormat has to switch
            // back itself.
            lifecycleScope.launch(Dispatchers.Default) {
                showSetTimeFormat(functionEntity)
            }
        }

        16384 -> {
            // The activity is passed explicitly because inside launch this refers to the coroutine
            // scope.
            lifecycleScope.launch(Dispatchers.Default) {
                showTemperatureFormatDialog(this@handleOperate, functionEntity)
            }
        }

        65536 -> {
            startActivityForResult(
                Intent(this, DeviceWeatherActivity::class.java),
                8193
            )
        }

        131072 -> {
            // The flag is raised before the dialog is built and shown.
            functionViewModel.isDialogShowing = true
            val drinkWaterBean: WatchDrinkWaterBean? = functionViewModel.drinkWaterBean.value
            // Shared with the wheel and confirm listeners, which update and read the selection
            val selectedIndex = Ref.IntRef()
            // Each wheel step is 30, e.g. period 30 -> 0, 90 -> 2, and a longer period than the
            // last step takes the last; a null bean or period, or a period under 30, keeps the
            // stored index.
            selectedIndex.element = drinkWaterBean?.period?.toInt()?.let {
                if (it >= 30) (it / 30 - 1).coerceAtMost(functionViewModel.drinkWaterPeriodList.size - 1) else functionViewModel.selectedDrinkWaterIndex
            } ?: functionViewModel.selectedDrinkWaterIndex

            val dialogBean = DialogBean()
            dialogBean.mTitle = getString(R.string.device_drink_water_reminder_period)

            val dialogPeriodList: List<String> =
                functionViewModel.drinkWaterPeriodList.map { it.second.toString() }
            val unitText = getString(R.string.health_device_minute)

            dialogBean.mData = dialogPeriodList
            dialogBean.mNeedDecimal = false
            dialogBean.mUnit = unitText
            // The wheel opens at the index computed above.
            dialogBean.mDefaultData = selectedIndex.element
            dialogBean.mDefaultDecimal = 0
            dialogBean.mOnWheelChangeListener = OtherSettingsSelectionListener(this, selectedIndex)
            dialogBean.mNegativeButtonText = getString(R.string.device_common_cancel)
            dialogBean.mNegativeOnClickListener = ConfirmDismissListener()
            dialogBean.mPositiveButtonText = getString(R.string.common_confirm)
            // The confirm listener gets the original bean, which may be null, along with the
            // shared index and the entity.
            dialogBean.mPositiveOnClickListener = WaterReminderPeriodListener(
                drinkWaterBean,
                this,
                selectedIndex,
                functionEntity
            )
            dialogBean.mOnDismissListener = OtherSettingsDismissListener(this)

            val currencyDialog = CurrencyDialog()
            currencyDialog.bean = dialogBean
            currencyDialog.addFragmentIfAbsent(
                supportFragmentManager,
                "showDrinkWaterReminder", false
            )
        }

        else -> {}
    }
}

/**
 * Flips the state, treating null as off so it becomes true, sends the new value with the device
 * MAC to the client's onOperate, then posts the same value so observers receive it again on a
 * later main thread pass.
 */
private fun OtherSettingsActivity.toggleOperateState(functionEntity: HistoryConnectDeviceFunctionEntity) {
    // Plain assignment uses LiveData setValue, which must be called on the main thread.
    functionEntity.operateState.value = functionEntity.operateState.value != true
    // The block always runs, since the value was just set to a non-null Boolean.
    functionEntity.operateState.value?.let {
        functionEntity.mHealthDeviceClient.onOperate(
            functionEntity.operateType,
            Pair(functionEntity.mHealthDeviceClient.mac, it)
        )
        functionEntity.operateState.postValue(functionEntity.operateState.value)
    }
}
