/*
 * Pushes a goal-remind card and a single-circle card over OxygenBusChannel when a circle goal is
 * reached, and routes clicks on them back to the cards. init registers a receiver for mClickAction
 * and collects the circle-reach flow. On Android P or later, each emission is checked on an IO
 * coroutine. Unless the card is showing or the goal animation has played, mPushCards is refilled
 * with the two new cards, and their root views are pushed out. Click broadcasts carry an id that
 * is forwarded to every card in mPushCards.
 */
package com.transsion.healthlife.appwidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.transsion.common.oxygenbus.OxygenBusChannel
import com.transsion.common.step.LocalGoalDetector
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.appwidget.outscreen.ThreeCircleImpl
import com.transsion.healthlife.appwidget.outscreen.customview.Constants
import com.transsion.healthlife.appwidget.utils.Utils
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex

object RecommendViewManager {
    var mInit = false
    /**
     * IO push coroutines change this set while the receiver iterates it; copy-on-write iteration
     * works on a snapshot, so neither side throws ConcurrentModificationException.
     */
    val mPushCards = CopyOnWriteArraySet<BaseCard>()

    /**
     * Built from the package name and shared by the receiver filter and the card bundle, so clicks
     * from the pushed card reach this receiver.
     */
    val mClickAction = "${globalContext.packageName}.remote.RecommendViewManager"

    val mutex = Mutex()

    suspend fun init() {
        if (mInit) return

        mutex.lock()
        mInit = true

        ContextCompat.registerReceiver(
            globalContext,
            mViewReceiver, IntentFilter().apply {
                addAction(mClickAction)
            }, ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Built from the caller's coroutineContext, so the collector is a child of the caller's
        // job and is cancelled with that job.
        CoroutineScope(coroutineContext).launch {
            ThreeCircleImpl.getCircleReachFlow().collectLatest {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Runs in its own IO scope, so collectLatest cancelling the block on a newer
                    // emission does not stop a push already under way.
                    CoroutineScope(Dispatchers.IO).launch {
                        val visible = Utils.isCurrentCardShowing()
                        val played = LocalGoalDetector.hasPlayedGoalAnimation(ThreeCircleImpl.getGoalType(it.type))
                        LogUtil.logInfo("getCircleReachFlow hasPlayedGoalAnimation= $played,visible = $visible")
                        // Nothing to push while the card is on screen or the goal animation was already played
                        if (visible || played) {
                            return@launch
                        }
                        // Cards from an earlier push are dropped so that clicks reach only the
                        // pair built next.
                        mPushCards.clear()
                        // Type 3 is replaced by typeConvert of the stored goal value for "all";
                        // other types pass through unchanged.
                        val type = if (it.type == 3) ThreeCircleImpl.typeConvert(LocalGoalDetector.getGoalValue("all")) else it.type
                        LogUtil.logInfo("type is $type")
                        val card = RemoteCardFactory.createCardViewData(
                            7,
                            IRemoteInterface.getRemote(),
                            Bundle().apply {
                                putInt("data", type)
                                putString("com.transsion.healthlife.widgetClick", mClickAction)
                            }
                        )
                        // Only this card gets the destroy listener; card1 stays in the set until
                        // the next clear.
                        card.mDestroyListener = mDestroyListener
                        mPushCards.add(card)
                        val card1 = RemoteCardFactory.createCardViewData(
                            6,
                            IRemoteInterface.getRemote(),
                            Bundle().apply {
                                putBoolean("isFromRecommend", true)
                                Constants.putData(this, it)
                            }
                        )
                        OxygenBusChannel.pushAchieveGoalWidget(
                            1002,
                            1,
                            ThreeCircleImpl.getGoalType(type),
                            13,
                            arrayListOf(
                                (card.remoteViews.getRootRemoteView() as RemoteViews),
                                (card1.remoteViews.getRootRemoteView() as RemoteViews)
                            )
                        )
                        mPushCards.add(card1)
                    }
                }
            }
        }

        mutex.unlock()
    }

    /**
     * Removes a destroyed card from the set and detaches itself, so that card cannot invoke it
     * again.
     */
    private val mDestroyListener: (card: BaseCard) -> Unit = {
        mPushCards.remove(it)
        it.mDestroyListener = null
    }


    private val mViewReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                LogUtil.logInfo("RecommendViewManager onReceive ${intent.action}")
                when(it.action) {
                    mClickAction -> {
                        val index = it.getIntExtra("id", -1)
                        LogUtil.logInfo("RecommendViewManager id $index")
                        // A missing id yields -1, so it is ignored along with 0.
                        if (index > 0) {
                            onViewClick(index)
                        }
                    }
                }
            }
        }

    }

    private fun onViewClick(id: Int) {
        LogUtil.logInfo("onViewClick ${mPushCards.size}")
        mPushCards.forEach {
            it.onClick(id)
        }
    }
}
