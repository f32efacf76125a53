package com.transsion.module.device.spi

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.provider.Telephony
import android.service.notification.StatusBarNotification
import app.watch2.WatchConfigCache
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceMessageEntity
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import java.util.ServiceLoader

/**
 * The app-level service hooks that MainService and the media listener load: a posted notification
 * of an app switched on in the watch's notification list (WatchConfigCache, written by
 * AppListViewModel; apps not listed follow the "others" row) goes to the connected watch as an app
 * reminder, and the music play state goes to the connected watch.
 */
class ServiceSpi : com.transsion.spi.common.ServiceSpi {
    companion object {
        private const val OTHERS = "xxx.others.application"

        /** Message types of DeviceMessageEntity by package; the default SMS app is MESSAGE_SMS, any other MESSAGE_OTHER. */
        private val messageTypes = mapOf(
            "com.tencent.mm" to DeviceMessageEntity.MESSAGE_WECHAT,
            "com.tencent.mobileqq" to DeviceMessageEntity.MESSAGE_QQ,
            "com.whatsapp" to DeviceMessageEntity.MESSAGE_WHATSAPP,
            "com.instagram.android" to DeviceMessageEntity.MESSAGE_INSTAGRAM,
            "com.skype.raider" to DeviceMessageEntity.MESSAGE_SKYPE,
            "com.kakao.talk" to DeviceMessageEntity.MESSAGE_KAKAO_TALK,
            "jp.naver.line.android" to DeviceMessageEntity.MESSAGE_LINE,
            "com.facebook.katana" to DeviceMessageEntity.MESSAGE_FACEBOOK,
            "com.twitter.android" to DeviceMessageEntity.MESSAGE_TWITTER,
            "com.whatsapp.w4b" to DeviceMessageEntity.MESSAGE_WHATSAPP_BUSINESS,
            "com.facebook.orca" to DeviceMessageEntity.MESSAGE_MESSENGER,
            "com.snapchat.android" to DeviceMessageEntity.MESSAGE_SNAPCHAT,
            "com.google.android.youtube" to DeviceMessageEntity.MESSAGE_YOUTUBE,
            "org.telegram.messenger" to DeviceMessageEntity.MESSAGE_TELEGRAM,
            "com.linkedin.android" to DeviceMessageEntity.MESSAGE_LINKEDIN,
        )

        private val deviceManager: IDeviceManagerSpi by lazy {
            ServiceLoader.load(IDeviceManagerSpi::class.java, ServiceSpi::class.java.classLoader).first()
        }

        /**
         * Told after the notification app list of the connected watch is saved. The list lives in
         * WatchConfigCache, which the caller has already written and which each notification reads,
         * so there is nothing more to send.
         */
        fun sendAppList() {
            LogUtil.logDebug("ServiceSpi, sendAppList")
        }
    }

    /** The service's application context, which MainService hands over in onCreate before any notification. */
    private var context: Context? = null

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        sbn ?: return
        val device = deviceManager.getConnectedDevice() as HealthDeviceClient? ?: return
        val apps = WatchConfigCache.loadConfig(device.mac).appList
        val app = apps.firstOrNull { it.packageName == sbn.packageName } ?: apps.firstOrNull { it.packageName == OTHERS }
        if (app?.enable != true) return
        val extras = sbn.notification.extras
        val content = "${extras.getCharSequence(Notification.EXTRA_TITLE) ?: ""}:${extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}"
        val type = if (sbn.packageName == context?.let { Telephony.Sms.getDefaultSmsPackage(it) }) {
            DeviceMessageEntity.MESSAGE_SMS
        } else {
            messageTypes[sbn.packageName] ?: DeviceMessageEntity.MESSAGE_OTHER
        }
        LogUtil.logDebug("ServiceSpi, onNotificationPosted pkg:${sbn.packageName}, type:$type")
        device.onOperate(128, Pair(device.mac, DeviceMessageEntity(content, type, sbn.packageName)))
    }

    override fun onMusicPlayState(isPlay: Boolean) {
        deviceManager.getConnectedDevice()?.musicPlayState(isPlay)
    }

    override fun onCreate(service: Service) {
        LogUtil.logDebug("ServiceSpi, onCreate")
        context = service.applicationContext
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) {
        LogUtil.logDebug("ServiceSpi, onStartCommand")
    }

    override fun onDestroy(service: Service) {
        LogUtil.logDebug("ServiceSpi, onDestroy")
    }

    override fun switchServiceLevel(isHigh: Boolean, service: Service) {
        LogUtil.logDebug("ServiceSpi, switchServiceLevel isHigh:$isHigh")
    }

    override fun onUnbind(intent: Intent?) {
        LogUtil.logDebug("ServiceSpi, onUnbind")
    }

    override fun onBind(intent: Intent): IBinder? = null
}
