/*
 * Shows the current workout's calories, duration and distance, read from mData as sport data, in a
 * detail card. Tapping the container switches to card 1 and passes it an action string. Creating
 * the card starts a timer on mCoroutineScope. After 4 seconds the timer sends a secondary home
 * scene update, and after 1 more second it shows the default card.
 */
package com.transsion.healthlife.appwidget.outscreen

import android.os.Bundle
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.healthlife.appwidget.IRemoteInterface
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.appwidget.outscreen.customview.Constants
import com.transsion.secondaryhome.traffic.client.SecondaryHomeLink
import com.transsion.spi.sport.ISportControlSpi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OutScreenSportDetailCard : BaseSportCard() {
    override val layoutId: Int
        get() = R.layout.layout_sport_detail

    override fun bindData(remoteViews: IRemoteInterface) {
        remoteViews.getRootRemoteView().addOnClickView(R.id.ll_container)

        // When mData does not parse as SportData, nothing is set and the views keep their
        // previous text.
        Constants.parseData(mData, ISportControlSpi.SportData::class.java)?.run {
            remoteViews.getRootRemoteView().setTextViewText(R.id.tv_calories, "%d".format2(calories))
            // The duration is divided by 60 and printed with %d, so 125 shows as 2 and any
            // negative result shows as 0.
            remoteViews.getRootRemoteView().setTextViewText(
                R.id.tv_duration,
                "%d".format2((duration / 60).coerceAtLeast(0)),
            )
            // The distance is divided by 1000 and printed with two decimals, so 1234 shows as
            // "1.23".
            remoteViews.getRootRemoteView().setTextViewText(
                R.id.tv_distance,
                "%.2f".format2(distance.toFloat() / 1000),
            )
        }
    }

    override fun onClick(resId: Int) {
        // The action string goes in the bundle under the key "action" for card 1 to read.
        navigation.changeToCard(1, Bundle().apply { putString("action", "com.transsion.healthlife.widgetClick.OpenApp_sport") })
    }

    override fun onCreate() {
        super.onCreate()
        // After a delay, update the secondary home scene and fall back to the default card
        mCoroutineScope.launch {
            // The default card appears about 5 seconds after onCreate, once both delays have
            // passed.
            delay(4000)
            LogUtil.logInfo("sceneUpdate out")
            SecondaryHomeLink.getInstance().sceneUpdate("feature_healthlife", 1)
            delay(1000)
            navigation.showDefaultCard()
        }
    }
}
