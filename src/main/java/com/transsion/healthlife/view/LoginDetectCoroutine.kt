/*
 * Suspending wrapper that asks LoginDetectUtil to update its reject count.
 */
package com.transsion.healthlife.view

import com.transsion.common.utils.LoginDetectUtil

internal suspend fun refreshRejectCount() {
    LoginDetectUtil.updateRejectCount()
}
