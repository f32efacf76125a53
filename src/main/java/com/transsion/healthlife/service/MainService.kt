/*
 * Hosts a notification-listener service that passes each lifecycle call on to every ServiceSpi
 * implementation found by ServiceLoader, so the work itself sits in those plugins. onCreate loads
 * a device manager and, outside Kolun mode, starts a coroutine that relays lite-mode changes from
 * HealthNotifyManager.notifyFlow to each plugin; onDestroy cancels it. Posted notifications are
 * forwarded only while a device is connected, and they also register a RemoteController in
 * MediaControlUtil if none is held, which onDestroy unregisters under the same lock.
 */
package com.transsion.healthlife.service

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.RemoteController
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.transsion.common.global.Contants
import com.transsion.common.step.HealthNotifyManager
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.MediaControlUtil
import com.transsion.common.utils.RemoteMediaUpdateListener
import com.transsion.spi.common.ServiceSpi
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.watchute.WatchCameraCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.LogWriter
import java.util.ServiceLoader

class MainService : NotificationListenerService() {
    companion object {
        /**
         * Set true in onCreate and false in onDestroy; being in the companion, it is shared by all
         * instances.
         */
        var serviceRunning = false
    }

    /**
     * Holds this same instance from onCreate on and serves as the Context for RemoteController
     * registration.
     */
    private var hostService: MainService? = null
    private var deviceManager: IDeviceManagerSpi? = null
    private var liteNotifyJob: Job? = null
    private val serviceLoader: ServiceLoader<ServiceSpi> =
        ServiceLoader.load(ServiceSpi::class.java, MainService::class.java.classLoader)

    override fun onBind(intent: Intent): IBinder? {
        LogUtil.logInfo("mainservice bind")
        serviceLoader.forEach {
            val binder = it.onBind(intent)
            // A null binder skips to the next plugin, so the first non-null binder wins; if all
            // are null, the base listener binder is returned.
            return binder ?: return@forEach
        }
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        val content = "androids# MainService onCreate:$this"
        val logLine = WatchCameraCallback.formatNow(Contants.getDateTimeFormat()) + "  " + content
        LogWriter.init()
        LogWriter.instance.write(4, logLine)
        serviceRunning = true
        hostService = this
        serviceLoader.forEach { it.onCreate(this) }
        // 若有多个实现，保留最后一个
        val iterator =
            ServiceLoader.load(IDeviceManagerSpi::class.java, MainService::class.java.classLoader).iterator()
        while (iterator.hasNext()) {
            deviceManager = iterator.next()
        }

        // Lite-mode changes are relayed only when Kolun is unsupported.
        if (!KolunDataChanelUtil.isSupportKolun()) {
            registerLiteNotifyFlow()
        }
    }

    /**
     * 注册极简模式监听，通知各服务切换服务级别
     */
    private fun registerLiteNotifyFlow() {
        liteNotifyJob = CoroutineScope(Dispatchers.Default).launch {
            // collectLatest cancels handling of an earlier value once a newer one arrives, so
            // plugins may see only the newest isClosed state.
            HealthNotifyManager.notifyFlow.collectLatest { isClosed ->
                LogUtil.logDebug("MainService#registerLiteNotifyFlow, isClosed: $isClosed")
                serviceLoader.forEach {
                    it.switchServiceLevel(isClosed, this@MainService)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("MainService onDestroy")
        serviceRunning = false
        liteNotifyJob?.cancel()
        liteNotifyJob = null
        // Uses the MediaControlUtil object as the same monitor onNotificationPosted uses, so a
        // controller cannot be registered while this teardown runs.
        synchronized(MediaControlUtil) {
            MediaControlUtil.remoteController?.let {
                (getSystemService(Context.AUDIO_SERVICE) as AudioManager).unregisterRemoteController(it)
                MediaControlUtil.remoteController = null
            }
        }
        serviceLoader.forEach {
            it.onDestroy(this)
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // Without a connected device the notification is dropped and no plugin sees it.
        deviceManager?.getConnectedDevice() ?: return
        LogUtil.logDebug("MainService onNotificationPosted sbn:$sbn")
        serviceLoader.forEach {
            it.onNotificationPosted(sbn)
            val context = hostService
            if (context != null) {
                synchronized(MediaControlUtil) {
                    try {
                        // This runs on every pass of the plugin loop; after a successful
                        // registration later passes only log, while a failed one is logged and
                        // retried on the next pass.
                        if (MediaControlUtil.remoteController != null) {
                            LogUtil.logDebug("WatchMediaControlUtil,mRemoteController != null")
                        } else {
                            LogUtil.logDebug("WatchMediaControlUtil,registerRemoteController")
                            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            val controller = RemoteController(context, RemoteMediaUpdateListener())
                            audioManager.registerRemoteController(controller)
                            MediaControlUtil.remoteController = controller
                        }
                    } catch (e: Exception) {
                        LogUtil.logError("WatchMediaControlUtil,Exception:$e")
                    }
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        serviceLoader.forEach {
            it.onStartCommand(intent, flags, startId)
        }
        val isKolunMode = KolunDataChanelUtil.isSupportKolun()
        LogUtil.logDebug(
            "MainService onStartCommand KolunDataChanelUtil.isSupportKolun():${isKolunMode}" +
                    ", (mIDeviceManagerSpi.getConnectedDevice() != null) = ${deviceManager?.getConnectedDevice() != null}"
        )

        // In Kolun mode the service is made sticky only if a device is connected at this call;
        // otherwise it is always sticky.
        if (KolunDataChanelUtil.isSupportKolun()) {
            return if (deviceManager?.getConnectedDevice() != null) {
                START_STICKY
            } else {
                START_NOT_STICKY
            }
        }
        return START_STICKY
    }

    override fun onRebind(intent: Intent) {
        LogUtil.logInfo("mainservice onRebind")
        super.onRebind(intent)
        serviceLoader.forEach {
            // Plugins get onBind again, but the binders they return are ignored here.
            it.onBind(intent)
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtil.logInfo("mainservice onUnbind")
        serviceLoader.forEach {
            it.onUnbind(intent)
        }
        // Returning true asks the system to call onRebind, not onBind, when clients bind again.
        return true
    }
}
