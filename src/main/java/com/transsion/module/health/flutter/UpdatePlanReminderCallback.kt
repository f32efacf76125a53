/*
 * Completes a pending Flutter call with a null success when invoked.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel

class UpdatePlanReminderCallback(private val result: MethodChannel.Result) : () -> Unit {
    override fun invoke() {
        result.success(null)
    }
}
