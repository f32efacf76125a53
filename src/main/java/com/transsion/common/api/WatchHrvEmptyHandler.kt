/*
 * Handles an empty HRV response by logging an error and resetting the shared result holder.
 */
package com.transsion.common.api

import com.transsion.common.bean.WatchHrvItem
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

private class WatchHrvEmptyHandler(
    private val hrvEntities: Ref.ObjectRef<MutableList<WatchHrvItem>?>
) {
    suspend operator fun invoke() {
        LogUtil.logError("request onDataEmpty")
        // Leaves the holder non-null but empty, and discards anything gathered earlier.
        hrvEntities.element = mutableListOf()
    }

}
