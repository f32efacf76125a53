package com.transsion.module.device.utils

import android.app.Application
import com.transsion.module.device.bean.FirmwareUpdateBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * Job 44 (firmware update prompt): the device page keeps one ignore record per watch and counts the
 * days since it was checked to decide whether to prompt again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirmwareUpdateManagerTest {

    @Test
    fun recordsAreKeptPerWatchAndRemovedWhenTheUpdateRuns() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        FirmwareUpdateManager(context).saveRecord(FirmwareUpdateBean("AA:BB", "1.2", true, false, 5L))
        FirmwareUpdateManager(context).saveRecord(FirmwareUpdateBean("CC:DD", "2.0", false, false, 6L))

        val manager = FirmwareUpdateManager(context)
        assertEquals(FirmwareUpdateBean("AA:BB", "1.2", true, false, 5L), manager.getFirmwareUpdateRecord("AA:BB"))
        manager.removeRecord("AA:BB")
        assertNull(FirmwareUpdateManager(context).getFirmwareUpdateRecord("AA:BB"))
        assertEquals("2.0", FirmwareUpdateManager(context).getFirmwareUpdateRecord("CC:DD")?.versionName)
    }

    @Test
    fun firstEnterIsTrueOncePerDay() = runBlocking {
        val manager = FirmwareUpdateManager(RuntimeEnvironment.getApplication())
        assertTrue(manager.isFirstEnter())
        assertFalse(manager.isFirstEnter())
    }

    @Test
    fun dayDifferenceCountsAcrossYearsAndNeverGoesNegative() {
        fun daysFromNow(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.timeInMillis
        assertEquals(2, FirmwareUpdateManager.getDayDifference(daysFromNow(-2)))
        assertEquals(400, FirmwareUpdateManager.getDayDifference(daysFromNow(-400)))
        assertEquals(0, FirmwareUpdateManager.getDayDifference(daysFromNow(3)))
    }
}
