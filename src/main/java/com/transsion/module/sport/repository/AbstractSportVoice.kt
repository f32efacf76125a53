/*
 * Base class for workout voice prompts. It turns an optional goal into goalValue and decides, for
 * currentRecord, when the goal or a distance step has been reached. Subclasses supply the
 * announcements. Text goes out through the speech SPI, with a vibration added. Both checks return
 * false until currentRecord is set. Once isIntervalReached succeeds, it latches hasOffset, and
 * isDistanceStepReached then counts from the goal onward.
 */
package com.transsion.module.sport.repository

import android.app.Application
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.transsion.common.db.entity.MotionRecordEntity
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.utils.TextSpeechManager
import com.transsion.spi.sport.IVoiceSpi

abstract class AbstractSportVoice(
    @JvmField val goal: GoalSettingEntity?,
    val calorieFactor: Float,
    context: Application,
    voice: TextSpeechManager
) {

    protected val context: Context = context
    @JvmField val voiceSpi: IVoiceSpi = voice
    var hasOffset = false
        private set
    var voiceEnabled = true
    var vibrationEnabled = true
    protected var reminderCount = 0
    var currentRecord: MotionRecordEntity? = null
    var lastSpokenIndex = 0
    val hasGoal = goal != null
    protected val maxPercent = 100
    protected val minIntervalSeconds = 30
    @JvmField var goalValue = 0
    @JvmField var durationStep = minIntervalSeconds
    @JvmField var distanceStep = 100
    @JvmField var calorieStep = 0

    init {
        goal?.let {
            val v = it.value
            // Each goal type is scaled to match the record field compared in isIntervalReached.
            // Type 0 is multiplied by 1000, type 2 is kept as is, and any other type is multiplied
            // by 60. A type 0 value of 5.0 becomes 5000, and another type's value of 30 becomes
            // 1800.
            goalValue = when(it.type) {
                0 -> (v * 1000)
                2 -> v
                else -> (v * 60)
            }.toInt()
            LogUtil.logInfo("mGoalValue=$goalValue")
        }
    }


    open fun getDistanceUnit(): Int = 1

    abstract fun getEndTipId(): Int

    abstract fun announceGoalReached(record: MotionRecordEntity)

    abstract fun announceInterval(record: MotionRecordEntity)

    abstract fun announceNonGoal(record: MotionRecordEntity)

    abstract fun onCaloriesChanged(calorie: Int, record: MotionRecordEntity)

    abstract fun onDistanceChanged(calorie: Int, record: MotionRecordEntity)

    abstract fun onDurationChanged(calorie: Int, record: MotionRecordEntity)


    /**
     * Returns true only on the first call that reaches the goal and false on every later call.
     * With a null goal, goalValue stays 0 and the duration branch applies.
     */
    fun isIntervalReached(): Boolean {
        if (hasOffset) {
            return false
        }
        val record = currentRecord ?: return false
        val type = goal?.type
        val goalValue = goalValue
        val isReach = when(type) {
            // 距离
            0->record.mTotalDistance >= goalValue
            2->record.mCalories >= goalValue
            // 时间(秒)
            else-> record.mDurationInSecond >= goalValue
        }
        if (isReach) {
            LogUtil.logInfo("isReach $record,$goalValue")
            hasOffset = true
        }
        return isReach
    }


    /**
     * Returns true when the distance passes another whole unit of 1000 × getDistanceUnit() meters
     * beyond lastSpokenIndex. Once hasOffset is set, both the spoken count and the distance are
     * measured from goalValue. On a crossing, lastSpokenIndex stores the absolute whole-unit
     * count.
     */
    fun isDistanceStepReached(): Boolean {
        val record = currentRecord ?: return false
        val allDisMeter = record.mTotalDistance
        val mDistUnit = getDistanceUnit()
        val disKm = 1_000 * mDistUnit
        val allDis = allDisMeter / disKm
        val totalDis = lastSpokenIndex - (if (hasOffset) {
            goalValue / disKm
        } else {
            0
        })
        val dis = allDisMeter - (if (hasOffset) {
            goalValue
        } else {
            0
        })
        // E.g. unit 1000, no goal reached, lastSpokenIndex 2 and 3050 m: 2 < 3, so it proceeds.
        if (totalDis >= (dis / disKm)) {
            return false
        }
        lastSpokenIndex = allDis
        // After a crossing, false is returned when the distance's whole thousands equal the
        // goal's. With goal 5000 and 5,020 m, 5 equals 5, yet lastSpokenIndex is still updated.
        return goalValue / 1000 != allDisMeter / 1000
    }

    fun speak(text: String, duble: Boolean) {
        val integer = currentRecord?.mTotalDistance
        val integer1 = currentRecord?.mDurationInSecond
        LogUtil.logInfo("speek text=$text , dist= $integer,duration=$integer1")
        if (voiceEnabled) {
            // Speech always passes false as the second flag, regardless of duble.
            voiceSpi.speak(text, false)
        }
        if (vibrationEnabled) {
            LogUtil.logInfo("playVibrationEffect $duble")
            // Double prompts vibrate for 2000 ms and single ones for 1000 ms, both at amplitude 80
            // on the 1–255 scale.
            val timing = if (duble) 2000L else 1000L
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val effect = VibrationEffect.createOneShot(timing, 80)
            vibrator.vibrate(effect)
        }
    }

}
