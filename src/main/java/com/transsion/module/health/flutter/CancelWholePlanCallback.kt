/*
 * Answers the Flutter call with success(null) on every invocation and ignores the Boolean outcome.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel

class CancelWholePlanCallback(private val result: MethodChannel.Result) :
    Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        result.success(null)
    }
}
