/*
 * Foreground service that keeps a sport recording alive behind an ongoing notification showing
 * start time, distance, duration and calories, with pause/resume and close buttons. Control codes
 * arrive two ways: broadcasts from the notification buttons reach stateReceiver, and intents come
 * from OutputSportState.locationFlow, collected on the main thread from onCreate. Both paths go to
 * handleStateChange, which drives the lazily created LocalServiceBinder. onStartCommand creates
 * the channel, registers the receiver and goes foreground. onDestroy undoes this in reverse and
 * clears the binder's shared ViewModelStore.
 */
package com.transsion.module.sport.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.transsion.common.step.HealthNotifyManager
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.createNotification
import com.transsion.common.utils.format2
import com.transsion.module.sport.R
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.utils.formatDuration
import com.transsion.module.sport.view.SportRunningRecordActivity
import com.transsion.watchute.WatchCameraCallback

import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LocationUpdateService : Service() {
    /**
     * Created in onCreate and cancelled in onDestroy; it is null before onCreate runs.
     */
    private var job: CoroutineScope? = null

    /**
     * Registered as not exported in onStartCommand, so only broadcasts from this app, such as the
     * notification's buttons, reach it.
     */
    val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            handleStateChange(this@LocationUpdateService, intent)
        }
    }

    /**
     * Re-posting under id 8195, the same id used by startForeground before S and by every cancel
     * call, replaces the current notification in place.
     */
    fun updateNotification() {
        notificationManagerLazy.value.notify(8195, buildNotification(binder))
    }

    /**
     * Small and big layouts are chosen by HealthNotifyManager.isOsFifteenSupported(), then filled
     * from binder.recordEntity and binder.state.
     */
    private fun buildNotification(binder: LocalServiceBinder): Notification {
        val runRecordIntent = Intent(this, SportRunningRecordActivity::class.java)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, runRecordIntent, PendingIntent.FLAG_IMMUTABLE)
        val isSupportRule = HealthNotifyManager.isOsFifteenSupported()
        val remoteViews = RemoteViews(
            packageName,
            if (isSupportRule) {
                R.layout.sport_step_run_notification_os_fifteen
            } else {
                R.layout.sport_step_run_notification
            }
        )
        // Off the OS-fifteen path the big view is the same object as the small one, so each paired
        // setter below writes the same view twice.
        val bigRemoteViews = if (isSupportRule) {
            RemoteViews(
                packageName,
                R.layout.sport_step_run_notification_os_fifteen_big
            )
        } else {
            remoteViews
        }
        val record = binder.recordEntity
        val calendar = GregorianCalendar()
        calendar.time = Date(record.mStartTime)
        // With Locale.US a start time of 14:05 is shown as "02:05PM".
        val time = SimpleDateFormat("hh:mma", Locale.US).format(calendar.time)
        val distance =
            "${getString(R.string.sport_motion_distance_desc)} ${"%.2f".format2(record.totalDistanceKM)} ${getString(R.string.common_km)}"
        val calText = getString(R.string.common_kcal)
        // Duration text, four spaces, then the calories through %d, with the kcal label appended.
        val info = "%s    %d $calText"
            .format2(record.mDurationInSecond.formatDuration(), record.mCalories)
        bigRemoteViews.setTextViewText(R.id.tv_time, time)
        remoteViews.setTextViewText(R.id.tv_time, time)
        bigRemoteViews.setTextViewText(R.id.tv_distance, distance)
        remoteViews.setTextViewText(R.id.tv_distance, distance)
        remoteViews.setTextViewText(R.id.tv_time_cal, info)
        bigRemoteViews.setTextViewText(R.id.tv_time_cal, info)

        // State 2 is shown as paused, so the button offers "play"; any other state shows "pause".
        // Only the OS-fifteen play icon has a right-to-left variant.
        val pause = binder.state == 2
        val pauseDrawable = if (pause) {
            if (isSupportRule) {
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
                    R.drawable.sport_ic_notify_play_os_fifteen_r
                else
                    R.drawable.sport_ic_notify_play_of_fifteen
            } else {
                R.drawable.sport_ic_notify_play
            }
        } else {
            if (isSupportRule) {
                R.drawable.sport_ic_notify_pause_os_fifteen
            } else {
                R.drawable.sport_ic_notify_pause
            }
        }
        remoteViews.setImageViewResource(R.id.btn_pause_or_resume, pauseDrawable)
        bigRemoteViews.setImageViewResource(R.id.btn_pause_or_resume, pauseDrawable)

        // Pause and cancel intents share one action and differ only in extras, which PendingIntent
        // matching ignores, so request codes 1 and 2 keep them apart.
        val pauseIntent =
            Intent(MOTION_NOTIFY_ACTION).setPackage(packageName).putExtra(
                MOTION_NOTIFY_ACTION_EXTRA_KEY_ACTION_CHANGE,
                STATE_CHANGE_ACTION_PAUSE_OR_RESUME
            )
        val pausePendingIntent = PendingIntent.getBroadcast(
            this,
            1,
            pauseIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Code 6 only cancels the notification; handleStateChange leaves the recording running.
        val cancelIntent = Intent(MOTION_NOTIFY_ACTION)
            .setPackage(packageName)
            .putExtra(
                MOTION_NOTIFY_ACTION_EXTRA_KEY_ACTION_CHANGE,
                STATE_CHANGE_ACTION_CLEAR_NOTIFICATION
            )
        val cancelPendingIntent = PendingIntent.getBroadcast(
            this,
            2,
            cancelIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // The pause button is wired on both remoteViews and bigRemoteViews.
        remoteViews.setOnClickPendingIntent(R.id.btn_pause_or_resume, pausePendingIntent)
        bigRemoteViews.setOnClickPendingIntent(R.id.btn_pause_or_resume, pausePendingIntent)

        // Tapping the body opens SportRunningRecordActivity; ongoing means the user cannot swipe
        // the notification away.
        val builder = createNotification(this, CHANNEL_LOCATION_SERVICE_NEW).apply {
            setContentIntent(pendingIntent)
            setOngoing(true)
            setWhen(System.currentTimeMillis())
        }
        // On the OS-fifteen path the close button exists only on the big view, and the small
        // view's time field counts relative to now.
        if (isSupportRule) {
            bigRemoteViews.setOnClickPendingIntent(R.id.iv_close, cancelPendingIntent)
            remoteViews.setLong(
                com.transsion.common.R.id.time, "setTime", System.currentTimeMillis()
            )
            remoteViews.setBoolean(
                com.transsion.common.R.id.time, "setShowRelativeTime", true
            )
            builder.setCustomContentView(remoteViews)
            builder.setCustomBigContentView(bigRemoteViews)
        } else {
            remoteViews.setOnClickPendingIntent(R.id.iv_close, cancelPendingIntent)
            // From Android S the layout's own title row is hidden, because
            // DecoratedCustomViewStyle has the system draw the header around the custom view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                remoteViews.setViewVisibility(R.id.rl_title, View.GONE)
                builder.setCustomContentView(remoteViews)
                builder.setCustomBigContentView(remoteViews)
                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
            } else {
                builder.setCustomContentView(remoteViews)
            }
        }
        return builder.build()
    }

    private val service = this

    /**
     * Binding is refused (null) unless the intent carries an extra keyed by the simple name
     * "LocationUpdateService". On success OutputSportState is added to the binder's listeners.
     */
    override fun onBind(intent: Intent): IBinder? {
        LogUtil.logInfo("LocationUpdateService onBind")
        if (!intent.hasExtra(LocationUpdateService::class.java.simpleName)) return null
        binder.listeners.add(OutputSportState)
        return binder
    }

    /**
     * collectLatest cancels the handling of an earlier intent if a new one arrives before it
     * finishes; collection stops when job is cancelled in onDestroy.
     */
    override fun onCreate() {
        job = CoroutineScope(Dispatchers.Main).also {
            it.launch {
                OutputSportState.locationFlow.collectLatest { intent ->
                    handleStateChange(this@LocationUpdateService, intent)
                }
            }
        }
    }

    /**
     * Each start re-creates the channel, which is harmless for an existing id. It also registers
     * the receiver and attempts foreground, logging failures rather than throwing.
     * START_NOT_STICKY means the system will not restart the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val channelName = getString(R.string.sport_title)
        NotificationChannel(
            CHANNEL_LOCATION_SERVICE_NEW,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            setShowBadge(false)
        }.let(notificationManagerLazy.value::createNotificationChannel)
        val intentFilter = IntentFilter().apply {
            addAction(MOTION_NOTIFY_ACTION)
        }
        ContextCompat.registerReceiver(this, stateReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        val notification = buildNotification(binder)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                ForegroundServiceHelper.startForegroundNotification(this, notification)
                LogUtil.logInfo("LocationUpdateService startForeground >= S")
            } catch (e: Exception) {
                LogUtil.logError("LocationUpdateService error:" + e.message)
            }
        } else {
            LogUtil.logInfo("LocationUpdateService startForeground < S")
            try {
                service.startForeground(8195, notification)
            } catch (e: Exception) {
                LogUtil.logError("LocationUpdateService 1 error:" + e.message)
            }
        }

        // These flags are set even when the foreground call above failed.
        OutputSportState.isActive = true
        HealthNotifyManager.setServiceNotifying(true)

        return START_NOT_STICKY
    }

    /**
     * Returning true makes the system call onRebind on later bindings instead of onBind.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        LogUtil.logInfo("LocationUpdateService onUnbind")
        return true
    }

    /**
     * Flags are cleared first, then the notification is cancelled, and only afterwards are the
     * recording stopped and reset and listeners detached.
     */
    override fun onDestroy() {
        HealthNotifyManager.setServiceNotifying(false)
        OutputSportState.isActive = false
        try {
            // unregisterReceiver throws if the receiver was never registered, as when the service
            // was only bound and onStartCommand never ran.
            unregisterReceiver(stateReceiver)
        } catch (e: Throwable) {
            LogUtil.logInfo("unregisterReceiver failed")
        }
        LogUtil.logInfo("onUnbind")
        notificationManagerLazy.value.cancel(8195)
        binder.stopRecord()
        binder.resetState()
        binder.listeners.remove(OutputSportState)
        // This store is reached through the LocalServiceBinder companion, so clearing it affects
        // every user of that owner.
        LocalServiceBinder.viewModelStoreOwner.viewModelStore.clear()

        // Passing true also removes the foreground notification.
        service.stopForeground(true)
        job?.cancel()
    }

    companion object {
        const val CHANNEL_LOCATION_SERVICE_NEW = "CHANNEL_LOCATION_SERVICE_NEW"
        const val MOTION_NOTIFY_ACTION = "com.transsion.healthlife.motion_notify_action"
        const val MOTION_NOTIFY_ACTION_EXTRA_KEY_ACTION_CHANGE =
            "com.transsion.healthlife.extra_key_state_change"
        const val MOTION_NOTIFY_ACTION_EXTRA_KEY_ACTION_FROM =
            "com.transsion.healthlife.extra_key_from"

        /**
         * Codes carried in the MOTION_NOTIFY_ACTION_EXTRA_KEY_ACTION_CHANGE extra; 0 is the
         * default when the extra is missing and is ignored.
         */
        const val STATE_CHANGE_ACTION_PAUSE_OR_RESUME = 1
        const val STATE_CHANGE_ACTION_PAUSE = 2
        const val STATE_CHANGE_ACTION_RESUME = 3
        const val STATE_CHANGE_ACTION_STOP = 4
        const val STATE_CHANGE_ACTION_STOP_SMART = 5
        const val STATE_CHANGE_ACTION_CLEAR_NOTIFICATION = 6

        /**
         * Static so that the receiver and the flow collector can both share it; it acts only on
         * the given service's binder.
         */
        private fun handleStateChange(service: LocationUpdateService, intent: Intent) {
            val state = intent.getIntExtra(MOTION_NOTIFY_ACTION_EXTRA_KEY_ACTION_CHANGE, 0)
            LogUtil.logInfo("onReceive $state")
            when (state) {
                STATE_CHANGE_ACTION_PAUSE -> {
                    service.binder.pauseRecord()
                }

                STATE_CHANGE_ACTION_PAUSE_OR_RESUME -> {
                    // Only state 3 is treated as running and gets paused; any other state resumes,
                    // so from state 2 (paused) a press resumes.
                    if (service.binder.state == 3) {
                        service.binder.pauseRecord()
                    } else {
                        service.binder.resumeRecord()
                    }
                }

                STATE_CHANGE_ACTION_RESUME -> {
                    service.binder.resumeRecord()
                }

                // Stop pauses first, then sets state 4 and notifies listeners through onStopped
                // directly instead of calling stopRecord.
                STATE_CHANGE_ACTION_STOP -> {
                    service.binder.pauseRecord()
                    service.binder.apply {
                        this.state = 4
                        listeners.forEach { it.onStopped(this, this.state) }
                    }
                }

                // A missing "from" extra reads as -1, so isFresh is true for every source except
                // 0. For example from = 0 gives false, and from = 1 or a missing extra gives true.
                STATE_CHANGE_ACTION_STOP_SMART -> {
                    val from = intent.getIntExtra(MOTION_NOTIFY_ACTION_EXTRA_KEY_ACTION_FROM, -1)
                    service.binder.isFresh = from != 0
                    service.binder.stopRecord()
                }

                // Only the notification is removed; the binder and the service's foreground state
                // are left untouched.
                STATE_CHANGE_ACTION_CLEAR_NOTIFICATION -> {
                    LogUtil.logInfo("clearNotification")
                    service.notificationManagerLazy.value.cancel(8195)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Created on first access, which may be in buildNotification or onBind, whichever comes first.
     */
    private val binderLazy: Lazy<LocalServiceBinder> = lazy { LocalServiceBinder(this, this) }

    val binder
        get() = binderLazy.value

    val notificationManager get() = notificationManagerLazy.value

    /**
     * Resolved on first use so the system service is fetched only once the Service has a context.
     */
    private val notificationManagerLazy: Lazy<NotificationManager> =
        lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }
}
