package com.transsion.dalnolix.qiwo

import android.app.Application
import androidx.annotation.Keep
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchAlarmBean
import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean
import com.transsion.wearablelinksdk.bean.WatchDoNotDisturbBean
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean
import com.transsion.wearablelinksdk.bean.WatchElectronCardBean
import com.transsion.wearablelinksdk.bean.WatchElectronCardInfoBean
import com.transsion.wearablelinksdk.listener.OnAlarmChangedListener
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener
import com.transsion.wearablelinksdk.listener.OnCallOperationListener
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener
import com.transsion.wearablelinksdk.listener.OnContactsListener
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import com.transsion.wearablelinksdk.listener.OnGoalsListener
import com.transsion.wearablelinksdk.listener.OnHeartRateChangeListener
import com.transsion.wearablelinksdk.listener.OnMediaControlActionListener
import com.transsion.wearablelinksdk.listener.OnQuickReplyMessageListener
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener
import com.transsion.wearablelinksdk.listener.OnSportDataListener
import com.transsion.wearablelinksdk.listener.OnWatchBatteryChangeListener
import com.transsion.wearablelinksdk.listener.OnWatchCameraListener
import com.transsion.wearablelinksdk.listener.OnWatchDialSwitchListener
import com.transsion.wearablelinksdk.listener.OnWatchFindPhoneListener
import com.transsion.wearablelinksdk.listener.OnWatchStepChangeListener
import com.transsion.wearablelinksdk.listener.OnWatchStepsDataListener
import com.transsion.dalnolix.qiwo.http.NetwordUtils
import com.transsion.dalnolix.qiwo.util.CodeWrapper
import com.transsion.dalnolix.qiwo.util.XLogUtil

import app.ble.connect.BleConnectionHub
import device.callback.ThreeValueCallback
import app.ble.request.QueryBatteryTask
import device.model.Weather

import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Most query methods block on blockingGet until the device answers, so callers must not be on a
 * thread that cannot wait.
 */
class HwLordanixDevice(application: Application, mac: String) : ITransHealthDevice {

    @Keep
    override fun disconnect() {
        // Nothing is sent when no MAC was ever given to connect.
        aMAC?.let {
            XLogUtil(TAG).info("disconnect --- start")
            val disconnect = CodeWrapper.speedLimit(true, DeviceSDKProxy.disconnect())
                .subscribeOn(Schedulers.io())
            disconnect.subscribe({
                // The manager is told of the disconnect only after the device call succeeds.
                DeviceConnectManager.onDisconnect(false, aMAC!!)
                XLogUtil(TAG).success("disconnect --- onSuccess")
            }, {
                XLogUtil(TAG).failure("disconnect --- onFail")
            })
        } ?: run {
            XLogUtil(TAG).error("aMAC为null")
        }
    }
}
