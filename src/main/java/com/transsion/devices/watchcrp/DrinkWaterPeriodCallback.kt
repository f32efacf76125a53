/*
 * Loads the watch's drink-water reminder settings into connection.drinkWaterPeriodInfo and records
 * whether the reminder is on under featureStates key 131072. An all-zero, disabled reply is
 * replaced by fixed defaults. Any other reply is copied field by field. Any job in jobRef is
 * cancelled after the state and fields are written.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo
import com.caltenex.ble.conn.callback.CRPDeviceDrinkWaterPeriodCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DrinkWaterPeriodCallback(
    val connection: CrpWatchConnection,
    val jobRef: Ref.ObjectRef<Job?>
) : CRPDeviceDrinkWaterPeriodCallback {
    override fun onDrinkWaterPeriod(cRPDrinkWaterPeriodInfo: CRPDrinkWaterPeriodInfo) {
        val i = connection.logTag +
                ", cRPDrinkWaterPeriodInfo = " + cRPDrinkWaterPeriodInfo.isEnable +
                ", " + cRPDrinkWaterPeriodInfo.startHour +
                ", " + cRPDrinkWaterPeriodInfo.startMinute +
                ", " + cRPDrinkWaterPeriodInfo.count +
                ", " + cRPDrinkWaterPeriodInfo.period +
                ", " + cRPDrinkWaterPeriodInfo.currentCups
        LogUtil.logVerbose(i
        )
        // A disabled, all-zero reply means nothing is set on the watch, so defaults are used.
        connection.featureStates[131072] = if (
            !cRPDrinkWaterPeriodInfo.isEnable &&
            cRPDrinkWaterPeriodInfo.startHour == 0 &&
            cRPDrinkWaterPeriodInfo.startMinute == 0 &&
            cRPDrinkWaterPeriodInfo.count == 0 &&
            cRPDrinkWaterPeriodInfo.period == 0 &&
            cRPDrinkWaterPeriodInfo.currentCups == 0
        ) {
            // Defaults: disabled, starting at 8:00, count 12, period 60, with zero cups.
            connection.drinkWaterPeriodInfo.setEnable(false)
            connection.drinkWaterPeriodInfo.setStartHour(8)
            connection.drinkWaterPeriodInfo.setStartMinute(0)
            connection.drinkWaterPeriodInfo.setCount(12)
            connection.drinkWaterPeriodInfo.setPeriod(60)
            connection.drinkWaterPeriodInfo.setCurrentCups(0)
            // With the defaults in place the feature state is false.
            false
        } else {
            connection.drinkWaterPeriodInfo.setEnable(cRPDrinkWaterPeriodInfo.isEnable)
            connection.drinkWaterPeriodInfo.setStartHour(cRPDrinkWaterPeriodInfo.startHour)
            connection.drinkWaterPeriodInfo.setStartMinute(cRPDrinkWaterPeriodInfo.startMinute)
            connection.drinkWaterPeriodInfo.setCount(cRPDrinkWaterPeriodInfo.count)
            connection.drinkWaterPeriodInfo.setPeriod(cRPDrinkWaterPeriodInfo.period)
            connection.drinkWaterPeriodInfo.setCurrentCups(cRPDrinkWaterPeriodInfo.currentCups)
            // The feature state follows isEnable. A disabled reply with startHour 9 is not
            // all-zero, so its fields are copied unchanged and the state is false.
            cRPDrinkWaterPeriodInfo.isEnable
        }
        jobRef.element?.cancel(null)
    }
}
