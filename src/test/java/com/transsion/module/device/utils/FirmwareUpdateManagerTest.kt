package com.transsion.module.device.utils

import android.app.Application
import com.transsion.module.device.bean.FirmwareUpdateBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Firmware update prompt: the device page asks FirmwareUpdateManager whether this is the
 * first visit of the day before it prompts again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirmwareUpdateManagerTest {

    @Test
    fun firstEnterIsTrueOncePerDay() = runBlocking {
        val manager = FirmwareUpdateManager(RuntimeEnvironment.getApplication())
        assertTrue(manager.isFirstEnter())
        assertFalse(manager.isFirstEnter())
    }

    @Test
    fun aRecordSavedByAFreshManagerKeepsTheOtherWatchesRecords() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val first = FirmwareUpdateBean("AA:BB:CC:DD:EE:01", "1.0.1", true, false, 1L)
        FirmwareUpdateManager(context).saveRecord(first)
        // the update page makes a new manager each time
        FirmwareUpdateManager(context).saveRecord(FirmwareUpdateBean("AA:BB:CC:DD:EE:02", "2.0.0", false, true, 2L))
        assertEquals(first, FirmwareUpdateManager(context).getFirmwareUpdateRecord("AA:BB:CC:DD:EE:01"))
    }
}
