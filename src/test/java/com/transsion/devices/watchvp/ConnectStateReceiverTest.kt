package com.transsion.devices.watchvp

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.IHealthDeviceOperateProxy
import et.AppContextHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The VP watch's connect-status receiver, registered by its connect, reports the watch gone on status 32. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectStateReceiverTest {
    private val mac = "AA:BB:CC:DD:EE:43"
    private val pid = "0x00000002130310100f"

    @Test
    fun aDisconnectBroadcastReportsTheWatchDisconnected() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        val local = DeviceRepositoryLocal(app)
        local.setCacheDeviceList(listOf(HealthDeviceOnlineEntity(pid, "", "", "", null, 1, "", "", null, null, null)))
        val supportDevice = local.supportDeviceMap[pid] as SupportDevice
        val states = mutableListOf<ConnectState>()
        (supportDevice.mDelegate as VpWatchDevice).setProxy(mac, object : IHealthDeviceOperateProxy {
            override fun onConnectChange(macAddress: String, connectState: ConnectState) {
                states.add(connectState)
            }
        })
        supportDevice.connect(mac, ConnectReason.CLICK_RECONNECT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        app.sendBroadcast(Intent("action.connect_status_changed").setPackage(app.packageName)
            .putExtra("extra.mac", mac).putExtra("extra.status", 32))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectState.STATE_DISCONNECTED, states.last())
    }
}
