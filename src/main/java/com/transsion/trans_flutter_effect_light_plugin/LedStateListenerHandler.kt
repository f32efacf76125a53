/*
 * Answers every call made on the listener proxies that the plugin registers. A call to
 * onBloodOxygenLedStateChange sends the new state to Flutter as effect_light_state_change, in a
 * map under the key state. States equal to plugin.currentState are not sent. The Object methods
 * are answered so that all proxies over plugin.listenerHandler compare equal and share one hash
 * code.
 */
package com.transsion.trans_flutter_effect_light_plugin

import android.util.Log
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LedStateListenerHandler(private val plugin: EffectLightPlugin) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
        if ("onBloodOxygenLedStateChange" == method.name){
            // The first argument is the new state; a null argument array or a non-Int value makes
            // this cast throw.
            val state = args?.get(0) as Int
            //如果当前状态和传入状态相同，则不回调
            Log.d(TAG,"onBloodOxygenLedStateChange state change: $state,mCurrentState = ${plugin.currentState}")
            if (plugin.currentState == state) {
                Log.d(TAG, "mCurrentState == state")
                return null
            }
            val resultMap = mutableMapOf<String, Any>()
            resultMap["state"] = state
            plugin.currentState = state
            // The channel call is posted to the main dispatcher, while currentState has already
            // been updated on the callback's own thread.
            CoroutineScope(Dispatchers.Main).launch {
                plugin.methodChannel.invokeMethod("effect_light_state_change", resultMap)
            }
        }
        Log.d(TAG,"method.name：${method.name}")
        Log.d(TAG,"args：${args}")
        Log.d(TAG,"args.size：${args?.size}")
        // A state-change call also reaches this point and returns null, because its name matches
        // none of the cases below.
        return when {
            /*
            只有由同一个处理器创建的代理对象才视为相等
             */
            "equals" == method.name && args != null && args.size == 1 -> {
                val argsO = args[0]
                if (Proxy.isProxyClass(argsO.javaClass) && Proxy.getInvocationHandler(argsO) == plugin.listenerHandler) {
                    Log.d(TAG,"onBloodOxygenLedStateChange equals true")
                    true
                } else {
                    Log.d(TAG,"onBloodOxygenLedStateChange equals false")
                    false
                }
            }
            // Proxies of one handler are equal, so they share the handler's hash code.
            "hashCode" == method.name && args.isNullOrEmpty() -> {
                System.identityHashCode(this)
            }
            "toString" == method.name && args.isNullOrEmpty() -> {
                "LedStateListenerProxy@" + Integer.toHexString(System.identityHashCode(proxy))
            }
            else -> {
                null
            }
        }
    }
}
