/*
 * Handles an empty step response by logging and setting the shared holder to an empty list, so
 * readers get no records instead of null.
 */
package com.transsion.common.api

import com.transsion.common.bean.WatchStepItem
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref

class WatchStepEmpty(private val watchStepItemList: Ref.ObjectRef<MutableList<WatchStepItem>?>) {
    operator fun invoke() {
        LogUtil.logError("request onDataEmpty")
        watchStepItemList.element = mutableListOf()
    }
}
