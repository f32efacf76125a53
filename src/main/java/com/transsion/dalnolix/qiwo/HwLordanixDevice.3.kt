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
    val sApplication: Application = application
    var listener: OnConnectionStateListener? = null
    var mWatchStepsDataListener: OnWatchStepsDataListener? = null
    var watchBatteryChangedListener: OnWatchBatteryChangeListener? = null
    var watchStepChangeListener: OnWatchStepChangeListener? = null
    var aWatchDialSwitchListener: OnWatchDialSwitchListener? = null
    var mSportDataListener: OnSportDataListener? = null
    var heartRateChangeListener: OnHeartRateChangeListener? = null
    var aBloodOxygenChangeListener: OnBloodOxygenChangeListener? = null
    var mSleepChangeListener: OnSleepChangeListener? = null
    var aGoalsListener: OnGoalsListener? = null
    var contactsListener: OnContactsListener? = null
    var alarmChangedListener: OnAlarmChangedListener? = null
    var mediaControlActionListener: OnMediaControlActionListener? = null
    var aQuickReplyMessageListener: OnQuickReplyMessageListener? = null
    var callOperationListener: OnCallOperationListener? = null
    var firmwareUpgradeListener: OnFirmwareUpgradeListener? = null
    var watchCameraListener: OnWatchCameraListener? = null
    var onWatchFindPhoneListener: OnWatchFindPhoneListener? = null
    var aMAC: String? = null
    var weather: Weather? = null
    var TAG = "HwLordanixDevice"
    var city: String? = null
    var currentTimeStep: Long? = null
    var currentTimeSports: Long? = null
    var currentTimeSleep: Long? = null
    var currentTimeSpo2: Long? = null
    var currentTimeHeartRate: Long? = null
    var arrayListWeather: ArrayList<Weather>? = null
    override fun connect(mac: String) {
        // The MAC is stored before connecting, so disconnect can act even while the connection is
        // still being set up.
        aMAC = mac
        val callback = ConnectCallback(mac, this)
        // Locking on the BleConnectionHub class makes this connection start wait for any other
        // code holding the same monitor.
        synchronized(BleConnectionHub::class.java) {
            BleConnectionHub.connectWithCallback(callback, mac)
        }
    }

    fun dealStartTime(currentTimeStep: Long?): Long {
        val timeStamp: Long
        // Without a recorded time, reading starts seven days before now.
        if (null != currentTimeStep) {
            XLogUtil(TAG).info("获取时间 --- 记录的时间$currentTimeStep")
            timeStamp = currentTimeStep
        } else {
            XLogUtil(TAG).info("获取时间 --- 7天前的时间${NetwordUtils().getBefore7Day().time}")
            timeStamp = NetwordUtils().getBefore7Day().time
        }
        return timeStamp
    }

    override fun deleteAlarm(vararg alarm: WatchAlarmBean) {
        // Alarms are deleted one at a time. An error stops the loop, so later alarms stay on the
        // device. An empty call does nothing.
        for (watchAlarmBean in alarm) {
            DeviceSDKProxy.delAlarmBy(watchAlarmBean.id).blockingGet()
        }
    }

    @Keep
    override fun queryFirmwareVersion(): Triple<Int, String, String> {
        return try {
            val info =
                DeviceSDKProxy.getFirmwareVersionDate().timeout(60, TimeUnit.SECONDS).blockingGet()
            XLogUtil(TAG).error("queryFirmwareVersion--  ${info.updateStatus}, ${info.old_version}, ${info.new_verson}")
            Triple(info.updateStatus, info.old_version, info.new_verson)
        } catch (e: Exception) {
            XLogUtil(TAG).error("queryFirmwareVersion--  error")
            Triple(1, "", "")
        }
    }

    override fun queryAlarmsInfo(): List<WatchAlarmBean> {
        val lsAlarm = DeviceSDKProxy.getAlarms().blockingGet()
        val list = mutableListOf<WatchAlarmBean>()
        for (alarm in lsAlarm) {
            val bean = WatchAlarmBean(alarm.id, alarm.hour, alarm.minute, 1, true, Date())
            // the first matching weekday decides the repeat mode bit
            when {
                alarm.week.contains(0) -> bean.repeatMode = 1
                alarm.week.contains(1) -> bean.repeatMode = 2
                alarm.week.contains(2) -> bean.repeatMode = 4
                alarm.week.contains(3) -> bean.repeatMode = 8
                alarm.week.contains(4) -> bean.repeatMode = 16
                alarm.week.contains(5) -> bean.repeatMode = 32
                alarm.week.contains(6) -> bean.repeatMode = 64
            }
            list.add(bean)
        }
        return list
    }

    override fun queryBrightScreenTime(): Int {
        val brightScreenTime = DeviceSDKProxy.getDisplayDuration().blockingGet()
        return brightScreenTime
    }

    override fun queryDeviceBattery() {
        // With no listener there is nobody to report to, so no request is queued.
        if (watchBatteryChangedListener == null) return
        BleConnectionHub.queueRequest(
            QueryBatteryTask(object : ThreeValueCallback {
                // A failure is only logged and the listener is never called.
                override fun onFail(i: Int) {
                    XLogUtil(TAG).success("getBatteryAndChargingState --- onFail${i}")
                }

                override fun onSuccess(level: Int, isCharging: Boolean, flag: Boolean) {
                    // Charging is reported as a code instead of a level: charging at 15 gives 102,
                    // charging at 80 gives 101, and not charging at 80 gives 80.
                    if (isCharging && level <= 20) {
                        watchBatteryChangedListener?.onBatteryChanged(102)
                    } else if (isCharging && level > 20) {
                        watchBatteryChangedListener?.onBatteryChanged(101)
                    } else {
                        watchBatteryChangedListener?.onBatteryChanged(level)
                    }
                    XLogUtil(TAG).success("getBatteryAndChargingState --- onSuccess -- 充电中 ---$isCharging")
                    XLogUtil(TAG).success("getBatteryAndChargingState --- onSuccess${level}")
                }
            })
        )
    }

    override fun queryDrinkWaterInfo(): WatchDrinkWaterBean {
        val queryDrinkWaterInfo = DeviceSDKProxy.getDrinkWaterReminder().blockingGet()
        XLogUtil(TAG).success("queryDrinkWaterInfo --- onSuccess$queryDrinkWaterInfo")
        return WatchDrinkWaterBean(
            queryDrinkWaterInfo.on,
            queryDrinkWaterInfo.startHour,
            queryDrinkWaterInfo.startMinute,
            queryDrinkWaterInfo.endHour,
            queryDrinkWaterInfo.endMinute,
            queryDrinkWaterInfo.interval / 60
        )
    }

    override fun queryBrightScreenSwitchState(): Boolean {
        // The !! throws if the proxy returns null instead of a Single.
        return DeviceSDKProxy.getFlipLightUpEnable()!!.blockingGet()
    }

    override fun queryBrightScreenPeriod(): WatchBrightScreenPeriodBean {
        // Fixed values are returned without asking the device.
        XLogUtil(TAG).info("固件暂未支持")
        return WatchBrightScreenPeriodBean(1, 1, 1, 1)
    }

    override fun queryElectronCard(): WatchElectronCardInfoBean {
        val lsCard = DeviceSDKProxy.getAllElectronicCard().blockingGet()
        if (lsCard.size > 0) {
            val list = mutableListOf<WatchElectronCardBean>()
            for (card in lsCard) {
                // Device ids are shifted down by one, so card 1 becomes 0.
                val id = card.id - 1
                val name: String = card.name.toString()
                // Each card needs its own blocking read for its value.
                val data = DeviceSDKProxy.getElectronicCardValue(card.id).blockingGet()
                list.add(WatchElectronCardBean(id, name, data))
            }
            // Both branches return the same header values, and an empty device list gives an empty
            // card list.
            return WatchElectronCardInfoBean(3, 159, list)
        } else {
            val list = mutableListOf<WatchElectronCardBean>()
            return WatchElectronCardInfoBean(3, 159, list)
        }
    }

    override fun queryDoNotDisturbInfo(): WatchDoNotDisturbBean {
        // Fixed values are returned without asking the device.
        XLogUtil(TAG).info("queryDoNotDisturbInfo  ---  固件暂未支持")
        return WatchDoNotDisturbBean(true, 1, 1, 1, 1)
    }

    @Keep
    override fun query24hHeartRateSwitchState(): Boolean {
        // True only when the interval is exactly 5. Any other interval reads as off.
        return DeviceSDKProxy.getHeartrateMonitorInterval()!!.blockingGet() == 5
    }

    override fun isSupportMenstrual(): Boolean {
        return false
    }

    override fun isSupportSos(): Boolean {
        return false
    }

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

    @Keep
    override fun findDevice() {
        // Runs asynchronously on the io scheduler, and the outcome is only logged.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.findDevice())
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLogUtil(TAG).success("findDevice --- onSuccess")
            }, {
                XLogUtil(TAG).failure("findDevice --- onFail")
            })
    }

    @Keep
    fun bindDeviceOrCallbackConnectionResult(isBondState: Boolean) {
        val isBond = isBondState
        val connectDevice = DeviceConnectManager.getConnectDevice()
        // A fresh bind runs when bonding is not reported or no connected device is recorded.
        if (!isBond || connectDevice == null) {
            XLogUtil(TAG).info("bind --- 未绑定")
            val bind = CodeWrapper.speedLimit(true, DeviceSDKProxy.bind())
                .subscribeOn(Schedulers.io())
            bind.subscribe({
                XLogUtil(TAG).info("bindDeviceOrCallbackConnectionResult --- 绑定成功")
            }, {
                XLogUtil(TAG).failure("bind --- onFail")
            })
        } else {
            // createBond runs in the background, and STATE_CONNECTED is sent right away without
            // waiting for its result.
            val createBond = CodeWrapper.speedLimit(true, DeviceSDKProxy.createBond(false))
                .subscribeOn(Schedulers.io())
            createBond.subscribe({
                XLogUtil(TAG).info("bind --- 已绑定 - createBond --- onSuccess")
            }, {
                XLogUtil(TAG).failure("createBond --- onFail")
            })
            XLogUtil(TAG).info("bind --- 已绑定")
            this.listener?.onStateChanged(OnConnectionStateListener.ConnectState.STATE_CONNECTED)
        }
    }

}
