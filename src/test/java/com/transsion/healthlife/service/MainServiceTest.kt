package com.transsion.healthlife.service

import android.app.Application
import android.app.Service
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 88: started as HealthReceiver starts it, the main service runs sticky (no Kolun channel here) and says so while it lives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainServiceTest {
    @Test
    fun theStartedServiceIsStickyAndKnownToRun() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainService::class.java)
        val controller = Robolectric.buildService(MainService::class.java, intent).create()
        assertTrue(MainService.serviceRunning)
        assertEquals(Service.START_STICKY, controller.get().onStartCommand(intent, 0, 1))
        controller.destroy()
        assertFalse(MainService.serviceRunning)
    }
}
