/*
 * Writes the fetched blood oxygen list into the caller's ref unchanged, without the logging that
 * storeAllDevices does.
 */
package com.transsion.common.api

import com.transsion.common.bean.RemoteWatchBloodOxygenBean
import kotlin.jvm.internal.Ref

suspend fun storeBloodOxygenList(
    list: List<RemoteWatchBloodOxygenBean>,
    result: Ref.ObjectRef<List<RemoteWatchBloodOxygenBean>?>
) {
    result.element = list
}
