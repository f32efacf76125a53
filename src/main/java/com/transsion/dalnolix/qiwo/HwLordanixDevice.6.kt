package com.transsion.dalnolix.qiwo

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import app.ble.connect.BleConnectionHub
import device.callback.SimpleSuccessCallback
import com.prisavan.qjs.utils.SFSDK
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType
import com.prisavan.sdk.bluetoothsdk.interfaces.task.TaskManager
import com.lordanix.siflidfu.LordanixDFUService
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.THDError
import com.transsion.wearablelinksdk.bean.VolumeAction
import com.transsion.wearablelinksdk.bean.WatchAlarmBean
import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean
import com.transsion.wearablelinksdk.bean.WatchCallInfoBean
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean
import com.transsion.wearablelinksdk.bean.WatchDoNotDisturbBean
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean
import com.transsion.wearablelinksdk.bean.WatchElectronCardBean
import com.transsion.wearablelinksdk.bean.WatchFutureWeatherBean
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import com.transsion.dalnolix.qiwo.bean.MyAlarm
import com.transsion.dalnolix.qiwo.bean.MyDrinkWaterReminder
import com.transsion.dalnolix.qiwo.bean.QjsWatchFaceBean
import com.transsion.dalnolix.qiwo.http.SM
import com.transsion.dalnolix.qiwo.http.UploadFileUtils
import com.transsion.dalnolix.qiwo.util.CodeWrapper
import com.transsion.dalnolix.qiwo.util.PhoneUtil
import com.transsion.dalnolix.qiwo.util.WeatherTypeChange
import com.transsion.dalnolix.qiwo.util.XLogUtil
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.io.File
import java.util.Date
import device.model.ElectronicCard
import device.model.Weather
import app.ble.request.SendRawDataRequest
import app.ble.request.SetByteSettingTask
import app.ble.request.SetReminderConfigRequest
import app.ble.request.SocialNotifyCommand
import task.MusicSendTask
import tlv.TlvItem

class HwLordanixDevice(
    val sApplication: Application, //全局的Context
) : ITransHealthDevice {

    var TAG: String = HwLordanixDevice::class.java.simpleName

    private var aMAC: String? = null //连接设备的MAC地址
    private var firmwareUpgradeListener: OnFirmwareUpgradeListener? = null
    private var weather: Weather? = null
    private var city: String? = null
    private var arrayListWeather: ArrayList<Weather>? = null



    @t0.a
    override fun removeBond() {
        // Without a MAC, only an error is logged and no unbind is sent.
        aMAC?.let {
            XLogUtil(this.TAG).i("removeBond --- start")
            CodeWrapper.speedLimit(true, DeviceSDKProxy.unbind(it)).e(sz.b.b).b(
                CallbackCompletableObserver(
                    {
                        XLogUtil(this.TAG).f("removeBond --- onFail")
                    },
                    {
                        XLogUtil(this.TAG).s("removeBond --- onSuccess")
                    },
                )
            )
        } ?: XLogUtil(this.TAG).e("aMAC为null")
    }

    @t0.a
    override fun send24hHeartRateSwitchState(enable: Boolean) {
        // Enabling sends interval 5. Disabling sends 0.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setHeartrateMonitorInterval(if (enable) 5 else 0))
            .e(sz.b.b).b(
                CallbackCompletableObserver(
                    {
                        XLogUtil(this.TAG).f("setHeartrateMonitorInterval --- onFail")
                    },
                    {
                        XLogUtil(this.TAG).s("setHeartrateMonitorInterval --- onSuccess")
                    },
                )
            )
    }

    override fun sendAbortDialBinFile() {
        SFSDK.getInstance().cleanUp()
        SFSDK.getInstance().stop()
    }

    override fun sendAbortFirmwareUpgrade() {
        val context: Context = ApplicationHolder.sApplication
        Log.i("lordanix-DFU", "stop")
        context.stopService(Intent(context, LordanixDFUService::class.java))
        // The service instance is cleared after stopping, so no reference to the stopped service
        // is kept. Only then is the listener told.
        LordanixDFUService.instance = null
        firmwareUpgradeListener?.onUpgradeAborted()
    }

    override fun sendAbortTransCustomDial() {
        //设置同步表盘数据命令标志为不同步
        SM.spSaveBoolean(sApplication, "SyncCustomWatchFace", false)
        SFSDK.getInstance().cleanUp()
        SFSDK.getInstance().stop()
    }

    override fun sendAbortWatchDialBackground() {
        XLogUtil(this.TAG).i("sendAbortWatchDialBackground  ---  暂未实现")

    }

    override fun sendAlarmsInfo(vararg alarm: WatchAlarmBean) {
        // One addAlarm call goes out per bean, and an empty vararg sends nothing.
        alarm.asList().forEach {
            val alarmType: MyAlarm
            alarmType = MyAlarm()
            alarmType.on = it.enable
            alarmType.hour = it.hour
            alarmType.minute = it.minute
            // Days 0 to 6 are always set, so every alarm repeats daily whatever the bean holds.
            val wks = ArrayList<Int>()
            wks.add(0)
            wks.add(1)
            wks.add(2)
            wks.add(3)
            wks.add(4)
            wks.add(5)
            wks.add(6)
            alarmType.week.addAll(wks)
            DeviceSDKProxy.addAlarm(alarmType)
                .c()
        }
    }

    override fun sendBrightScreenPeriod(period: WatchBrightScreenPeriodBean) {
        XLogUtil(this.TAG).i("固件暂未支持")
    }

    @t0.a
    override fun sendBrightScreenSwitchState(enable: Boolean) {
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setFlipLightUpEnable(enable)).e(sz.b.b)
            .b(
                CallbackCompletableObserver(
                    {
                        XLogUtil(this.TAG).f("setFlipLightUpEnable --- onFail")
                    },
                    {
                        XLogUtil(this.TAG).s("setFlipLightUpEnable --- onSuccess")
                    },
                )
            )
    }

    @t0.a
    override fun sendBrightScreenTime(duration: Int) {
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setDisplayDuration(duration))
            .e(sz.b.b).b(
                CallbackCompletableObserver(
                    {
                        XLogUtil(this.TAG).f("setDisplayDuration --- onFail")
                    },
                    {
                        XLogUtil(this.TAG).s("setDisplayDuration --- onSuccess")
                    },
                )
            )
    }

    @t0.a
    override fun sendCallInfo(callEntity: WatchCallInfoBean) {
        val message = SocialMessage()
        message.title = callEntity.name
        // Action 1 maps to an incoming call. Any other action is sent as OffCall.
        message.type = if (callEntity.action == 1) SocialType.NEW_INCOMINGCALL.value else SocialType.OffCall.value
        message.time = Date().time
        // The phone number fills both content and phone. The time is the moment of sending.
        message.content = callEntity.phoneNum
        message.phone = callEntity.phoneNum
        BleConnectionHub.send(
            SocialNotifyCommand(
                { result ->
                    XLogUtil(this.TAG).i("sendCallInfo --- ${callEntity.action} --- $result")
                },
                message,
            )
        )
    }

    override fun sendCustomWatchDialFile(
        watchDialLayoutBean: WatchDialLayoutBean,
        imagePath: String,
        onTransListener: OnWatchFaceTransListener,
    ) {
        aMAC?.let {
            //同步次数通知设备只执行一次
            if (SM.spLoadBoolean(sApplication, "doing", false)) {
                onTransListener.onTransError(THDError.Busy, "DOING")
                return
            }
            SM.spSaveBoolean(sApplication, "doing", true)
            //设置同步表盘图片命令标志
            SM.spSaveBoolean(sApplication, "SyncCustomWatchFace", true)
            DeviceSDKProxy.SyncCustomWatchFace(
                sApplication,
                it,
                QjsWatchFaceBean(
                    watchDialLayoutBean.width,
                    watchDialLayoutBean.height,
                    watchDialLayoutBean.textColor,
                    if (imagePath.endsWith(".gif")) null else BitmapFactory.decodeFile(imagePath),
                    if (imagePath.endsWith(".gif")) File(imagePath) else null,
                    BitmapFactory.decodeFile(imagePath),
                    watchDialLayoutBean.timePosition,
                ),
                object : OnWatchFaceTransListener {

                    override fun onInstallStateChange(installed: Boolean) {
                        onTransListener.onInstallStateChange(installed)
                        XLogUtil(TAG).i("SyncCustomWatchFace  ---  onInstallStateChange$installed")
                    }

                    override fun onTransCompleted() {
                        onTransListener.onTransCompleted()
                        XLogUtil(TAG).i("SyncCustomWatchFace  ---  onTransCompleted")
                    }

                    override fun onTransError(errorCode: THDError, cause: String) {
                        onTransListener.onTransError(errorCode, cause)
                        XLogUtil(TAG).e(errorCode.toString())
                        XLogUtil(TAG).e(cause)
                    }

                    override fun onTransProgressChanged(progress: Int) {
                        onTransListener.onTransProgressChanged(progress)
                        XLogUtil(TAG).i("SyncCustomWatchFace  ---  onTransProgressChanged$progress")
                    }

                    override fun onTransProgressStarting() {
                        // The start event is forwarded only while the sync flag is still set, so a
                        // start arriving after an abort is dropped.
                        if (SM.spLoadBoolean(sApplication, "SyncCustomWatchFace")) {
                            onTransListener.onTransProgressStarting()
                            XLogUtil(TAG).i("SyncCustomWatchFace  ---  onTransProgressStarting")
                        }
                    }
                },
            )
        } ?: XLogUtil(this.TAG).e("SyncCustomWatchFace  ---  aMAC为null")
    }

    @t0.a
    override fun sendDialBinFile(file: File, listener: OnWatchFaceTransListener) {
        // The whole file is read into memory before the MAC is checked.
        val fileData = UploadFileUtils.readFile(file)
        if (aMAC != null) {
            DeviceSDKProxy.setOnlineWatchface(
                fileData, file.absolutePath, aMAC!!, listener)
                .subscribe({
                    listener.onTransCompleted()
                }, {
                    // 处理错误
                    it.printStackTrace()
                }, {
                })

        } else {
            XLogUtil(TAG).f("sendDialBinFile  ---  aMAC为null")
        }
    }

    override fun sendDoNotDisturbInfo(watchDoNotDisturbBean: WatchDoNotDisturbBean) {
        XLogUtil(TAG).i("sendDoNotDisturbInfo  ---  固件暂未支持")
    }

    @t0.a
    override fun sendDrinkWaterInfo(bean: WatchDrinkWaterBean) {
        val obj = MyDrinkWaterReminder()
        obj.on = bean.enable
        obj.startHour = bean.startHour
        obj.startMinute = bean.startMinute
        obj.endHour = bean.endHour
        obj.endMinute = bean.endMinute
        // The period is multiplied by 60 before sending. For example, period 2 gives interval 120.
        obj.interval = bean.period * 60
        // Every weekday 0 to 6 is always enabled.
        val wks: ArrayList<Int> = ArrayList()
        wks.add(0)
        wks.add(1)
        wks.add(2)
        wks.add(3)
        wks.add(4)
        wks.add(5)
        wks.add(6)
        obj.week.addAll(wks)
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setDrinkWaterReminder(obj)).e(
            sz.b.b
        ).b(
            CallbackCompletableObserver(
                {
                    XLogUtil(this.TAG).f("setDrinkWaterReminder --- onFail")
                },
                {
                    XLogUtil(this.TAG).s("setDrinkWaterReminder --- onSuccess ${bean.enable}")
                },
            )
        )
    }

    @t0.a
    override fun sendElectronicCard(watchElectronCard: WatchElectronCardBean) {
        // Card ids sent to the watch are one above the bean id, so bean id 0 becomes 1. The same
        // id is used for the lookup and for both cards.
        val id = watchElectronCard.id + 1
        var builder: SendRawDataRequest.ContactPayloadBuilder
        // This waits for the watch's stored value for the id before building the payload. The
        // value decides the leading byte below.
        val key = DeviceSDKProxy.getElectronicCardValue(id).c() as String
        val card1 = ElectronicCard()
        card1.id = watchElectronCard.id + 1
        card1.name = watchElectronCard.title
        card1.value = watchElectronCard.url
        val payloadBytes: ByteArray = SendRawDataRequest.ContactPayloadBuilder.build(card1)
        // The payload is one TLV item of type 0 whose length is the built contact bytes.
        val contactItem = TlvItem(0, payloadBytes.size, payloadBytes)
        var data: ByteArray? = TlvItem.encode(listOf(contactItem))
        // If encoding yields null, an empty body is used, so the frame is then just the one
        // leading byte.
        if (data == null) data = ByteArray(0)
        // Frame layout is one leading byte followed by the TLV bytes. For example, a 10-byte TLV
        // gives an 11-byte array.
        val item = ByteArray(data.size + 1)
        item[0] = 0
        System.arraycopy(data, 0, item, 1, data.size)
        builder = SendRawDataRequest.ContactPayloadBuilder(item)
        // When the watch already returns a non-empty value for this id, the frame is rebuilt with
        // leading byte 3 instead of 0. The card fields stay the same.
        if (key != "") {
            val card2 = ElectronicCard()
            card2.id = watchElectronCard.id + 1
            card2.name = watchElectronCard.title
            card2.value = watchElectronCard.url
            val payloadBytes2: ByteArray = SendRawDataRequest.ContactPayloadBuilder.build(card2)
            val contactItem2 = TlvItem(0, payloadBytes2.size, payloadBytes2)
            var data2: ByteArray? = TlvItem.encode(listOf(contactItem2))
            if (data2 == null) data2 = ByteArray(0)
            val item2 = ByteArray(data2.size + 1)
            item2[0] = 3
            System.arraycopy(data2, 0, item2, 1, data2.size)
            builder = SendRawDataRequest.ContactPayloadBuilder(item2)
        }
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setElectronicCard(builder)).e(
            sz.b.b
        ).b(
            CallbackCompletableObserver(
                {
                    XLogUtil(this.TAG).f("setElectronicCard --- onFail")
                },
                {
                    XLogUtil(this.TAG).s("setElectronicCard --- onSuccess")
                },
            )
        )
    }

    override fun sendFutureWeatherInfo(futureWeatherBeans: List<WatchFutureWeatherBean>) {
        // The list is rebuilt on every call, so earlier forecasts are discarded.
        this.arrayListWeather = ArrayList()
        futureWeatherBeans.forEach {
            val t1 = Weather().apply {
                this.type = WeatherTypeChange().getWeatherType(it.weatherId).toInt()
                this.currentTemperature = it.lowTemperature.toInt()
                this.minimumTemperature = it.highTemperature.toInt()
                this.maximumTemperature = it.lowTemperature.toInt()
                this.sendibleTemperature = 255
            }
            arrayListWeather?.add(t1)
        }
        // Nothing is sent unless a current weather has been stored. City may be null.
        weather?.let {
            arrayListWeather?.let { it1 ->
                BleConnectionHub.send(SetReminderConfigRequest(object : SimpleSuccessCallback() {
                    override fun onFail(code: Int) {
                        XLogUtil(this@HwLordanixDevice.TAG).f("sendFutureWeatherInfo --- onFail")
                    }

                    override fun onSuccess() {
                        XLogUtil(this@HwLordanixDevice.TAG).s("sendFutureWeatherInfo --- onSuccess")
                    }

                },it, city, it1))

            }
        }

    }

    override fun sendMediaControlAction(action: Int) {
        val musicState: MusicState
        // Only 0 (pause) and 1 (playing) are sent. Other values are logged and dropped.
        musicState = when (action) {
            0 -> MusicState.Pause
            1 -> MusicState.Playing
            else -> {
                XLogUtil(TAG).i("sendMediaControlAction --- MusicState ---not found")
                return
            }
        }
        BleConnectionHub.sendMusicState(musicState)
    }

    override fun sendMenstrual3Elements(value: Long, index: Int, count: Int) {
    }

    override fun sendMenstrualEndDay(date: String) {
    }

    override fun sendMenstrualStartDay(date: String) {
    }

    override fun sendMessage(phoneNumber: String, message: String) {
        PhoneUtil.sendSMS(phoneNumber, message)
    }

    override fun sendPhoneVolume(action: VolumeAction, value: Int) {
        // The request is dropped without notice when not connected. Otherwise the task is posted
        // to the TaskManager handler.
        if (BleConnectionHub.isConnected()) {
            val setSaveSetting = SetByteSettingTask(value)
            val taskManager = TaskManager.instance
            taskManager.handler.post(MusicSendTask(taskManager, setSaveSetting))
        }

    }

}
