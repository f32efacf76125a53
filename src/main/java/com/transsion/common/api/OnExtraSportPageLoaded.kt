/*
 * Handles one extra sport page by copying its list into the holder, then either stops the loop on
 * the last page or moves to the next page number.
 */
package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.db.entity.ExtraSportEntity
import kotlin.jvm.internal.Ref

fun onExtraSportPageLoaded(
    bean: PageBean<ExtraSportEntity>?,
    itemList: Ref.ObjectRef<List<ExtraSportEntity>?>,
    loop: Ref.BooleanRef,
    pageNum: Ref.IntRef
) {
    itemList.element = bean?.list?.toMutableList() as List<ExtraSportEntity>?
    if (bean?.isLastPage == true) {
        loop.element = false
    } else {
        // A null bean also reaches this branch, so page 1 becomes 2 while the loop flag stays
        // true.
        pageNum.element++
    }
}
