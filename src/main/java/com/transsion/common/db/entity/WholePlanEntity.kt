/*
 * Room entity holding one user's whole plan, keyed by its start time, with the daily plans, goals,
 * exercise days and reminder settings in columns. Its helpers read that state: weigh-in times are
 * derived once from the start and end times and cached in memory, while completion and plan-day
 * checks scan the daily list.
 */
package com.transsion.common.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.utils.DateUtil
import java.util.Calendar

/**
 * 整个计划
 */
@Keep
@TypeConverters
@Entity
data class WholePlanEntity(
        @PrimaryKey
        var mStartTime: Long = 0, //开始时间
        var mEndTime: Long = 0, //结束时间
        var mPlanDayList: List<DailyPlanEntity>? = null,//每日的计划
        var mTimeGoal: Int = 0, //时间目标
        var mWeightGoal: Double = 0.0, //体重目标
        var mExerciseDay: List<Int>? = null, //运动日
        var mGoalType: Int = 1,
        var mIsRemind: Boolean = false,
        var mRemindTime: Int = 0,
        @ColumnInfo
        var openId: String = PalmIDUtil.token
) {
    /**
     * In-memory cache, kept out of Room and Gson; once filled it is not rebuilt, so later changes
     * to the start or end time are not reflected.
     */
    @Ignore
    @Transient
    @Expose(serialize = false, deserialize = false)
    private val mRecordWeightTime = mutableListOf<Long>()

    fun getRecordWeightTime(): List<Long> {
        // If the range holds no Saturday, the list stays empty and the scan reruns on each call.
        if (mRecordWeightTime.isEmpty()) {
            // Steps one day at a time from mStartTime to mEndTime inclusive; for each step that
            // falls on a Saturday in the default time zone, it stores that instant plus 8 hours.
            for (time in mStartTime..mEndTime step 24 * 3600 * 1000) {
                val cal = Calendar.getInstance()
                cal.timeInMillis = time
                if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    mRecordWeightTime.add(time + 8 * 3600 * 1000)
                }
            }
        }
        return mRecordWeightTime
    }

    /**
     * 用户是否完成了计划
     */
    fun isPlanFinished(): Boolean {
        // A null or empty daily list counts as finished.
        mPlanDayList?.let {
            for (day in it) {
                if(!day.isComplete)
                    return false
            }
        }
        return true
    }

    /**
     * Unlike the primary defaults, this passes mGoalType as 0.
     */
    @Ignore
    private constructor() : this(0, 0, null, 0, 0.0, null, 0, false, 0)

    //判断日期是否在计划内
    fun isSportDay(time: Long): Boolean {
        mPlanDayList?.let {
            for (day in it) {
                if(DateUtil.isSameDay(day.date, time))
                    return true
            }
        }
        return false
    }

    /**
     * Leaves out openId.
     */
    override fun toString(): String {
        return "WholePlanEntity(mStartTime=$mStartTime, mEndTime=$mEndTime, mPlanDayList=$mPlanDayList, " +
                "mTimeGoal=$mTimeGoal, mWeightGoal=$mWeightGoal, mExerciseDay=$mExerciseDay, " +
                "mGoalType=$mGoalType, mIsRemind=$mIsRemind, mRemindTime=$mRemindTime)"
    }
}
