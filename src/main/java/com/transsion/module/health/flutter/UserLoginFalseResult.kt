/*
 * Answers a pending Flutter method call by returning false as its result.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel

class UserLoginFalseResult(private val result: MethodChannel.Result) {
    fun run() {
        result.success(false)
    }
}
