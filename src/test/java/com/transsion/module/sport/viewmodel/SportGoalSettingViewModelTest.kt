package com.transsion.module.sport.viewmodel

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The goal screen's steps: they follow the goal type, and a cycling distance over 5 (from 5 on a touch) steps by 5. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportGoalSettingViewModelTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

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
