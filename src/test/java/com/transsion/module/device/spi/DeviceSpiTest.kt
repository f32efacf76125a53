package com.transsion.module.device.spi

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.transsion.module.device.view.activity.DeviceScanActivity
import com.transsion.spi.device.IDeviceSpi
import java.time.Duration
import java.util.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The health pages' "add a watch" call, through the IDeviceSpi they load, opens the scan page once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceSpiTest {
    @Test
    fun aScanAskedForOpensTheScanPageAndASecondAskAtOnceIsDropped() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // a phone's clock has run for more than the 1.5 s the facade waits between two scans
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val spi = ServiceLoader.load(IDeviceSpi::class.java, javaClass.classLoader).single()
        spi.startScanActivity(page, "heart_rate", false)
        spi.startScanActivity(page, "heart_rate", false)

        val opened = shadowOf(page).nextStartedActivity
        assertEquals(DeviceScanActivity::class.java.name, opened.component!!.className)
        assertEquals("heart_rate", opened.getStringExtra("KEY_SCCAN_TYPE"))
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
