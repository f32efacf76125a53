/*
 * CardManager drives a sport widget card whose content follows a sport service and whose taps come
 * back as broadcasts. `init` finds an `ISportControlSpi` through `ServiceLoader`, registers a
 * not-exported receiver for the click action, and collects the service's state flow on an IO
 * scope; each emitted state picks a card through `showCard`. Buttons on the cards carry
 * PendingIntents from `createPendingIntent` that broadcast the tapped view id, and the receiver
 * turns that id into service commands and further `showCard` calls. The fields `currentView`,
 * `animationDuration`, `animating` and `pendingAction` link a pause or resume click to an animated
 * switch of the control card, holding back state updates until the animation delay has ended.
 */
package com.transsion.healthlife.remote

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.transsion.apiinvoke.invoke.ApiRequest
import com.transsion.apiinvoke.invoke.TypeValuePair
import com.transsion.common.oxygenbus.OxygenBusChannel
import com.transsion.common.oxygenbus.PushAnimWidgetsCallback
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.ActivityUtil.createLaunchIntent
import com.transsion.common.utils.format2
import com.transsion.healthlife.appwidegt.remote.R
import com.transsion.spi.common.Initialize
import com.transsion.spi.sport.ISportControlSpi
import et.AppContextHolder
import androidx.annotation.Keep
import java.util.ServiceLoader
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Keep
class CardManager : Initialize {
    /**
     * Filled by `init` with the last provider `ServiceLoader` returns; while it is null, clicks
     * are ignored.
     */
    internal var sportService: ISportControlSpi? = null
    /**
     * Non-null only after `init` has registered the receiver; the receiver ignores broadcasts
     * until then.
     */
    private var scope: CoroutineScope? = null
    /**
     * True from the moment an animation request is sent until its delay has run out; while it is
     * true, control-card updates from the collector are parked in `pendingAction`.
     */
    private var animating = false
    /**
     * The "before" frame built on a pause or resume click; the next control-card `showCard`
     * animates from it and then clears it.
     */
    private var currentView: RemoteViews? = null
    /**
     * Milliseconds: 400 after pause, 250 after resume; used both as the animation time sent to the
     * widget service and as the local delay.
     */
    private var animationDuration: Long = 0
    /**
     * Holds at most one deferred update, so a newer state replaces an older one and only the
     * latest is shown once the animation ends.
     */
    private var pendingAction: (() -> Unit)? = null
    private var lastClick: Pair<Int, Long>? = null
    private val clickAction: String = "com.transsion.healthlife.remote.click"
    /**
     * Timer that hides the detail card after 10 seconds; cancelled on every new state and when the
     * detail card is tapped.
     */
    private var sportJob: Job? = null

    private val clickReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (scope == null) return
            val service = sportService ?: return
            val id = intent.getIntExtra("id", -1)
            // Ignore repeated clicks on the same view within 250 ms
            lastClick?.let { (c, t) ->
                if (c == id && abs(t - SystemClock.elapsedRealtime()) <= 250) {
                    LogUtil.logInfo("click fast")
                    return
                }
            }
            // Recorded before the -1 check, so an intent without an id also resets the debounce.
            lastClick = Pair(id, SystemClock.elapsedRealtime())
            if (id == -1) return
            when (id) {
                R.id.ll_container -> {
                    // Stops the auto-hide timer before opening the detail screen and removing the
                    // widget.
                    sportJob?.cancel()
                    service.goToDetail(-1, context)
                    showCard(null, null)
                }

                R.id.rl_root -> {
                    context.startActivity(createLaunchIntent(context))
                }

                R.id.ic_stop -> {
                    reportClick("End")
                    // Stop does not finish the session; it only shows the confirm card, and FINISH
                    // is sent from `iv_confirm`.
                    showCard(ConfirmCardView::class.java, null)
                }

                R.id.ic_pause -> {
                    LogUtil.logInfo(" PAUSE")
                    reportClick("Pause")
                    val command = ISportControlSpi.SportCommand.PAUSE
                    // Built before the command is sent, so the control-card update that follows
                    // can animate from this frame.
                    currentView = SportWidgetFactory.RemoteViewsBuilder.buildRemoteViews(
                        context,
                        this@CardManager,
                        command.ordinal
                    )
                    animationDuration = 400
                    // An already paused service would produce no state change, so the control card
                    // is shown here to use the stored frame at once.
                    if (service.isPause()) {
                        LogUtil.logInfo("already in pause")
                        showCard(SportWidgetFactory::class.java, service.currentSportState)
                        return
                    }
                    service.sportControl(command, 1)
                }

                R.id.ic_resume -> {
                    LogUtil.logInfo(" RESUME")
                    reportClick("GoOn")
                    val command = ISportControlSpi.SportCommand.RESUME
                    currentView = SportWidgetFactory.RemoteViewsBuilder.buildRemoteViews(
                        context,
                        this@CardManager,
                        command.ordinal
                    )
                    animationDuration = 250
                    service.sportControl(command, 1)
                }

                R.id.iv_confirm -> {
                    reportClick("Endconfirm")
                    val command = ISportControlSpi.SportCommand.FINISH
                    // No card is pushed here; the card changes only when a later `showCard` call
                    // comes, such as one from the state collector.
                    service.sportControl(command, 0)
                }

                R.id.iv_cancel -> {
                    reportClick("Endcancel")
                    // Cancel returns to the control card while the service reports motion, and
                    // otherwise removes the widget.
                    if (service.isInMotion())
                        showCard(SportWidgetFactory::class.java, null)
                    else
                        showCard(null, null)
                }

            }
        }

    }

    /**
     * The view id is also the request code, so each button keeps its own PendingIntent; with one
     * shared action, equal request codes would make `FLAG_UPDATE_CURRENT` overwrite the id extra
     * of another button.
     */
    fun createPendingIntent(id: Int): PendingIntent {
        val intent = Intent().apply {
            action = clickAction
            putExtra("id", id)
        }
        return PendingIntent.getBroadcast(
            getAppContext(),
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onConfigurationChanged(application: Application, newConfig: Configuration) {

    }

    /**
     * A null class removes widget 1001; the confirm and detail classes build a layout and push it;
     * the control card is either animated from `currentView` or pushed directly; any other class
     * does nothing. `stateFlow` is read only for the detail card.
     */
    fun showCard(cl: Class<*>?, stateFlow: Pair<Int, ISportControlSpi.SportData?>?) {
        LogUtil.logInfo("showCard $cl")
        val remoteViews: RemoteViews
        if (cl == null) {
            OxygenBusChannel.deleteAchieveGoalWidget(1001, 0)
            return
        } else if (cl == ConfirmCardView::class.java) {
            ConfirmCardView()
            val context: Context = getAppContext()
            remoteViews = RemoteViews(context.packageName, R.layout.layout_confirm).apply {
                setOnClickPendingIntent(R.id.iv_confirm, createPendingIntent(R.id.iv_confirm))
                setOnClickPendingIntent(R.id.iv_cancel, createPendingIntent(R.id.iv_cancel))
            }
        } else if (cl == SportWidgetFactory::class.java) {
            // Passes -1 where a click passes a command ordinal, and gives up if the builder
            // returns null.
            remoteViews = SportWidgetFactory.RemoteViewsBuilder
                .buildRemoteViews(getAppContext(), this, -1)
                ?: return
            // Drops the update while an animation runs; parking it for later is done by the state
            // collector.
            if (animating) {
                return
            }
            // Animates only when a click has stored a "before" frame; without one the fresh views
            // are pushed directly below.
            currentView?.let {
                LogUtil.logInfo(" showCard SportControlView")
                animating = true
                val apiRequest = ApiRequest.Builder()
                    .channel("AssistantChannel")
                    .apiName("WidgetService")
                    .apiMethod("updateAnimationWidget")
                    .addParameter(TypeValuePair.create(RemoteViews::class.java, it))
                    .addParameter(TypeValuePair.create(RemoteViews::class.java, remoteViews))
                    .addParameter(TypeValuePair.create(Bundle::class.java, Bundle().apply {
                        putInt("widgetType", 1001)
                        putInt("priority", 13)
                        putInt("displayType", 0)
                        putLong("disappearTime", 1800000)
                        putLong("animationDisappearTime", animationDuration)
                    }))
                    .build()
                apiRequest.invokeAsync(PushAnimWidgetsCallback())

                // Clearing `currentView` stops the next update from animating again. After the
                // delay, `animating` is reset and the pending action is taken under the same lock
                // the collector uses, so a concurrent update is either parked and replayed here or
                // shown directly, never lost.
                scope?.launch(Dispatchers.Main.immediate) {
                    currentView = null
                    delay(animationDuration)
                    val action = synchronized(this@CardManager) {
                        animating = false
                        pendingAction.also { pendingAction = null }
                    }
                    action?.invoke()
                }
                return
            }
        } else if (cl == DetailCardView::class.java) {
            DetailCardView()
            val data = stateFlow?.second ?: return
            val context: Context = getAppContext()
            remoteViews = RemoteViews(context.packageName, R.layout.layout_detail).apply {
                setOnClickPendingIntent(R.id.ll_container, createPendingIntent(R.id.ll_container))
                // Distance divided by 1000 with two decimals, e.g. 5234 gives "5.23".
                setTextViewText(R.id.tv_detail_distance, format2("%.2f", data.distance / 1000f))
                val time = data.duration
                val hours = time / 3600
                val minutes = time / 60 % 60
                // For 3725 seconds: hours 1, minutes 62 % 60 = 2, seconds (3725 - 120 - 3600) % 60
                // = 5, shown as 01:02:05.
                val seconds = (time - minutes * 60 - hours * 3600) % 60
                setTextViewText(R.id.tv_detail_time, format2("%02d:%02d:%02d", hours, minutes, seconds))
                setImageViewResource(
                    R.id.iv_type,
                    when (data.type) {
                        0 -> R.drawable.walk
                        1 -> R.drawable.run
                        else -> R.drawable.cycling
                    }
                )
            }
            reportClick("Endpage")
        } else return
        // Reached by the confirm and detail cards, and by the control card when it is not
        // animating and has no stored frame.
        OxygenBusChannel.pushAllGoalsWidget(OxygenBusChannel, remoteViews)

    }

    /**
     * Runs under the instance lock; a repeated call loads no second service and registers nothing
     * while the scope is still active.
     */
    override fun init(application: Application) {
        LogUtil.logInfo("CardManager init")
        synchronized(this) {
            if (sportService == null) {
                val loader =
                    ServiceLoader.load(ISportControlSpi::class.java, this::class.java.classLoader)
                // If there are several providers, the last one wins.
                for (sport in loader) {
                    sportService = sport
                }
            }
            // After the scope has been cancelled, a later `init` registers the receiver again and
            // restarts both collectors.
            if (scope?.isActive != true) {
                ContextCompat.registerReceiver(
                    getAppContext(),
                    clickReceiver,
                    IntentFilter().apply {
                        addAction(clickAction)
                    },
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
                scope = CoroutineScope(Dispatchers.IO).apply {
                    launch {
                        // `collectLatest` cancels work for an older state when a new one arrives;
                        // `sportJob` runs in `scope` instead and is cancelled explicitly below.
                        sportService?.sportStateFlow?.collectLatest {
                            LogUtil.logInfo("SportStateFlow ${it.first}")
                            // Checked on each emission; when unsupported, the whole scope, this
                            // collector included, is cancelled and the receiver is unregistered.
                            if (!KolunDataChanelUtil.isSupportKolun()) {
                                scope?.cancel()
                                getAppContext().unregisterReceiver(clickReceiver)
                                return@collectLatest
                            }
                            sportJob?.cancel()
                            when (it.first) {
                                // State 1 shows the detail card for 10 seconds if the service has
                                // enough data, and otherwise removes the widget.
                                1 -> {
                                    if (sportService?.isDataEnough() == true) {
                                        showCard(DetailCardView::class.java, it)
                                        sportJob?.cancel()
                                        sportJob = scope?.launch {
                                            delay(10000)
                                            showCard(null, null)
                                        }
                                    } else {
                                        showCard(null, null)
                                    }
                                }

                                else -> {
                                    // Checking and parking under the lock pairs with the reset in
                                    // `showCard`, so an update cannot slip between the end of an
                                    // animation and its own check.
                                    val deferred = synchronized(this@CardManager) {
                                        if (animating)
                                            pendingAction = { showCard(SportWidgetFactory::class.java, it) }
                                        animating
                                    }
                                    if (!deferred)
                                        showCard(SportWidgetFactory::class.java, it)

                                }
                            }

                        }

                    }
                    launch {
                        sportService?.sportStartFlow?.collectLatest {
                            // Each emission of the start flow reports a "Start" event.
                            reportClick("Start")

                        }

                    }
                }
            }
        }

    }

    companion object {
        private fun getAppContext(): Application {
            return AppContextHolder.sApplication
        }

        /**
         * Every event is tagged with widget ID 1001, the same type used when pushing and deleting
         * the card.
         */
        fun reportClick(type: String) {
            OxygenBusChannel.sendAthenaEvent(
                "Aitips_SportControl_cl",
                Bundle().apply {
                    putString("action_type", type)
                    putString("widget_ID", "1001")
                })
        }
    }
}
