/*
 * Tells StepUtil that the step permission changed, passing false as its argument.
 */
package com.transsion.module.health.view.fragment

import com.transsion.common.step.StepUtil

internal suspend fun HealthFragment.onCreateStepPermission() {
    StepUtil.onPermissionChanged(false)
}
