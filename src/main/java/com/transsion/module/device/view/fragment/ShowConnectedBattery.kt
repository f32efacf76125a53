/*
 * Renders a battery entity: while charging it shows a charging label and level 0, otherwise the
 * level with a percent sign placed by locale.
 */
package com.transsion.module.device.view.fragment

import com.transsion.module.device.R
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity

import java.util.Locale

internal fun DeviceConnectedFragment.showConnectedBattery(entity: DeviceBatteryEntity) {
    val isCharging = entity.isCharging
    if (isCharging) {
        mBinding.batteryText.text = getString(R.string.device_battery_charging)
        // The entity's own level is ignored while charging.
        updateBattery(0, isCharging)
    } else {
        val curBattery = entity.battery
        updateBattery(curBattery, isCharging)
        // Turkish writes the percent sign before the number
        val isTurkish = Locale.getDefault().language == "tr"
        // Level 57 gives "%57" in Turkish and "57%" in every other language.
        val curBatteryTxt =
            if (isTurkish) StringBuilder("%").append(curBattery).toString()
            else StringBuilder().append(curBattery).append("%").toString()
        mBinding.batteryText.text = curBatteryTxt
    }
}
