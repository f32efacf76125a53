/*
 * Turns this app's own widget broadcasts into coroutine flows. init registers one receiver on
 * globalContext for five actions. Each delivery is re-emitted on the main dispatcher into one of
 * four shared flows, chosen by action, for collectors to subscribe to. detstroyInit unregisters
 * the same receiver. If globalContext has not been set, the lateinit access throws inside
 * runCatching, and the exception is swallowed, so registration silently does not happen.
 */
package com.transsion.healthlife.appwidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CommonViewReceiver {

    /**
     * Unregistering a receiver that is not registered throws, and runCatching swallows that, so
     * repeated or early teardown has no effect.
     */
    fun detstroyInit() {
        runCatching {
            globalContext.unregisterReceiver(mBrocast)
        }
    }

    /**
     * These flows have no replay and no buffer. A value emitted with no collector is dropped, and
     * with collectors emit suspends until all of them take it.
     */
    val mClickEventFlow = MutableSharedFlow<Pair<Int, Bundle?>>()//点击事件
    val mRemoteViewReadyFlow = MutableSharedFlow<Int>()//视图加载完成
    val mRemoteAnimEndFlow = MutableSharedFlow<Int>()//动画
    val mRemoteViewVisible = MutableSharedFlow<Boolean>()//展示状态


    private val mBrocast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtil.logInfo(" onReceive ${intent.action}")
            val id = intent.getIntExtra("id", -1)
            // Each broadcast starts its own coroutine in a new main-dispatcher scope that nothing
            // cancels, so emissions are not tied to this object's teardown.
            CoroutineScope(Dispatchers.Main).launch {
                when (intent.action) {
                    "com.transsion.healthlife.widgetClick.lifecycle" -> {
                        // Here the "id" extra holds a Lifecycle.Event ordinal. Only ON_RESUME and
                        // ON_STOP change state, and any other event or a missing extra (-1) is
                        // ignored.
                        val lifeCycleItem = intent.getIntExtra("id", -1)
                        if (lifeCycleItem == Lifecycle.Event.ON_RESUME.ordinal) {
                            isShowing = true
                            mRemoteViewVisible.emit(true)
                        } else if (lifeCycleItem == Lifecycle.Event.ON_STOP.ordinal) {
                            isShowing = false
                            mRemoteViewVisible.emit(false)
                        }
                    }

                    "com.transsion.healthlife.widgetClick.ViewReady" -> {
                        mRemoteViewReadyFlow.emit(id)
                    }

                    "com.transsion.healthlife.widgetClick",
                    "com.transsion.healthlife.widgetClick.OutScreenClick",
                    -> {
                        LogUtil.logInfo(" onReceive click ${id}")
                        mClickEventFlow.emit(Pair(id, intent.extras))
                    }

                    else -> {
                        // Among the registered actions, only AnimReady reaches this branch. It
                        // emits 0, not the received id.
                        mRemoteAnimEndFlow.emit(0)
                    }
                }
            }
        }

    }

    /**
     * 注册广播
     */
    fun init() {
        runCatching {
            ContextCompat.registerReceiver(
                globalContext,
                mBrocast,
                IntentFilter().apply {
                    addAction("com.transsion.healthlife.widgetClick")
                    addAction("com.transsion.healthlife.widgetClick.OutScreenClick")
                    addAction("com.transsion.healthlife.widgetClick.ViewReady")
                    addAction("com.transsion.healthlife.widgetClick.AnimReady")
                    addAction("com.transsion.healthlife.widgetClick.lifecycle")
                },
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    companion object {
        /**
         * Process-wide flag shared by all instances. It starts false, becomes true on ON_RESUME
         * and becomes false on ON_STOP.
         */
        var isShowing = false
    }
}
