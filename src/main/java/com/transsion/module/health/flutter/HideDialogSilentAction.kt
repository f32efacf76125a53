/*
 * Sends "show_dialog" with false on the caller's context, with no logging or dispatcher switch.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel

class HideDialogSilentAction(private val methodChannel: MethodChannel) {
    suspend fun run() {
            methodChannel.invokeMethod("show_dialog", false)

    }

}
