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
}
