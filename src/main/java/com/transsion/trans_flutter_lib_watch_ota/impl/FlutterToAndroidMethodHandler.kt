/*
 * Handles Flutter calls that start or stop a firmware upgrade, running each one in the plugin's
 * coroutine scope. A start call decodes its byte-array argument as file info, asks SenderFactory
 * for an upgrader for that chip manufacturer with a listener on this same channel, stores it and
 * replies through the upgrader's callback. A stop call reuses the stored upgrader. Responses are
 * serialized to bytes before they are sent back.
 */
package com.transsion.trans_flutter_lib_watch_ota.impl

import com.transsion.trans_flutter_lib_watch_ota.TranssionWatchOTA
import com.transsion.trans_flutter_lib_watch_ota.config.SenderFactory
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceCallback
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonResponse
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareFileInfo
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import upgrade.FirmwareUpgrader

internal class FlutterToAndroidMethodHandler(
    val scope: CoroutineScope,
    val channel: MethodChannel
) : MethodChannel.MethodCallHandler {
    /**
     * This holds the upgrader from the latest start call. Stop uses it and answers notImplemented
     * before any start.
     */
    var sender: FirmwareUpgrader? = null

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        scope.launch {
            when (call.method) {
                "sendStartFirmwareUpgrade" -> {
                    // The argument must be a ByteArray holding a serialized TransFirmwareFileInfo.
                    val firmwareFileInfo = TransFirmwareFileInfo.parseFrom(call.arguments as ByteArray)
                    val manufacturer = firmwareFileInfo.chipManufacturer
                    // A new listener is built on every call, but the factory compares only its
                    // channel, so repeated starts from this channel reuse the cached upgrader.
                    sender = SenderFactory.getCacheOrNewUpdateSender(
                        manufacturer,
                        TranssionWatchOTA.application,
                        AndroidToFlutterUpdateListener(mAndroidToFlutterChannel = channel)
                    )
                    // Unsupported manufacturers get notImplemented and no upgrade is started.
                    if (sender == null) {
                        result.notImplemented()
                        return@launch
                    }
                    try {
                        sender?.sendStartFirmwareUpgrade(firmwareFileInfo, object : IDeviceCallback<TransCommonResponse> {
                            override fun onResult(data: TransCommonResponse) {
                                result.success(data.toByteArray())
                            }
                        })
                    } catch (e: Throwable) {
                        // Only exceptions thrown while the start call runs are reported here, with
                        // the message text as the error code. Later outcomes arrive through
                        // onResult.
                        result.error(e.message.toString(), null, null)
                    }

                }

                "sendStopFirmwareUpgrade" -> {
                    if (sender == null) {
                        result.notImplemented()
                    }
                    sender?.sendStopFirmwareUpgrade(object : IDeviceCallback<TransCommonResponse> {
                        override fun onResult(data: TransCommonResponse) {
                            result.success(data.toByteArray())
                        }
                    })
                }

                else -> result.notImplemented()
            }

        }

    }

}
