package com.transsion.common.oxygenbus

import android.app.Application
import android.os.Looper
import et.AppContextHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The OS records over the bus that a goal's animation played, and asks whether it played today. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthDataApiServiceTest {
    @Test
    fun aRecordedGoalAnimationCountsAsPlayedToday() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val api = HealthDataApiService()
        api.recordAnimationPlayState("steps")
        assertTrue(api.hasAnimationPlayed("steps"))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
