package com.transsion.common.db

import android.app.Application
import android.net.Uri
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.GoalUtil
import com.transsion.module.sport.global.OutputSportState
import et.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 94: other apps read the user's data through the provider that the manifest registers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataContentProviderTest {

    private fun value(path: String): String? {
        val uri = Uri.parse("content://com.health.provider/$path")
        RuntimeEnvironment.getApplication().contentResolver.query(uri, null, null, null, null).use {
            if (it == null || !it.moveToFirst()) return null
            assertEquals(path.substringBefore('/'), it.getString(0))
            return it.getString(1)
        }
    }

    @Test
    fun birthdayAndStepGoalComeFromTheStoresAndANumberedPathIsTheSame() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        DataStoreUtil.input(app, "key_birthday", "1990-05-01")

        assertEquals("1990-05-01", value("birthday"))
        assertEquals("1990-05-01", value("birthday/7"))
        assertEquals(GoalUtil.getThreeCircleGoal().stepNumberOfCompliance.toString(), value("stepGoal"))
        assertNull(value("unknown"))
    }

    @Test
    fun aRunningWorkoutIsCountedThroughTheSportHandler() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        OutputSportState.isActive = false
        assertEquals("0", value("sportIsInMotion"))
        OutputSportState.isActive = true
        try {
            assertEquals("1", value("sportIsInMotion"))
        } finally {
            OutputSportState.isActive = false
        }
    }
}
