/*
 * Bridges a Flutter method channel to blood-oxygen LED methods on ActivityManager, which are found
 * by reflection. On attach it scans ActivityManager's declared methods and nested classes, and
 * keeps the register, unregister and state-query methods and the listener interface. Detaching
 * unregisters the listener and clears those references. Channel calls query the LED state, switch
 * the light through hookDisturbStatus, or register a dynamic proxy backed by
 * LedStateListenerHandler. That proxy pushes state changes back over the same channel, and
 * currentState is shared with it so that repeated states are dropped.
 */
package com.transsion.trans_flutter_effect_light_plugin

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.lang.reflect.Method
import java.lang.reflect.Proxy

internal const val TAG = "EffectLightPlugin"

/** EffectLightPlugin */
class EffectLightPlugin: FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  lateinit var methodChannel : MethodChannel

  /**
   * Set only in onAttachedToEngine, when ActivityManager declares a method with the matching name,
   * so it stays null where the method is absent; every use is null-safe or inside a try.
   */
  private var registerMethod: Method? = null
  private var unregisterMethod: Method? = null
  private var getLedStateMethod: Method? = null

  //监听器class
  private var listenerClass: Class<*>? = null
  /**
   * All listener proxies wrap this one instance, and proxy equality is judged against it, so it
   * must stay the same between register and unregister.
   */
  var listenerHandler: LedStateListenerHandler? = null
  private lateinit var context: Context
  private var activityManager: ActivityManager? = null
  private var activityClass: Class<*>? = null
  /**
   * Holds the last LED state sent to Flutter, or -1 when none has been sent;
   * LedStateListenerHandler reads and writes it to skip repeats.
   */
  var currentState = -1

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    methodChannel = MethodChannel(flutterPluginBinding.binaryMessenger, "trans_flutter_effect_light_plugin")
    methodChannel.setMethodCallHandler(this)
    context = flutterPluginBinding.applicationContext
    activityManager =  context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    //查找ActivityManager
    try {
      activityClass = Class.forName("android.app.ActivityManager")
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
    }
    //获取监听器注册、注销及状态查询方法
    activityClass!!.declaredMethods.forEach { method ->
      if (method.name == "registerBloodOxygenLedStateListener") {
        Log.d(TAG, "find registerBloodOxygenLedStateListener")
        registerMethod = method
      }
      if (method.name == "unRegisterBloodOxygenLedStateListener") {
        Log.d(TAG, "find unRegisterBloodOxygenLedStateListener")
        unregisterMethod = method
      }
      if (method.name == "getBloodOxygenLedState") {
        Log.d(TAG, "find getLedStatus")
        getLedStateMethod = method
      }
    }
    //获取监听器的Class
    activityClass!!.declaredClasses.forEach {
      if (it.simpleName == "BloodOxygenLedStateListener") {
        Log.d(TAG, "find BloodOxygenLedStateListener class")
        listenerClass = it
      }
    }
    try {
      // Only checks that the callback exists on the listener interface; the result is not kept,
      // and a missing method is just logged before setup continues.
      listenerClass?.getMethod("onBloodOxygenLedStateChange", Int::class.javaPrimitiveType);
    } catch (e: NoSuchMethodException) {
      Log.d(TAG, "onBloodOxygenLedStateChange method not found")
      e.printStackTrace()
    }
    //创建监听器回调代理
    listenerHandler = LedStateListenerHandler(this)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    methodChannel.setMethodCallHandler(null)
    try {
      if (listenerClass != null) {
        // This builds a fresh proxy instead of reusing the registered one; the handler's equals
        // makes any two proxies over listenerHandler compare equal.
        listenerProxy()?.let { unregisterMethod?.invoke(activityManager, it) }
      }
    } catch (e: Exception) {
      Log.d(TAG, "onDetachedFromEngine unregister fail ! e.message = ${e.message}")
    }
    activityManager = null
    activityClass = null
    registerMethod = null
    unregisterMethod = null
    listenerClass = null
    listenerHandler = null
    Log.d(TAG, "onDetachedFromEngine")
  }

  /**
   * Returns null once listenerHandler has been cleared, and needs listenerClass to be non-null,
   * which every caller checks first.
   */
  private fun listenerProxy(): Any? = listenerHandler?.let {
    Proxy.newProxyInstance(activityClass?.classLoader, arrayOf(listenerClass!!), it)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    Log.d(TAG, "call.method = ${call.method}")
    when (call.method) {
      "getPlatformVersion" -> {
        result.success("TransFlutterEffectLightPlugin#getPlatformVersion ${android.os.Build.VERSION.RELEASE}")
      }
      "queryEffectLightState" -> {
        try{
          Log.d(TAG, "queryEffectState")
          // If the query method was not found, invoke is skipped, casting the null to Int throws,
          // and the caller gets an error result instead of a state.
          val bloodOxygenLedState = getLedStateMethod?.invoke(activityManager) as Int
          Log.d(TAG, "queryEffectState bloodOxygenLedState = ${bloodOxygenLedState}")
          result.success(bloodOxygenLedState)
        }catch (e:Exception){
          Log.d(TAG,"queryEffectState e.message = ${e.message}")
          result.error("queryEffectState error", e.message, e.message)
        }
      }
      "turnOffEffectLight" -> {
        try{
          Log.d(TAG, "turnOffEffectLight")
          // Any reflection failure inside setDisturbStatus is caught here and reported to Flutter
          // as false rather than as an error.
          setDisturbStatus(702)
          result.success(true)
        }catch (e:Exception){
          result.success(false)
          Log.d(TAG,"turnOffEffectLight e.message = ${e.message}")
        }
      }
      "turnOnEffectLight" -> {
        try{
          Log.d(TAG, "turnOnEffectLight")
          // Resetting makes the next callback reach Flutter even if it repeats the last state. For
          // example, with currentState 3 a callback of 3 is dropped, but after this reset it is
          // forwarded.
          currentState = -1
          setDisturbStatus(701)
          result.success(true)
        }catch (e:Exception){
          result.success(false)
          Log.d(TAG,"turnOnEffectLight e.message = ${e.message}")
        }
      }
      "registerEffectLightListener" -> {
        try{
          var success = false
          // Without the listener interface nothing is registered and false is returned; an
          // exception from the reflective call also yields false.
          if (listenerClass != null) {
            val proxy = listenerProxy()
            registerMethod!!.invoke(activityManager, proxy)
            Log.d(TAG, "registerEffectLightListener success !")
            success = true
          }
          result.success(success)
        }catch (e:Exception){
          Log.d(TAG,"registerEffectLightListener fail !")
          result.success(false)
        }
      }
      "unRegisterEffectLightListener" -> {
        try{
          var success = false
          if (listenerClass != null) {
            val proxy2 = listenerProxy()
            unregisterMethod!!.invoke(activityManager, proxy2)
            Log.d(TAG, "unregisterEffectLightListener success !")
            success = true
          }
          result.success(success)
        }catch (e:Exception){
          Log.d(TAG,"unregisterEffectLightListener fail ! e.message = ${e.message}")
          result.success(false)
        }
      }
      else -> {
        result.notImplemented()
      }
    }
  }

  fun setDisturbStatus(status:Int) {
    Log.d(TAG,"invoke hookDisturbStatus status = $status")
    // The method is looked up on every call; with no activityClass it is null and nothing runs,
    // while a missing method throws to the caller.
    val method = activityClass?.getDeclaredMethod("hookDisturbStatus",Int::class.javaPrimitiveType)
    val result = method?.invoke(context.getSystemService(ActivityManager::class.java), status)
    Log.d(TAG,"invoke hookDisturbStatus result = $result")
  }
}
