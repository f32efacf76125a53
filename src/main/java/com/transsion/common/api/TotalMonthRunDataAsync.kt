/*
 * Same flow as the cycling loader, but for run records: a non-null month list from UserRepository
 * is merged into the caller's list under the mutex, and flag gains DataEntity.flagOp(1).
 */
package com.transsion.common.api

import com.transsion.common.db.entity.DataEntity
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

suspend fun getTotalMonthRunDataAsync(
    time: Long,
    mutex: Mutex,
    flag: Ref.IntRef,
    list: Ref.ObjectRef<MutableList<MotionRecordEntity>?>
) {
    //获取月跑步数据
    UserRepository
        .getTotalMonthRunData(time)
        ?.let { localRecordList ->
            mutex.withLock {
                // The OR happens inside the lock, so coroutines that share this mutex and flag
                // cannot overwrite each other's bits.
                flag.element =
                    flag.element or  DataEntity.flagOp(1)
                if (list.element == null) {
                    list.element = mutableListOf()
                }

                LogUtil.logInfo("getTotalMonthData totalMonthRunData ${Thread.currentThread().name}")
                list.element!!.addAll(
                    localRecordList.filter {
                        it.mDurationInSecond > 0 && it.mTotalDistance > 0
                    }
                )
            }
        }
}
