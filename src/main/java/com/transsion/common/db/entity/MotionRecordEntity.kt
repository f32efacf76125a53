/*
 * Room entity for one motion record, keyed by its start time, that stores distance, duration, step
 * and calorie totals and derives kilometres and average pace from them on every read.
 */
package com.transsion.common.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.transsion.common.api.PalmIDUtil

@Entity
@Keep
@TypeConverters
data class MotionRecordEntity(
    var type: Int,
) {
    @Ignore
    constructor() : this(1)

    var mGpsTrackers: MutableList<MotionTrackerPart> = arrayListOf()

    // start time is stored truncated to whole seconds
    @PrimaryKey
    var mStartTime: Long = 0
        set(value) {
            // Drops the millisecond remainder, so 1700000012345 becomes 1700000012000, and two
            // records started within the same second share one key.
            field = value - value % 1000
        }

    var mEndTime: Long = 0

    var mTotalDistance: Int = 0
    var mDurationInSecond: Int = 0//s
    var mStepCount: Int = 0// 步数
    var mCalories: Int = 0// 卡路里

    var mTrackerFilePath: String? = null

    var mRemoteTrackerUrl: String? = null
    var mRemotePerRecordsUrl: String? = null

    @ColumnInfo
    var openId: String = PalmIDUtil.token

    var oneKmRecords: List<OneKmRecord>? = null

    val totalDistanceKM: Float
        get() = mTotalDistance / 1000F

    public val mAvgPace: Float
        get() {
            var avgPace = 0F
            if (mTotalDistance > 0 && mDurationInSecond > 0) {
                // Gives seconds per kilometre: 2000 m in 600 s gives 300. A zero distance or
                // duration leaves 0 instead of dividing by zero.
                avgPace = ((1000f / mTotalDistance.toFloat()) * mDurationInSecond)
            }
            return avgPace
        }


    override fun toString(): String {
        return "[mStartTime:$mStartTime,mDurationInSecond:$mDurationInSecond,mTrackerFilePath:$mTrackerFilePath,mTotalDistance:$mTotalDistance]"
    }
}
