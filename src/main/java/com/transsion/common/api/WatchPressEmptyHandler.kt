/*
 * Handles an empty pressure response by logging an error and replacing the shared holder's
 * contents.
 */
package com.transsion.common.api

import com.transsion.common.bean.WatchPressureItem
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

private class WatchPressEmptyHandler(
    private val pressEntities: Ref.ObjectRef<MutableList<WatchPressureItem>?>
) {

    suspend operator fun invoke() {
        LogUtil.logError("request onDataEmpty")
        // Sets an empty but non-null list and drops any pages collected earlier.
        pressEntities.element = mutableListOf()
    }

}
