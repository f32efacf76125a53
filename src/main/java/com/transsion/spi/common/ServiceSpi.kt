/*
 * Lets a module follow an app-level Service's lifecycle (create, start command, bind, unbind,
 * destroy) and also receive posted status-bar notifications, music play state and a high or low
 * service level switch.
 */
package com.transsion.spi.common

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.service.notification.StatusBarNotification

/**
 * @usage：指定在app级别service生命周期接口
 */
interface ServiceSpi {

    fun onNotificationPosted(sbn: StatusBarNotification?)

    fun onCreate(service: Service)

    fun onStartCommand(intent: Intent?, flags: Int, startId: Int)

    fun onDestroy(service: Service)

    fun switchServiceLevel(isHigh: Boolean,service: Service)

    fun onMusicPlayState(isPlay: Boolean)

    fun onUnbind(intent: Intent?)

    fun onBind(intent: Intent):IBinder?
}
