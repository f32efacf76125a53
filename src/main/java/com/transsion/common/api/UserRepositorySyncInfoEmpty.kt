/*
 * Logs an error when the info sync returns no data.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

internal suspend fun UserRepository.syncInfoEmpty() {
    LogUtil.logError("data#syncInfo onDataEmpty")
}
