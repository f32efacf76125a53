/*
 * Plays the three-ring animation in a VapPlayView stub and closes itself 5 seconds later, the same
 * length of time the screen is kept on. When the view loads, it marks the animation as played for
 * 3, reports its goal type to AnimationPlayManager and sends an analytics event. A tap on the
 * player shows the default card with real-time three-ring data.
 */
package com.transsion.healthlife.appwidget.outscreen

import android.os.Bundle
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.manager.AnimationPlayManager
import com.transsion.healthlife.appwidget.BaseCard
import com.transsion.healthlife.appwidget.IRemoteInterface
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.appwidget.outscreen.customview.Constants
import com.transsion.healthlife.appwidget.outscreen.customview.VapPlayView
import com.transsion.healthlife.appwidget.utils.DataRepo
import com.transsion.healthlife.appwidget.utils.Utils
import com.transsion.secondaryhome.TranRemoteView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Card that plays the three-ring animation
 */
class OutScreenThreeCircleAnimCard : BaseCard() {

    var playSound = false
    override val layoutId: Int
        get() = R.layout.three_circle_anim

    override fun bindData(remoteViews: IRemoteInterface) {
        // This timer ends the card after 5 seconds whether or not the user taps.
        mCoroutineScope.launch {
            delay(5000)
            finish()
        }
    }

    override fun onClick(resId: Int) {
        super.onClick(resId)
        if (resId == hashCode()) {
            CoroutineScope(Dispatchers.IO).launch {
                // This runs on Dispatchers.IO, so the ring data is read off the main thread. The
                // bundle passes the key_three_circle_anim flag to the default card as false.
                navigation.showDefaultCard(Bundle().apply {
                    Constants.putData(this, DataRepo.getRealTimeThreeCircleData())
                    putBoolean("key_three_circle_anim", false)
                })
            }
        }
    }

    override fun onCreateView(remoteViews: IRemoteInterface) {
        super.onCreateView(remoteViews)
        val tranRemoteView = remoteViews.getRootRemoteView() as TranRemoteView
        // The stub class must be set before invokeStubView, because that call runs startVapPlay on
        // a VapPlayView.
        tranRemoteView.setViewStubClass(R.id.vap_player, VapPlayView::class.java.name)
        val dataBundle = Utils.getCommonClickPendingIntent(hashCode())
        tranRemoteView.invokeStubView(R.id.vap_player, "startVapPlay", dataBundle)
    }

    override fun onRemoteViewLoaded() {
        super.onRemoteViewLoaded()
        Utils.keepScreenOn(5000L)
        CoroutineScope(Dispatchers.IO).launch {
            // getGoalType(3) is called twice: once for AnimationPlayManager and once for the
            // event's "type" value.
            ThreeCircleImpl.markAnimPlay(3)
            val second = ThreeCircleImpl.getGoalType(3)
            AnimationPlayManager.onAnimPlayed(second)
            val bundle = Bundle()
            bundle.putString("type", ThreeCircleImpl.getGoalType(3))
            BaseLibLogger.INSTANCE.log("sendAthenaData:health_vitality_rings_animation_show")
            AthenaSender.sendAthenaData("health_vitality_rings_animation_show", bundle)
        }

    }
}
