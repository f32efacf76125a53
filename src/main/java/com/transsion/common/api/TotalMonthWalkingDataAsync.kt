/*
 * Walking counterpart of the run and cycling loaders: a non-null month result marks flag with
 * DataEntity.flagOp(0) and appends the filtered records to list, all inside the mutex. A null
 * result changes nothing.
 */
package com.transsion.common.api

import com.transsion.common.db.entity.DataEntity
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

suspend fun getTotalMonthWalkingDataAsync(
    time: Long,
    mutex: Mutex,
    flag: Ref.IntRef,
    list: Ref.ObjectRef<MutableList<MotionRecordEntity>?>
) {
    //获取月步行数据
    UserRepository
        .getTotalMonthWalkingData(time)
        ?.let { localRecordList ->
            mutex.withLock {
                flag.element =
                    flag.element or  DataEntity.flagOp(0)

                if (list.element == null) {
                    list.element = mutableListOf()
                }

                LogUtil.logInfo("getTotalMonthData totalMonthWalkData ${Thread.currentThread().name}")
                list.element!!.addAll(
                    localRecordList.filter {
                        // A record passes only if both its duration and its distance are above
                        // zero, so 600 s with 0 m is discarded.
                        it.mDurationInSecond > 0 && it.mTotalDistance > 0
                    }
                )
            }
        }
}
