/*
 * Stores one record keyed by startDate that holds three arrays of step, calorie and duration
 * values, the matching goals and a completion flag. Totals are derived on read by summing the
 * arrays. setThreeCircleGoal copies the three goals in from a ThreeCircleGoalEntity. equals and
 * hashCode are written by hand so that arrays are compared by content rather than by reference.
 * openId is left out of equality, hashing and toString.
 */
package com.transsion.common.db.entity

import androidx.room.TypeConverters
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

import com.transsion.common.api.PalmIDUtil

import java.util.Arrays

/**
 * 铁人三项数据
 */
@TypeConverters
@Entity
data class ThreeCircleEntity(
    @PrimaryKey
    val startDate: Long,
    var steps: IntArray,//步数
    var calories: IntArray,//卡路里
    var durations: IntArray,//运动时长
    var stepGoal: Int,//步数目标
    var caloriesGoal: Int,//卡路里目标
    var durationsGoal: Int,//运动时长目标
    var complete: Boolean,//是否完成
    @ColumnInfo
    var openId: String = PalmIDUtil.token
)
{
    /**
     * Sums every element and clamps a negative result to 0; for example, [-5, 2] sums to -3 and
     * reads as 0.
     */
    val threeCircleSteps: Int get() = Arrays.stream(steps).sum().coerceAtLeast(0)
    val threeCircleCalories: Int get() = Arrays.stream(calories).sum().coerceAtLeast(0)
    /**
     * Unlike the steps and calories totals, this sum is not clamped, so negative entries can yield
     * a negative total.
     */
    val threeCircleDurations: Int get() = Arrays.stream(durations).sum()
    /**
     * Only the three goal fields change; complete is not recalculated here.
     */
    fun setThreeCircleGoal(threeCircleGoalEntity: ThreeCircleGoalEntity){
        stepGoal = threeCircleGoalEntity.stepNumberOfCompliance
        caloriesGoal = threeCircleGoalEntity.caloriesGoal
        durationsGoal = threeCircleGoalEntity.sportDurationGoal
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ThreeCircleEntity
        // Two records with the same fields but different openId values compare equal.
        if (startDate != other.startDate) return false
        if (!steps.contentEquals(other.steps)) return false
        if (!calories.contentEquals(other.calories)) return false
        if (!durations.contentEquals(other.durations)) return false
        if (complete != other.complete) return false
        if (stepGoal != other.stepGoal) return false
        if (caloriesGoal != other.caloriesGoal) return false
        return durationsGoal == other.durationsGoal
    }

    /**
     * Hashes the same fields that equals compares, so records that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + steps.contentHashCode()
        result = 31 * result + calories.contentHashCode()
        result = 31 * result + durations.contentHashCode()
        result = 31 * result + complete.hashCode()
        result = 31 * result + stepGoal
        result = 31 * result + caloriesGoal
        result = 31 * result + durationsGoal
        return result
    }

    /**
     * The output omits complete and openId.
     */
    override fun toString(): String {
        return "ThreeCircleEntity(startDate: $startDate, \n" +
                " steps: ${steps.contentToString()},\n" +
                "calories: ${calories.contentToString()}, \n" +
                "durations: ${durations.contentToString()}, \n" +
                "stepGoal: $stepGoal, " +
                "caloriesGoal: $caloriesGoal, " +
                "durationsGoal: $durationsGoal)"
    }
}
