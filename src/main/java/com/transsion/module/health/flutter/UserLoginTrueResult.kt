/*
 * Answers a pending Flutter method call by returning true as its result.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel

class UserLoginTrueResult(private val result: MethodChannel.Result) {
    fun run() {
        result.success(true)
    }

}
