/*
 * Builds a DeviceSender that turns each device request into a call on the plugin's mChannel, named
 * after the method, so the Dart side does the actual device work. Request models are sent as their
 * byte encoding, or null when the request carries no data. Each call is launched in a fresh
 * MainScope so that invokeMethod runs on the main thread, as Flutter's method channels require. A
 * successful reply is read as a nullable ByteArray, parsed into a TransCommonResponse and passed
 * to the caller's callback. Error and notImplemented replies are only logged, so the callback
 * receives nothing on those paths.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncUserInfo
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Forwards each device call over mChannel and hands the TransCommonResponse reply to the callback.
internal fun TransFlutterServiceNativeCallDevicemanagerPlugin.createSender(): DeviceSender = object : DeviceSender {

        // The string "sendUserInfo" must match the method name the Dart handler expects, and the
        // user info crosses the channel as its byte encoding.
        override fun sendUserInfo(transSyncUserInfo: TransSyncUserInfo, callback: IDeviceCallback<TransCommonResponse>) {
            // A new MainScope is created for each call and is never cancelled here; it only moves
            // the invokeMethod call onto the main thread.
            MainScope().launch {
                mChannel.invokeMethod("sendUserInfo", transSyncUserInfo.toByteArray(), object : MethodChannel.Result{
                    override fun success(result: Any?) {
                        Log.i(logTag,"callDeviceManager invokeMethod sendUserInfo on success")
                        (result as ByteArray?)?.let {
                            val response = TransCommonResponse.parseFrom(it)
                            callback.onResult(response)
                        }
                    }
                    // Only logs the failure; errorDetails is ignored and no result reaches the
                    // callback.
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        Log.e(logTag,"callDeviceManager invokeMethod sendUserInfo error errorCode:$errorCode errorMessage:$errorMessage")
                    }

                    // Reached when the Dart side has no handler registered for "sendUserInfo"; the
                    // callback is not called.
                    override fun notImplemented() {
                        Log.i(logTag,"callDeviceManager invokeMethod sendUserInfo notImplemented")
                    }

                })
            }
        }

        override fun startMeasureBloodOxygen(callback: IDeviceCallback<TransCommonResponse>) {
            MainScope().launch {
                // Null arguments are sent because starting the measurement needs only the method
                // name; reply handling is the same as in sendUserInfo.
                mChannel.invokeMethod("startMeasureBloodOxygen", null, object : MethodChannel.Result{
                    override fun success(result: Any?) {
                        Log.i(logTag,"callDeviceManager invokeMethod startMeasureBloodOxygen on success")
                        (result as ByteArray?)?.let {
                            val response = TransCommonResponse.parseFrom(it)
                            callback.onResult(response)
                        }
                    }
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        Log.e(logTag,"callDeviceManager invokeMethod startMeasureBloodOxygen error errorCode:$errorCode errorMessage:$errorMessage")
                    }

                    override fun notImplemented() {
                        Log.i(logTag,"callDeviceManager invokeMethod startMeasureBloodOxygen notImplemented")
                    }

                })
            }
        }

        override fun stopMeasureBloodOxygen(callback: IDeviceCallback<TransCommonResponse>) {
            MainScope().launch {
                // The start and stop calls are separate channel invocations, and nothing here
                // tracks whether a measurement is running, so stop can be sent without a prior
                // start.
                mChannel.invokeMethod("stopMeasureBloodOxygen", null, object : MethodChannel.Result{
                    override fun success(result: Any?) {
                        Log.i(logTag,"callDeviceManager invokeMethod stopMeasureBloodOxygen on success")
                        (result as ByteArray?)?.let {
                            val response = TransCommonResponse.parseFrom(it)
                            callback.onResult(response)
                        }
                    }
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        Log.e(logTag,"callDeviceManager invokeMethod stopMeasureBloodOxygen error errorCode:$errorCode errorMessage:$errorMessage")
                    }

                    override fun notImplemented() {
                        Log.i(logTag,"callDeviceManager invokeMethod stopMeasureBloodOxygen notImplemented")
                    }

                })
            }
        }

        override fun syncTime(transSyncTime: TransSyncTime, callback: IDeviceCallback<TransCommonResponse>) {
            MainScope().launch {
                // The time model is encoded to bytes the same way as the user info, and the reply
                // comes back as a TransCommonResponse through the same cast-and-parse path.
                mChannel.invokeMethod("syncTime", transSyncTime.toByteArray(), object : MethodChannel.Result{
                    override fun success(result: Any?) {
                        Log.i(logTag,"callDeviceManager invokeMethod syncTime on success")
                        (result as ByteArray?)?.let {
                            val response = TransCommonResponse.parseFrom(it)
                            callback.onResult(response)
                        }
                    }
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        Log.e(logTag,"callDeviceManager invokeMethod syncTime error errorCode:$errorCode errorMessage:$errorMessage")
                    }

                    override fun notImplemented() {
                        Log.i(logTag,"callDeviceManager invokeMethod syncTime notImplemented")
                    }

                })
            }
        }


        override fun getBleAdv(callBack: IDeviceCallback<TransCommonResponse>) {
        }
}
