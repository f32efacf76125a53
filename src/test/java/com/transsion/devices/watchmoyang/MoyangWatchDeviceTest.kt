package com.transsion.devices.watchmoyang

import android.app.Application
import android.os.Looper
import app.transhealth.CrpTransHealthDevice
import com.transsion.common.device.BaseDevice
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.IHealthDeviceOperateProxy
import et.AppContextHolder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * For the moyang models: the device manager's support list finds each model by its pid, and a
 * connect goes through the driver to the CRP-family link adapter (with no watch it reports nothing more).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoyangWatchDeviceTest {

    @After
    fun release() {
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
    }

    @Test
    fun eachPidReachesItsModelAndTheConnectReachesTheLinkAdapter() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
        val models = mapOf(
            "0x000000021f03101022" to ItelISWL1::class.java,
            "0x000000021f03101023" to ItelISWO20::class.java,
            "0x000000021f03101021" to ItelISWO23::class.java,
            "0x000000031f03101027" to Watch3A::class.java,
            "0x000000041f03101029" to XWatch4L::class.java,
        )
        val local = DeviceRepositoryLocal(app)
        local.setCacheDeviceList(models.keys.map { HealthDeviceOnlineEntity(it, "", "", "", null, 1, "", "", null, null, null) })
        models.forEach { (pid, model) ->
            assertEquals(pid, model, (local.supportDeviceMap[pid] as SupportDevice).mDelegate.javaClass)
        }

        val supportDevice = local.supportDeviceMap["0x000000041f03101029"] as SupportDevice
        val device = supportDevice.mDelegate as XWatch4L
        val states = CopyOnWriteArrayList<ConnectState>()
        device.setProxy("AA:BB:CC:DD:EE:07", object : IHealthDeviceOperateProxy {
            override fun onConnectChange(macAddress: String, connectState: ConnectState) {
                states.add(connectState)
            }
        })
        assertEquals(ConnectState.STATE_CONNECTING, supportDevice.connect("AA:BB:CC:DD:EE:07", ConnectReason.CLICK_RECONNECT))
        // (the driver waits out three seconds from the last disconnect before it connects)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertTrue(device.device is CrpTransHealthDevice)
        assertEquals("AA:BB:CC:DD:EE:07", device.classicMac)
        assertTrue(ConnectState.STATE_CONNECTING in states)
    }
}
