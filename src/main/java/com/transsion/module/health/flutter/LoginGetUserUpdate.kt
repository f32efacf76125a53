/*
 * Passes the stored string map to Flutter as the "update_user" call's argument.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel

class LoginGetUserUpdate(private val methodChannel: MethodChannel, private val map: Map<String, String>) {
    suspend fun run() {
        methodChannel.invokeMethod("update_user", map)
    }

}
