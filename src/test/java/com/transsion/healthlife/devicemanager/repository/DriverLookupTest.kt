package com.transsion.healthlife.devicemanager.repository

import android.app.Application
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The device manager finds a watch driver, registered through ServiceLoader, by the pid the cloud list names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverLookupTest {
    private fun online(pid: String) =
        HealthDeviceOnlineEntity(pid, "", "", "card.png", null, 1, "", "", null, null, null)

    @Test
    fun aListedPidGivesItsDriverAndAnUnlistedOneNone() {
        val local = DeviceRepositoryLocal(RuntimeEnvironment.getApplication())
        local.setCacheDeviceList(listOf(online("0x000000031f03101027")))

        val device = local.supportDeviceMap["0x000000031f03101027"]
        assertEquals("TECNO Watch 3A", device?.getDeviceName())
        assertEquals("card.png", device?.getImageUrl())
        // Another moyang driver is registered too, but the cloud list doesn't name its pid.
        assertNull(local.supportDeviceMap["0x000000041f03101029"])
    }
}
