/*
 * Passes each PalmID login value to handleLoginState, and a newer value cancels unfinished
 * handling.
 */
package com.transsion.module.device.view.fragment

import com.transsion.common.api.PalmIDUtil
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceConnectedFragment.observePalmIdLogin() {
    PalmIDUtil.eventFlow.collectLatest { isLogin ->
        handleLoginState(isLogin)
    }
}
