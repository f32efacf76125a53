/*
 * Answers questions about the running app and opens its camera screen. showCameraNotification
 * relies on isAppForeground, which scans running processes for this package at foreground
 * importance, to choose between posting a notification and starting the camera activity.
 * isVersionSupported reports false only when the installed versionName is known to be older than a
 * four-part dotted string.
 */
package com.transsion.common.utils

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat
import com.transsion.common.R

object DeviceUtil {
    @JvmStatic
    fun isAppForeground(application: Application): Boolean {
        val activityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcessInfoList = activityManager.runningAppProcesses
        // Only a process whose name equals the package name counts, so the app's other processes
        // never make this true.
        for (appProcessInfo in appProcessInfoList) {
            if (appProcessInfo.processName == application.packageName
                && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                LogUtil.logVerbose("DeviceUtil, app is foreground")
                return true
            }
        }
        LogUtil.logVerbose("DeviceUtil, app is not foreground")
        return false
    }

    fun isVersionSupported(context: Context, supportVersion: String): Boolean {
        LogUtil.logInfo("DeviceUtil, supportVersion: $supportVersion")

        // Starts as true, so an empty string, one without a dot, or one without exactly four parts
        // (e.g. "1.2.3") skips the comparison and counts as supported.
        var support = true

        if (!TextUtils.isEmpty(supportVersion) && supportVersion.contains(".")) {
            val supportVersionArray = supportVersion.split(".")
            if (supportVersionArray.size != 4) {
                support = true
            } else {
                val currentVersion =
                    context.applicationContext.packageManager.getPackageInfo(
                        context.applicationContext.packageName,
                        0
                    ).versionName
                val currentVersionArray = currentVersion?.split(".")
                LogUtil.logInfo("DeviceUtil, currentVersionArray: $currentVersionArray")


                // Returns -1 when the installed name is null or older, 1 when newer and 0 when
                // equal. It returns 2 when the part counts differ or an installed part is not a
                // number. The first differing part decides.
                fun compareVersion(): Int {
                    if (currentVersionArray == null) return -1
                    if (currentVersionArray.size != supportVersionArray.size) return 2
                    return try {
                        for (i in currentVersionArray.indices) {
                            val currentVersionBit = currentVersionArray[i]
                            val supportVersionBit = supportVersionArray[i].toIntOrNull()

                            if (i == 2) {
                                //build version can't compare
                                continue
                            } else {
                                // A required part that is not a number is skipped rather than
                                // failing the check.
                                val supportVersionBitInt = supportVersionBit ?: continue
                                // A non-numeric installed part throws here, and the catch turns it
                                // into 2, which counts as supported.
                                if (currentVersionBit.toInt() < supportVersionBitInt) {
                                    return -1
                                } else if (currentVersionBit.toInt() > supportVersionBitInt) {
                                    return 1
                                }

                            }


                        }

                        return 0
                    } catch (e: Throwable) {
                        2
                    }
                }


                val result = compareVersion()
                LogUtil.logInfo("DeviceUtil, result: $result")
                // Only -1 blocks; 1, 0 and 2 all count as supported.
                support = result != -1
            }
        }
        return support
    }




    @JvmStatic
    fun showCameraNotification(application: Application) {
        // Android 10 and later restrict activity starts from the background, so there the camera
        // screen is offered through a high-importance notification. Otherwise it is started at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isAppForeground(application)) {
            val name = application.getString(R.string.app_name)
            val channel =
                NotificationChannel(
                    "health_device_camera_new",
                    name,
                    NotificationManager.IMPORTANCE_HIGH,
                )
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
            LogUtil.logVerbose("DeviceUtil, create notification channel")

            val intent = Intent()
            intent.setClassName(
                application.getPackageName(),
                "com.transsion.module.device.view.activity.CameraActivity",
            )
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val text = application.getString(R.string.health_take_picture_hint)
            val notificationBuilder =
                createNotification(
                    application,
                    "health_device_camera_new",
                )
            notificationBuilder.setContentTitle(name)
            notificationBuilder.setContentText(text)

            val bigStyle = NotificationCompat.BigTextStyle()
            bigStyle.bigText(text)
            notificationBuilder.setStyle(bigStyle)
            notificationBuilder.setTicker(name)
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    application,
                    100,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE,
                ))
            val notification = notificationBuilder.build()
            // The fixed id 4353 means a new call replaces any camera notification still shown
            // instead of adding another.
            NotificationManagerCompat.from(application).notify(4353, notification)
        } else {
            // NEW_TASK is needed because an Application context starts the activity; setPackage
            // keeps the action inside this app.
            val intent = Intent("com.transsion.healthlife.device.CAMERA")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage(application.getPackageName())
            application.startActivity(intent)
        }
    }
}
