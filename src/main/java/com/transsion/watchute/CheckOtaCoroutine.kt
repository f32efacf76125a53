/*
 * Reads the remote version triple into the caller's shared reference, then logs it.
 */
package com.transsion.watchute

import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

internal suspend fun checkOta(
    result: Ref.ObjectRef<Triple<Int, String, String>?>
) {
    val version = UteRtkUtils.getRemoteVersion()
    result.element = version
    LogUtil.logInfo("checkOta $version")
}
