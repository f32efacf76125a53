package com.transsion.dalnolix.qiwo

import android.app.Application
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.TemperatureFormat
import com.transsion.wearablelinksdk.bean.TimeFormat
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import com.transsion.dalnolix.qiwo.http.SM
import com.transsion.dalnolix.qiwo.util.DeviceCacheUtils
import com.transsion.dalnolix.qiwo.util.XLogUtil

/**
 * Most callbacks here only log success; the drink-water, sedentary, time-format and temperature
 * ones also save the settings locally.
 */
class HwLordanixDevice(private val sApplication: Application) : ITransHealthDevice {
    private var TAG: String = "HwLordanixDevice"

    /**
     * Null until a listener is set; firmware callbacks are dropped while it is null.
     */
    private var firmwareUpgradeListener: OnFirmwareUpgradeListener? = null

    private fun logDisplayDurationSet() {
        XLogUtil(TAG).s("setDisplayDuration --- onSuccess")
    }

    // Completion callback of the dial file transfer; nothing to do.
    private fun sendDialBinFileLambda96() {}

    // Caches the drink-water settings once the watch accepted them.
    private fun sendDrinkWaterInfoLambda26(bean: WatchDrinkWaterBean) {
        // The current cached object is ignored; the whole entry is replaced by this bean's JSON
        // before the success is logged.
        DeviceCacheUtils.setOnJSONObject(DeviceCacheUtils.CK_DRINK_URI) { _ ->
            DeviceCacheUtils.toJsonObject(bean).toString()
        }
        XLogUtil(TAG).s("setDrinkWaterReminder --- onSuccess")
    }

    private fun sendElectronicCardLambda104() {
        XLogUtil(TAG).s("setElectronicCard --- onSuccess")
    }

    private fun sendPushMessageInfoLambda44() {
        XLogUtil(TAG).s("setSocialAppSwitch --- onSuccess")
    }

    private fun sendQuickReplyMessagesLambda59() {
        // The trailing 0, 1 or 2 is the only thing that tells the three quick-reply success logs
        // apart.
        XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess --- 0")
    }

    private fun sendQuickReplyMessagesLambda61() {
        XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess --- 1")
    }

    private fun sendQuickReplyMessagesLambda63() {
        XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess --- 2")
    }

    private fun sendRemoveElectronCardLambda106() {
        XLogUtil(TAG).s("setElectronicCard --- onSuccess")
    }

    // Caches the sedentary-reminder settings once the watch accepted them.
    private fun sendSedentaryInfoLambda30(bean: WatchSedentaryBean) {
        // As for drink water, the whole cached entry is replaced by this bean's JSON.
        DeviceCacheUtils.setOnJSONObject(DeviceCacheUtils.CK_SEDENTARY_URI) { _ ->
            DeviceCacheUtils.toJsonObjectSedentary(bean).toString()
        }
        XLogUtil(TAG).s("setSedentaryReminder --- onSuccess")
    }

    /**
     * These dial success callbacks all log the same text, so the log alone does not show which one
     * ran.
     */
    private fun sendSelectedDialInfoLambda68() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda70() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda72() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda74() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda76() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda78() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda80() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda82() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda84() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda86() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda88() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda90() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda92() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSortElectronicCardsLambda109() {
        XLogUtil(TAG).s("setElectronicCardSorts --- onSuccess")
    }

    // Firmware file is on the watch: report download done and upgrade starting.
    private fun sendStartFirmwareUpgradeLambda99() {
        XLogUtil(TAG).e("  sendStartFirmwareUpgrade  onFirmwareDownloadComplete")
        // Listeners get download-complete before upgrade-starting. With no listener set, both
        // calls are skipped and nothing else is reported.
        firmwareUpgradeListener?.onFirmwareDownloadComplete()
        firmwareUpgradeListener?.onUpgradeProgressStarting()
    }

    // Stores whether Fahrenheit is used.
    private fun sendTemperatureFormatLambda36(format: TemperatureFormat) {
        // Any format other than TEMPERATURE_CELSIUS saves true, so the stored flag is false only
        // for Celsius.
        if (format == TemperatureFormat.TEMPERATURE_CELSIUS) {
            SM.spSaveBoolean(sApplication, "TemperatureFormat", false)
        } else {
            SM.spSaveBoolean(sApplication, "TemperatureFormat", true)
        }
        XLogUtil(TAG).s("setWeatherUnit --- onSuccess")
    }

    // Stores whether the 24-hour format is used.
    private fun sendTimeFormatLambda34(format: TimeFormat) {
        // Only TIME_FORMAT_24 saves true; every other format saves false.
        if (format == TimeFormat.TIME_FORMAT_24) {
            SM.spSaveBoolean(sApplication, "TimeFormat", true)
        } else {
            SM.spSaveBoolean(sApplication, "TimeFormat", false)
        }
        XLogUtil(TAG).s("setDeviceTimeStyle --- onSuccess")
    }

    private fun sendUserInfoLambda15() {
        XLogUtil(TAG).s("setUserInfo --- onSuccess")
    }

    private fun sendWatchExitFindPhoneLambda66() {
        XLogUtil(TAG).s("phoneFound --- onSuccess")
    }

    private fun logBloodOxygenStarted() {
        XLogUtil(TAG).s("startMeasureSpo2 --- onSuccess")
    }

    private fun logBloodOxygenStopped() {
        XLogUtil(TAG).s("stopMeasureSpo2 --- onSuccess")
    }

    private fun syncLanguageLambda10() {
        XLogUtil(TAG).s("setLanguage --- onSuccess")
    }

    private fun logSyncTimeSuccess() {
        XLogUtil(TAG).s("syncTime --- onSuccess")
    }
}
