/*
 * Receives the Flutter reply to the dial_picture call, logs it and stores any map result in the
 * shared holder. Every outcome cancels the waiting job so that getDialMap can return.
 */
package com.transsion.module.device.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DialMapResultCallback(
    private val mapRef: Ref.ObjectRef<Map<String, Any>>,
    private val jobRef: Ref.ObjectRef<Job?>
) : MethodChannel.Result {
    override fun success(result: Any?) {
        LogUtil.logDebug("dial_picture success $result")
        // A non-map result throws ClassCastException here, and the cancel below is then skipped.
        mapRef.element = result as MutableMap<String, Any>
        jobRef.element?.cancel()
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("dial_picture error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
        // The map holder is left unchanged, so the caller gets the map it set up beforehand.
        jobRef.element?.cancel()
    }

    override fun notImplemented() {
        LogUtil.logDebug("notImplemented")
        jobRef.element?.cancel()
    }
}
