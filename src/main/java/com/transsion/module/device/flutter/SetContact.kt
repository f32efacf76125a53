/*
 * Turns the Flutter "contact_list" argument into contact entities and answers the call at once. It
 * then starts a coroutine that relays upload progress to Flutter as "contact_process" and asks the
 * connected device to run the upload. Progress collection stops once a value of 100 arrives.
 */
package com.transsion.module.device.flutter

import com.transsion.common.api.IntLogHelper
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.bean.DeviceContactEntity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

internal suspend fun setContact(
    scopeIO: CoroutineScope,
    methodCall: MethodCall,
    result: MethodChannel.Result,
    handler: DeviceFlutterHandler,
    methodChannel: MethodChannel
) {
    // A missing key and a null value both end in the same error reply.
    if (methodCall.hasArgument("contact_list")) {


        val contactList: List<Map<*, *>>? = methodCall.argument("contact_list")

        if (contactList != null) {
            val contactEntityList = mutableListOf<DeviceContactEntity>()
            for (i in contactList.indices) {
                // Each map must hold an Int "id" and String "name" and "number", or the cast
                // throws and aborts the whole list.
                val contact = contactList[i] as Map<*, *>
                // Spaces, '#' and '*' are stripped from the number, so "12 34#*" becomes "1234". A
                // null avatar becomes an empty list, and each Int is truncated by toByte, so 200
                // becomes -56.
                contactEntityList.add(
                    DeviceContactEntity(
                        contact["id"] as Int,
                        contact["name"] as String,
                        (contact["number"] as String)
                            .replace(" ", "")
                            .replace("#", "")
                            .replace("*", ""),
                        (contact["avatar"] as List<Int>?)?.map { it.toByte() } ?: mutableListOf()
                    )
                )
            }

            LogUtil.logDebug("contact# start upload contact")
            // The reply is sent before the upload starts, so the Dart caller learns of progress
            // only through "contact_process".
            result.success(null)
            var job: Job? = null
            // The collector is launched before the device request is made, so progress from the
            // flow is relayed while the upload runs.
            job = scopeIO.launch {
                handler.deviceManager
                    .getConnectedDeviceUploadContactFlow()
                    .collect {
                        IntLogHelper.logDebug("upload contact process:", it.process, LogUtil)
                        withContext(Dispatchers.Main) {
                            methodChannel.invokeMethod("contact_process", it.process)
                        }
                        // Stop collecting once the upload has finished
                        if (it.process == 100) {
                            // Cancelling the coroutine ends the collect, which would otherwise
                            // keep waiting for more emissions.
                            job?.cancel(null)
                        }
                    }
            }
            // If no device is connected, the safe call skips the request, and no progress is ever
            // relayed.
            handler.deviceManager.getConnectedDevice()?.queryOperateState(1048576, Pair("", contactEntityList))

        } else {
            result.error("set_contact error", handler.lostArgumentMessage, "argument contact_list is null")
        }
    } else {
        result.error("set_contact error", handler.lostArgumentMessage, "argument contact_list is null")
    }
}
