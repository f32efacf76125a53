package com.transsion.module.device.utils

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 44 (firmware update prompt): the device page asks FirmwareUpdateManager whether this is the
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
}
