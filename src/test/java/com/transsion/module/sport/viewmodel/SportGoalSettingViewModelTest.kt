package com.transsion.module.sport.viewmodel

import android.app.Application
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.repository.SportGoalSettingsRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The workout goal: a goal set for a sport is stored for that sport and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportGoalSettingViewModelTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun awaitGoal(motion: Int): GoalSettingEntity? {
        for (i in 0 until 100) {
            runBlocking { SportGoalSettingsRepo.readFromDisk(app, motion) }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aSavedRunningGoalIsReadBackForRunning() {
        val model = SportGoalSettingViewModel(app)
        model.setMotionType(1)
        model.goalType.value = 0
        model.goalValue.value = 10f
        model.save()
        assertEquals(GoalSettingEntity(0, 10f, 1), awaitGoal(1))
    }

    @Test
    fun stepSizesFollowTheGoalTypeAndCyclingDistance() {
        val model = SportGoalSettingViewModel(app)
        model.setMotionType(2)
        model.goalType.value = 0
        model.goalValue.value = 5f
        assertEquals(1f, model.getStepSize(false))
        assertEquals(5f, model.getStepSize(true))
        model.goalType.value = 2
        assertEquals(50f, model.getStepSize(false))
        model.goalType.value = 1
        assertEquals(10f, model.getStepSize(false))
    }
}
