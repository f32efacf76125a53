/*
 * Wraps one suspend call that tells StepUtil the permission changed, passing true.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.step.StepUtil

class AndroidQPermissionRequest{
    private suspend fun invoke() {
        StepUtil.onPermissionChanged(true)
    }
}
