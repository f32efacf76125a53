/*
 * Binds to an external assistant service and publishes through connectionState whether its entry
 * should be shown. bindService checks support, unbinds any earlier connection, then binds with
 * auto-create. The callbacks store the remote interface in aiService and emit its isShow flag, or
 * clear it and emit false on disconnect. The failure paths also emit false, and the flow replays
 * its last value to new subscribers.
 */
package com.transsion.module.sport.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.transsion.common.global.Contants
import com.transsion.common.utils.LogUtil
import com.transsion.external.IAIVAToHeathInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object AiServiceConnManager {
    /**
     * Kept so that the next bindService call can unbind it.
     */
    var connection: ServiceConnection? = null

    // Emits whether the AI assistant entry should be shown; false when unavailable
    val connectionState = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1)

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected.
     */
    var aiService: IAIVAToHeathInterface? = null

    fun bindService(context: Context) {
        // Unsupported devices never bind and only report false.
        if (!Contants.isAiAssistantSupported) {
            connectionState.tryEmit(false)
            return
        }
        val serviceIntent = Intent().apply {
            setClassName(
                "com.transsion.aivoiceassistant",
                "com.transsion.aivoiceassistant.external.AIVA2SportHeathServiceConnection"
            )
        }
        // Each call replaces the stored connection; the earlier one is unbound first.
        connection?.let {
            try {
                context.applicationContext.unbindService(it)
            } catch (e: Throwable) {
                LogUtil.logError("AiServiceConnManager unbind error $e")
            }
        }
        connection = object : ServiceConnection {

            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                LogUtil.logInfo("AiServiceConnManager onServiceConnected")
                try {
                    // If asInterface or the remote isShow call throws, the error is logged and
                    // nothing is emitted.
                    aiService = IAIVAToHeathInterface.Stub.asInterface(iBinder)
                    connectionState.tryEmit(aiService!!.isShow)
                } catch (e: Throwable) {
                    LogUtil.logError("AiServiceConnManager onServiceConnected error $e")
                }
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                LogUtil.logInfo("AiServiceConnManager onServiceDisconnected")
                aiService = null
                connectionState.tryEmit(false)
            }
        }
        try {
            val bound =
                context.applicationContext.bindService(serviceIntent, connection!!, Context.BIND_AUTO_CREATE)
            LogUtil.logInfo("bindEllaService  $bound")
            // A refused bind emits false from a new coroutine on the main dispatcher.
            if (!bound) {
                CoroutineScope(Dispatchers.Main).launch {
                    connectionState.emit(false)
                }
            }
        } catch (e: Throwable) {
            LogUtil.logInfo("bindEllaService  fail $e")
            connectionState.tryEmit(false)
        }
    }
}
