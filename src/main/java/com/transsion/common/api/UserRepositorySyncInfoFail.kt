/*
 * Logs an error that carries the sync failure message.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

internal fun UserRepository.syncInfoFail(it: String) {
    LogUtil.logError("data#syncInfo fail:${it}")
}
