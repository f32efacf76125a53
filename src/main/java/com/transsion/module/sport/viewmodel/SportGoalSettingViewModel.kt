/*
 * Holds the state of a sport goal picker: the chosen goal type, the goal value and the preset
 * choices for that type, all of which depend on the motion type. setMotionType should run first,
 * because it fills the preset lists and the per-type defaults that mDataObserver applies whenever
 * the goal type changes. Goal values are kept within the min and max that GoalRanges gives for the
 * current type and motion. getLocalGoal restores a saved goal, and save writes the current one as
 * JSON keyed by motion type.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.module.sport.R
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.repository.SportGoalSettingsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.goal.GoalRanges

// Goal types: 0 = distance, 1 = duration, 2 = calories.
// Motion types: 1 = running, 2 = cycling.
class SportGoalSettingViewModel(application: Application) : AndroidViewModel(application) {

    private var distanceGoals = floatArrayOf(3f, 5f, 10f, 15f, 21.0975f, 42.195f)
    private var durationGoals = floatArrayOf(30f, 60f, 90f)
    private var calorieGoals = floatArrayOf(150f, 300f, 500f)
    // -1 until setMotionType is called
    private var motion: Int = -1
    /**
     * Default value for each goal type, indexed by goalType. All are zero until setMotionType
     * runs, so clamping then turns each one into that type's minimum.
     */
    private var presetGoals: Array<Float> = arrayOf(0f, 0f, 0f)

    val goalEntities = arrayListOf<GoalSettingEntity>()
    val goalType = MutableLiveData(0)

    val mGoalUnitText : LiveData<Int> = goalType.map { type ->
        when (type) {
            0 -> {
                R.string.sport_unit_km
            }
            1 -> {
                R.string.sport_square_minute
            }
            else -> {
                R.string.sport_calories_unit
            }
        }
    }

    /**
     * This runs during construction, so goalType must be declared above this line. Motion is still
     * -1 here, so the starting value is 0 raised to the range minimum.
     */
    val goalValue = MutableLiveData(clampGoal(this, 0f))
    /**
     * Uses exact float equality with the range bound, which holds once clampGoal has pinned a
     * value to the max.
     */
    val isReadMax = goalValue.map {
        it != null && it == getMaxGoal()
    }

    val isReachMin = goalValue.map {
        it != null && it == getMinGoal()
    }

    /**
     * This runs only while observed. Each change of goal type rebuilds goalEntities in place and
     * resets goalValue to the clamped preset for that type; for example, type 1 sets goalValue to
     * the duration default.
     */
    val mDataObserver = goalType.map {
        goalEntities.clear()
        when (it) {
            0 -> {
                goalEntities.addAll(distanceGoals.map { d -> GoalSettingEntity(0, d, motion)})
            }
            1 -> {
                goalEntities.addAll(durationGoals.map { d ->  GoalSettingEntity(1, d, motion)})
            }
            else -> {
                goalEntities.addAll(calorieGoals.map { c ->  GoalSettingEntity(2, c, motion)})
            }
        }

        goalValue.value = clampGoal(this, presetGoals[it])
        goalEntities
    }

    private fun clampGoal(model: SportGoalSettingViewModel, f: Float): Float {
        var newVal = f
        val type = model.goalType.value ?: 0
        val config = GoalRanges.goalFor(type, model.motion)
        if (newVal > config.max) {
            newVal = config.max
        }

        if (newVal < config.min) {
            newVal = config.min
        }

        return newVal
    }

    /**
     * For cycling distance with a value of 5, the step is 5 when touchDown is true (5 > 4) but 1
     * when it is false (5 > 5 fails). Duration and any other type step by 10.
     */
    fun getStepSize(touchDown : Boolean): Float {
        when (goalType.value) {
            0 -> {
                if (motion == 2) {
                    val goalValue = goalValue.value ?: 0f
                    if ((goalValue > if (touchDown) 4 else 5)) {
                        return 5f
                    }
                }
                return 1f
            }
            2 -> {
                return 50f
            }
            else -> {
                return 10f
            }
        }
    }

    fun getMaxGoal(): Float {
        return GoalRanges.goalFor(goalType.value ?: 0, motion).max
    }

    fun getMinGoal(): Float {
        return GoalRanges.goalFor(goalType.value ?: 0, motion).min
    }

    fun getLocalGoal(mMotionType : Int) {
        viewModelScope.launch(Dispatchers.IO) {
            SportGoalSettingsRepo.readFromDisk(getApplication<Application>(), mMotionType)?.apply {
                // The type is posted before the value, so mDataObserver's reset to the preset runs
                // first and the loaded value then replaces it.
                goalType.postValue(type)
                // Clamp against the loaded entity's type, not the current goal type
                var goalValue = value
                val config = GoalRanges.goalFor(type, motion)
                if (goalValue > config.max) {
                    goalValue = config.max
                }
                if (goalValue < config.min) {
                    goalValue = config.min
                }
                this@SportGoalSettingViewModel.goalValue.postValue(goalValue)
            }
        }
    }

    fun save() {
        val ctx = getApplication<Application>()
        val type = goalType.value ?: 0
        val value = goalValue.value ?: 0f
        // A zero, negative or missing value is never written.
        if (value > 0f) {
            viewModelScope.launch(Dispatchers.IO) {
                val entity = GoalSettingEntity(type, value, motion)
                // The key ends with the motion type, so each motion keeps its own stored goal.
                val entityKey = "key_set_goal_entity" + entity.motiontype
                val goalString = Gson().toJson(entity)
                DataStoreUtil.input(ctx, entityKey, goalString)
            }
        }
    }

    fun setMotionType(motion: Int) {
        this.motion = motion
        // Any motion other than 1 or 2, including the initial -1, gets the shorter three-item
        // distance list.
        when (motion) {
            2 -> {
                distanceGoals = floatArrayOf(5f, 10f, 15f, 20f, 40f, 90f)
                durationGoals = floatArrayOf(30f, 60f, 90f)
                calorieGoals = floatArrayOf(150f, 300f, 500f)
            }
            1 -> {
                distanceGoals = floatArrayOf(3f, 5f, 10f, 15f, 21.0975f, 42.195f)
                durationGoals = floatArrayOf(30f, 60f, 90f)
                calorieGoals = floatArrayOf(150f, 300f, 500f)
            }
            else -> {
                distanceGoals = floatArrayOf(5f, 10f, 15f)
                durationGoals = floatArrayOf(30f, 60f, 90f)
                calorieGoals = floatArrayOf(150f, 300f, 500f)
            }
        }
        // The defaults are ordered by goal type index 0, 1, 2, so presetGoals[goalType] in
        // mDataObserver picks the matching one.
        presetGoals = arrayOf(GoalRanges.goalFor(0, motion).defaultValue,
            GoalRanges.goalFor(1, motion).defaultValue,
            GoalRanges.goalFor(2, motion).defaultValue,
        )
    }
}
