/*
 * Builds the RemoteViews for a sport-control widget card from the current sport state held by the
 * CardManager's sport service. The param command code and whether the sport is running decide
 * which control icons or progress bars are visible. Click PendingIntents from cardManager are then
 * attached to the root and the three icons. When the state carries data, the elapsed time and
 * distance texts are filled in.
 */
package com.transsion.healthlife.remote

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.transsion.common.utils.format2
import com.transsion.healthlife.appwidegt.remote.R
import com.transsion.spi.sport.ISportControlSpi

class SportWidgetFactory {
    object RemoteViewsBuilder {
        @JvmStatic
        fun buildRemoteViews(
            context: Context,
            cardManager: CardManager,
            param: Int
        ): RemoteViews? {

            // The elvis returns null when either sportService or its currentSportState is null, so
            // callers get no views to push in that case.
            val currentSportState = cardManager.sportService?.currentSportState ?: return null
            return SportWidgetFactory().run {
                RemoteViews(
                    context.packageName,
                    R.layout.layout_control
                ).apply {
                    // State 3 is the running state: only pause is offered then
                    val isRunning = currentSportState.first == 3
                    // param is matched against SportCommand ordinals; any code other than -1 and
                    // PAUSE's ordinal lands in the else branch.
                    when (param) {

                        // -1: no command pending, show the control icons
                        -1 -> {
                            setViewVisibility(R.id.pb_pause, View.INVISIBLE)
                            setViewVisibility(R.id.pb_resume, View.INVISIBLE)
                            if (isRunning) {
                                setViewVisibility(R.id.ic_pause, View.VISIBLE)
                                setViewVisibility(R.id.ic_resume, View.INVISIBLE)
                                setViewVisibility(R.id.ic_stop, View.INVISIBLE)
                            } else {
                                setViewVisibility(R.id.ic_pause, View.INVISIBLE)
                                setViewVisibility(R.id.ic_resume, View.VISIBLE)
                                setViewVisibility(R.id.ic_stop, View.VISIBLE)
                            }
                        }

                        // While a pause is pending, every icon is hidden and only the pause
                        // progress bar shows, so no further control can be tapped.
                        ISportControlSpi.SportCommand.PAUSE.ordinal -> {

                            setViewVisibility(R.id.ic_pause, View.INVISIBLE)
                            setViewVisibility(R.id.ic_resume, View.INVISIBLE)
                            setViewVisibility(R.id.ic_stop, View.INVISIBLE)

                            setViewVisibility(R.id.pb_pause, View.VISIBLE)
                            setViewVisibility(R.id.pb_resume, View.INVISIBLE)


                        }


                        else -> {
                            // Any other pending command hides all icons and shows the resume
                            // progress bar instead.
                            setViewVisibility(R.id.ic_pause, View.INVISIBLE)
                            setViewVisibility(R.id.ic_resume, View.INVISIBLE)
                            setViewVisibility(R.id.ic_stop, View.INVISIBLE)
                            setViewVisibility(R.id.pb_resume, View.VISIBLE)
                            setViewVisibility(R.id.pb_pause, View.INVISIBLE)
                        }


                    }


                    // Click intents are attached on every build, even to icons that are currently
                    // invisible, so each refresh keeps all targets wired.
                    setOnClickPendingIntent(
                        R.id.rl_root,
                        cardManager.createPendingIntent(R.id.rl_root)
                    )
                    setOnClickPendingIntent(
                        R.id.ic_pause,
                        cardManager.createPendingIntent(R.id.ic_pause)
                    )
                    setOnClickPendingIntent(
                        R.id.ic_resume,
                        cardManager.createPendingIntent(R.id.ic_resume)
                    )
                    setOnClickPendingIntent(
                        R.id.ic_stop,
                        cardManager.createPendingIntent(R.id.ic_stop)
                    )

                    // Time and distance are set only when the state's second element is non-null;
                    // otherwise the layout's default texts remain.
                    currentSportState.second?.let {
                        // duration is split as seconds, e.g. 3725 gives 3725/3600=1 hour,
                        // (3725/60)%60=2 minutes, and 3725-120-3600=5 seconds, shown as
                        // "01:02:05".
                        setTextViewText(
                            R.id.tv_time, format2(
                                "%02d:%02d:%02d",
                                it.duration / 3600,
                                (it.duration / 60) % 60,
                                (it.duration - ((it.duration / 60) % 60) * 60 - (it.duration / 3600) * 3600) % 60
                            )
                        )
                        // distance is divided by 1000 and shown to two decimals, e.g. 1234 becomes
                        // "1.23".
                        setTextViewText(R.id.tv_distance, format2("%.2f", it.distance.div(1000f)))
                    }
                }
            }


        }
    }
}
