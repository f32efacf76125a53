/*
 * Wraps a received month map in SportMonthList and stores it in the caller's reference.
 */
package com.transsion.common.api

import com.transsion.common.bean.SportMonthList
import kotlin.jvm.internal.Ref

internal suspend fun storeSportMonthList(map: Map<String, List<Int>>?, entity: Ref.ObjectRef<SportMonthList?>) {
    // A null map leaves any earlier value in entity unchanged.
    if (null != map) {
        entity.element = SportMonthList(map)
    }
}
