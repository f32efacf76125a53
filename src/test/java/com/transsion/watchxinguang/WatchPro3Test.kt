package com.transsion.watchxinguang

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.os.Looper
import app.wiz.core.WizDeviceProvider
import com.lormeza.syncservice.ble.uuid.GlobalUUid
import com.transsion.common.device.BaseDevice
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.IHealthDeviceOperateProxy
import et.AppContextHolder
import java.time.Duration
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import transfer.BlueManager

/**
 * A Wiz watch found by its pid connects through WatchPro3 and its adapter: the GATT link opens,
 * the bind command is written, and the watch's bind reply reports the watch connected; then a
 * setting sent is kept as the watch's current one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchPro3Test {
    private val mac = "AA:BB:CC:DD:EE:33"
    private val pid = "0x000000032703101025"

    /** The link and the connecting flag are process-wide: released for the tests after this one. */
    @After
    fun disconnect() {
        WizDeviceProvider.InstanceHolder.instance.manager?.disconnectBleDevice("")
        BaseDevice.deviceManager.isDeviceConnecting().set(false)
    }

    private fun characteristic(uuid: UUID) = BluetoothGattCharacteristic(
        uuid,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE
    ).apply { addDescriptor(BluetoothGattDescriptor(GlobalUUid.CLIENT_CONFIG_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE)) }

    private fun service(uuid: UUID, vararg chars: UUID) =
        BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { chars.forEach { addCharacteristic(characteristic(it)) } }

    private fun <T> waitFor(what: () -> T?): T? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun connectsAndTheBindReplyReportsConnected() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT")
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setState(BluetoothAdapter.STATE_ON)
        val local = DeviceRepositoryLocal(app)
        local.setCacheDeviceList(listOf(HealthDeviceOnlineEntity(pid, "", "", "", null, 1, "", "", null, null, null)))
        val supportDevice = local.supportDeviceMap[pid] as SupportDevice
        assertTrue(supportDevice.mDelegate is WatchPro3)
        val states = mutableListOf<ConnectState>()
        (supportDevice.mDelegate as WatchPro3).setProxy(mac, object : IHealthDeviceOperateProxy {
            override fun onConnectChange(macAddress: String, connectState: ConnectState) {
                states.add(connectState)
            }
        })

        // (a link another test closed is not this watch's)
        val earlier = BlueManager.gatt
        assertEquals(ConnectState.STATE_CONNECTING, supportDevice.connect(mac, ConnectReason.CLICK_RECONNECT))
        val gatt: BluetoothGatt? = waitFor { BlueManager.gatt?.takeIf { it !== earlier } }
        assertNotNull("the adapter's connect opens a GATT link", gatt)
        val shadowGatt = shadowOf(gatt)
        shadowGatt.addDiscoverableService(
            service(GlobalUUid.SYNC_SERVICE, GlobalUUid.READ_CHARACT, GlobalUUid.WRITE_CHARACT, GlobalUUid.FILE_READ_CHARACT, GlobalUUid.FILE_WRITE_CHARACT)
        )
        shadowGatt.addDiscoverableService(service(GlobalUUid.DFU_BASE_SERVICE, GlobalUUid.DFU_READ_CHARACT, GlobalUUid.DFU_WRITE_CHARACT))
        shadowGatt.addDiscoverableService(service(GlobalUUid.BLE_SUPER_STATUS_SERVICE, GlobalUUid.BLE_SUPER_STATUS_UUID))
        shadowGatt.notifyConnection(mac)

        // The bind command (category 2, command 1) goes out 3 s after the link is up.
        val written = waitFor { shadowGatt.latestWrittenBytes?.takeIf { it.size > 5 && it[1].toInt() == 2 } }
        assertNotNull("the bind command is written", written)

        // The watch answers: header frame (prefix 2), category 2, length 8; version 1, command 1, bound, auth 0.
        val read = gatt!!.getService(GlobalUUid.SYNC_SERVICE).getCharacteristic(GlobalUUid.READ_CHARACT)
        read.value = byteArrayOf(0x53, 2, 8, 0, 1, 1, 0, 0)
        shadowGatt.gattCallback.onCharacteristicChanged(gatt, read)
        assertEquals(ConnectState.STATE_CONNECTED, waitFor { states.lastOrNull()?.takeIf { it == ConnectState.STATE_CONNECTED } })

        // Connected and idle: a setting sent is also kept as the watch's current one.
        assertEquals(0, supportDevice.queryTimeFormat())
        supportDevice.sendTimeFormat(1)
        assertEquals(1, supportDevice.queryTimeFormat())
    }
}
