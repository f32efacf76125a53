package com.transsion.module.sport.utils.spi

import android.app.Application
import android.content.Intent
import com.transsion.module.sport.view.SportMotionRecordListActivity
import com.transsion.spi.sport.ToSportActivitySpi
import java.util.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The health tab's sport card, through the ToSportActivitySpi it loads, opens the sport records (from any context). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToRecentRecordUtilTest {
    @Test
    fun theSportCardOpensTheRecordListInANewTaskFromTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        ServiceLoader.load(ToSportActivitySpi::class.java, javaClass.classLoader).forEach { with(it) { app.toRecentRecord() } }

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SportMotionRecordListActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
