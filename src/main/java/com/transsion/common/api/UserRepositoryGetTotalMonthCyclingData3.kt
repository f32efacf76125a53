/*
 * Takes one page of cycling records, adds them to the shared record list, and then either ends the
 * shared loop or moves the shared page number on.
 */
package com.transsion.common.api

import com.transsion.common.bean.MotionRecordCyclingRemoteEntity
import com.transsion.common.bean.PageBean
import kotlin.jvm.internal.Ref

class UserRepositoryGetTotalMonthCyclingData3(
    private val loop: Ref.BooleanRef,
    private val pageNum: Ref.IntRef,
    private val motionRecordList: Ref.ObjectRef<MutableList<MotionRecordCyclingRemoteEntity>?>
) : suspend (PageBean<MotionRecordCyclingRemoteEntity>?) -> Unit {

    override suspend operator fun invoke(it: PageBean<MotionRecordCyclingRemoteEntity>?) {
        // A null page, a null page list or a null target list adds nothing, and a null target
        // stays null.
        it?.list?.let { list -> motionRecordList.element?.addAll(list)}
        // Only an explicit isLastPage of true ends the loop; false or a null page moves pageNum
        // on, for example from 1 to 2.
        if (it?.isLastPage == true) {
            loop.element = false
        } else {
            pageNum.element += 1
        }
    }

}
