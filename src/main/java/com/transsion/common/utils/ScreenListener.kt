/*
 * Keeps one process-wide receiver for screen-on, screen-off and unlock broadcasts and forwards
 * each to a single ScreenStateCallback. register swaps in the callback and registers the receiver
 * the first time. The registered flag keeps repeated register calls from registering twice and
 * keeps unregister from running on an unregistered receiver.
 */
package com.transsion.common.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

class ScreenListener private constructor(application: Application) {
    val context: Context = application
    /**
     * The same object must be passed to unregisterReceiver, so it is created once per instance.
     */
    val receiver = ScreenReceiver()
    private var listener: ScreenStateCallback? = null
    private var registered = false

    interface ScreenStateCallback {
        fun onScreenOn()
        fun onUserPresent()
        fun onScreenOff()
    }

    inner class ScreenReceiver : BroadcastReceiver() {
        var action: String? = null
        override fun onReceive(context: Context, intent: Intent) {
            action = intent.action
            if (Intent.ACTION_SCREEN_ON == action) { // 开屏
                // The !! throws if register was last given null.
                listener!!.onScreenOn()
            } else if (Intent.ACTION_SCREEN_OFF == action) { // 锁屏
                listener!!.onScreenOff()
            } else if (Intent.ACTION_USER_PRESENT == action) { // 解锁
                listener!!.onUserPresent()
            }
        }
    }

    /**
     * 开始监听，注册广播
     */
    fun register(listener: ScreenStateCallback?) {
        this.listener = listener
        try {
            // On later calls only the callback changes; unregisterListener does not clear it.
            if (!registered) {
                val filter = IntentFilter()
                filter.addAction(Intent.ACTION_SCREEN_ON)
                filter.addAction(Intent.ACTION_SCREEN_OFF)
                filter.addAction(Intent.ACTION_USER_PRESENT)
                ContextCompat.registerReceiver(
                    context,
                    receiver,
                    filter,
                    ContextCompat.RECEIVER_EXPORTED
                )
                // Set only after registration succeeds; a failure is logged and leaves it false.
                registered = true
            }
        } catch (e: Exception) {
            LogUtil.logError("ScreenListenerUtil#registerListener,$e")
        }
    }

    /**
     * 停止监听，注销广播
     */
    fun unregisterListener() {
        try {
            if (registered) {
                context.unregisterReceiver(receiver)
                registered = false
            }
        } catch (e: Exception) {
            LogUtil.logError("ScreenListenerUtil#unregisterListener,$e")
        }
    }

    companion object {
        private var instance: ScreenListener? = null
        /**
         * The argument is used only on the first call; later calls return the same instance
         * whatever is passed.
         */
        fun getInstance(application: Application): ScreenListener? {
            if (instance == null) {
                instance = ScreenListener(application)
            }
            return instance
        }
    }
}
