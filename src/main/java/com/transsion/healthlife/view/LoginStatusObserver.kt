/*
 * Collects login-state events and passes each one to a LoginStatusHandler. With collectLatest, a
 * newer value cancels a handler that is still running.
 */
package com.transsion.healthlife.view

import com.transsion.common.api.PalmIDUtil
import kotlinx.coroutines.flow.collectLatest

internal class LoginStatusObserver(private val activity: MainActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        PalmIDUtil.eventFlow.collectLatest(LoginStatusHandler(activity))
    }
}
