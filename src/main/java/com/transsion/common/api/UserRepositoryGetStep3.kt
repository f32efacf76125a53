/*
 * Takes one page of step results, adds its items to the shared list, then either ends the shared
 * loop on the last page or moves the shared page number on.
 */
package com.transsion.common.api

import com.transsion.common.bean.PageBean
import com.transsion.common.bean.StepItem
import kotlin.jvm.internal.Ref

class UserRepositoryGetStep3(
    private val loop: Ref.BooleanRef,
    private val pageNum: Ref.IntRef,
    private val stepItemList: Ref.ObjectRef<MutableList<StepItem>?>
) : suspend (PageBean<StepItem>?) -> Unit {

    override suspend operator fun invoke(it: PageBean<StepItem>?) {
        // Nothing is added if the page, its list or the target list is null.
        it?.list?.let { list -> stepItemList.element?.addAll(list) }
        // A null page does not count as the last page, so it moves pageNum on by one, for example
        // from 3 to 4, and leaves loop unchanged.
        if (it?.isLastPage == true) {
            loop.element = false
        } else {
            pageNum.element += 1
        }
    }

}
