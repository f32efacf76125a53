/*
 * Stores one set of daily goals for steps, calories and exercise duration, keyed by nowDay.
 * ThreeCircleEntity.setThreeCircleGoal reads these three values. openId is filled from
 * PalmIDUtil.token when the object is built, unless it is given explicitly.
 */
package com.transsion.common.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

import com.transsion.common.api.PalmIDUtil

/**
 * 铁人三项目标
 */
@Keep
@Entity
data class ThreeCircleGoalEntity(
    @PrimaryKey
    var nowDay: Long,
    var stepNumberOfCompliance: Int,//步数目标
    var caloriesGoal: Int,//卡路里目标
    var sportDurationGoal: Int,//运动时长目标
    @ColumnInfo
    var openId: String = PalmIDUtil.token
)
{


    /**
     * Compares all five fields, including openId, unlike ThreeCircleEntity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreeCircleGoalEntity) return false

        if (nowDay != other.nowDay) return false
        if (stepNumberOfCompliance != other.stepNumberOfCompliance) return false
        if (caloriesGoal != other.caloriesGoal) return false
        if (sportDurationGoal != other.sportDurationGoal) return false
        if (openId != other.openId) return false

        return true
    }

    /**
     * Combines the same five fields that equals uses, so equal goals hash alike.
     */
    override fun hashCode(): Int {
        var result = nowDay.hashCode()
        result = 31 * result + stepNumberOfCompliance
        result = 31 * result + caloriesGoal
        result = 31 * result + sportDurationGoal
        result = 31 * result + openId.hashCode()
        return result
    }

    /**
     * openId is not printed.
     */
    override fun toString(): String {
        return "ThreeCircleGoalEntity(nowDay='$nowDay', stepNumberOfCompliance=$stepNumberOfCompliance, caloriesGoal=$caloriesGoal, sportDurationGoal=$sportDurationGoal')"
    }


}
