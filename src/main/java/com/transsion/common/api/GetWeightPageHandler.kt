/*
 * Merges one fetched page into the shared list, then either ends the loop or moves to the next
 * page number.
 */
package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.bean.WeightItem
import kotlin.jvm.internal.Ref

class GetWeightPageHandler(
    val loop: Ref.BooleanRef,
    val pageNum: Ref.IntRef,
    val weightItemList: Ref.ObjectRef<MutableList<WeightItem>?>,
) :
    suspend (PageBean<WeightItem>?) -> Unit {


    override suspend fun invoke(p1: PageBean<WeightItem>?) {
        if (p1 != null) {
            // A page without a list adds nothing, and nothing is added if the shared list is
            // already null.
            p1.list?.let { weightItemList.element?.addAll(it) }
        }
        // A null page falls into the else branch, so the page number still advances; for example,
        // a non-last page at 1 moves it to 2.
        if (p1 != null && p1.isLastPage) {
            loop.element = false
        } else {
            pageNum.element++
        }
    }
}
