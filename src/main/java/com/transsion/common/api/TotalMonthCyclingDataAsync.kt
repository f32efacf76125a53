/*
 * Fetches this month's cycling records for time from UserRepository, then, while holding the
 * mutex, ORs DataEntity.flagOp(2) into flag and appends the valid records to the shared list. A
 * null result leaves both flag and list untouched.
 */
package com.transsion.common.api

import com.transsion.common.db.entity.DataEntity
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

suspend fun getTotalMonthCyclingDataAsync(
    time: Long,
    mutex: Mutex,
    flag: Ref.IntRef,
    list: Ref.ObjectRef<MutableList<MotionRecordEntity>?>
) {
    //获取月骑行数据
    UserRepository
        .getTotalMonthCyclingData(time)
        ?.let { localRecordList ->
            mutex.withLock {
                flag.element =
                    flag.element or  DataEntity.flagOp(2)

                if (list.element == null) {
                    list.element = mutableListOf()
                }

                LogUtil.logInfo("getTotalMonthData totalMonthCyclingData ${Thread.currentThread().name}")
                list.element!!.addAll(
                    localRecordList.filter {
                        // Only records with a positive duration and a positive distance are kept,
                        // so a 0-second or 0-distance record is dropped.
                        it.mDurationInSecond > 0 && it.mTotalDistance > 0
                    }
                )
            }
        }
}
