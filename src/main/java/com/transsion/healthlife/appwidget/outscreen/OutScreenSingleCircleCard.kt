/*
 * Shows one activity ring on a remote outer-screen card, with a colour, icon and completion text
 * that depend on the ring type. bindData reads a JSON reach state and a recommend flag from the
 * card's bundle and turns them into ring data. It then tells the stub view to add a click intent
 * and start its animation with a bundle built by toBundle. If the ring data cannot be resolved,
 * the card finishes itself. onClick and onRemoteViewLoaded use the same recommend flag to decide
 * whether to show the default card, keep the screen on and record the animation as played.
 */
package com.transsion.healthlife.appwidget.outscreen

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.google.gson.Gson
import com.transsion.common.manager.AnimationPlayManager
import com.transsion.common.oxygenbus.OxygenBusChannel
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.appwidget.BaseCard
import com.transsion.healthlife.appwidget.IRemoteInterface
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.appwidget.RecommendViewManager
import com.transsion.healthlife.appwidget.ThreeCircleData
import com.transsion.healthlife.appwidget.ThreeCircleSpi
import com.transsion.healthlife.appwidget.globalContext
import com.transsion.healthlife.appwidget.outscreen.customview.Constants
import com.transsion.healthlife.appwidget.outscreen.customview.OutScreenSingleCircleView
import com.transsion.healthlife.appwidget.utils.DataRepo
import com.transsion.healthlife.appwidget.utils.Utils
import com.transsion.secondaryhome.TranRemoteView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class OutScreenSingleCircleCard : BaseCard() {

    private var isFromRecommend = false
    private var mCircleReachStateJson: String? = null
    private var mCircleData: ThreeCircleSpi.CircleReachState? = null

    /**
     * When mCircleData is null, each read parses the stored JSON again, so callers get a freshly
     * built object every time.
     */
    private val circleData: ThreeCircleSpi.CircleReachState?
        get() = mCircleData ?: Gson().fromJson(
            mCircleReachStateJson, ThreeCircleSpi.CircleReachState::class.java
        )

    private var threeCircleData: ThreeCircleData? = null

    /**
     * A cached threeCircleData wins; otherwise the reach state's threeDataJson is converted
     * through DataRepo's convert extension, and a missing reach state gives null.
     */
    private val resolvedThreeCircleData: ThreeCircleData?
        get() = threeCircleData ?: circleData?.let {
            with(DataRepo) { it.threeDataJson.convert() }
        }

    override val customView: Class<*>
        get() = OutScreenSingleCircleView::class.java

    override fun bindData(remoteViews: IRemoteInterface) {
        // Set to true only once both the reach state and the ring data resolve; in every other
        // case the card calls finish().
        var isSuccess = false
        mData?.let { bundle ->
            mCircleReachStateJson = bundle.getString("data", "")
            isFromRecommend = bundle.getBoolean("isFromRecommend", false)
            circleData?.let { data ->
                resolvedThreeCircleData?.let {
                    isSuccess = true
                    (remoteViews.getRootRemoteView() as TranRemoteView).invokeStubView(
                        1, "addIntent", Utils.getCommonClickPendingIntent(R.id.three_circle)
                    )
                    (remoteViews.getRootRemoteView() as TranRemoteView).invokeStubView(
                        1, "startAnim", toBundle(it, data.type)
                    )
                }
            }

            if (!isSuccess) {
                finish()
            }
        }

        // This click handler is attached even when binding failed or mData was null. The card's
        // hashCode is the request code, so each instance gets its own broadcast, and
        // FLAG_UPDATE_CURRENT refreshes the extras on any matching intent.
        remoteViews.getRootRemoteView().setOnClickPendingIntent(
            R.id.one_circle,
            PendingIntent.getBroadcast(
                globalContext,
                hashCode(), Intent(RecommendViewManager.mClickAction).apply {
                    putExtra("id", R.id.one_circle)
                }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    private fun toBundle(data: ThreeCircleData, type: Int): Bundle {
        val viewPagerData = data.covertToViewPagerData()
        // Types 0, 1 and 2 each map to their own colour and icon. Any other type falls back to
        // type 2's values: type 5 gets #12D3EF and ic_time, but key_index is still set to 5.
        val mainColor = when (type) {
            0 -> Color.parseColor("#FF7108")
            1 -> Color.parseColor("#ABE60B")
            2 -> Color.parseColor("#12D3EF")
            else -> Color.parseColor("#12D3EF")
        }
        val iconRes = when (type) {
            0 -> R.drawable.ic_step
            1 -> R.drawable.ic_calories
            2 -> R.drawable.ic_time
            else -> R.drawable.ic_time
        }

        val bundle = Bundle()
        Constants.putData(bundle, viewPagerData)
        bundle.putInt(OutScreenSingleCircleView.key_color, mainColor)
        bundle.putInt(OutScreenSingleCircleView.key_icon, iconRes)
        bundle.putInt(OutScreenSingleCircleView.key_index, type)

        val text: String = globalContext.getString(R.string.complete)
        LogUtil.logInfo("send text $text")
        bundle.putString(OutScreenSingleCircleView.key_text, text)

        return bundle
    }

    override fun onClick(id: Int) {
        super.onClick(id)
        // For cards not opened from a recommendation, this waits 200 ms on the IO dispatcher and
        // then shows the default card with real-time ring data.
        if (id == R.id.three_circle) {
            if (!isFromRecommend) {
                mCoroutineScope.launch(Dispatchers.IO) {
                    delay(200)
                    navigation.showDefaultCard(Bundle().apply {
                        Constants.putData(this, DataRepo.getRealTimeThreeCircleData())
                    })
                }
            }
        } else if (id == R.id.one_circle) {
            // Reports the click, removes the achieve-goal widget, then destroys this card.
            Utils.sendCardClickAthena()
            OxygenBusChannel.deleteAchieveGoalWidget(1002, 1)
            onDestory()
        }
    }

    override fun onRemoteViewLoaded() {
        super.onRemoteViewLoaded()
        // Recommended cards skip keeping the screen on and skip recording the animation.
        if (isFromRecommend) {
            return
        }
        Utils.keepScreenOn(5000)
        LogUtil.logInfo("onRemoteViewLoaded $cardId,markAnimPlay")
        // The reach state is parsed again here. The ring type is marked as animated, and its goal
        // type is reported to AnimationPlayManager.
        mCoroutineScope.launch(Dispatchers.IO) {
            circleData?.let {
                ThreeCircleImpl.markAnimPlay(it.type)
                AnimationPlayManager.onAnimPlayed(ThreeCircleImpl.getGoalType(it.type))
            }
        }

    }
}
