package com.lormeza.syncservice.sdk

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import app.assist.FileSender
import bluetooth.receiver2.DeviceStatusReceiver
import com.lormeza.syncservice.ble.uuid.ProtocolFrame
import com.lormeza.syncservice.ble.uuid.GlobalUUid
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchFaceFileTransferListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowLooper
import transfer.BlueManager
import transfer.TransferService
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * A Wiz watch connects through the transfer layer (GATT link, service discovery) and the bind
 * command that follows the connection is framed and written to the command characteristic; the
 * connection manager listens for bond changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WizManagerTest {
    private val wiz = WizManager()
    /** What the phone writes to the characteristics (another test's watch may still send its queries). */
    private val frames = java.util.concurrent.CopyOnWriteArrayList<ByteArray>()

    /** The link is process-wide: closed for the tests after this one. */
    @After
    fun disconnect() {
        wiz.disconnectBleDevice("")
    }

    private fun characteristic(uuid: UUID): BluetoothGattCharacteristic {
        val c = object : BluetoothGattCharacteristic(
            uuid,
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_WRITE
        ) {
            override fun setValue(value: ByteArray?): Boolean {
                value?.let { frames.add(it.copyOf()) }
                return super.setValue(value)
            }
        }
        c.addDescriptor(BluetoothGattDescriptor(GlobalUUid.CLIENT_CONFIG_DESCRIPTOR, BluetoothGattDescriptor.PERMISSION_WRITE))
        return c
    }

    private fun service(uuid: UUID, vararg chars: UUID): BluetoothGattService {
        val s = BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        chars.forEach { s.addCharacteristic(characteristic(it)) }
        return s
    }

    private fun <T> waitFor(what: () -> T?): T? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            what()?.let { return it }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theConnectionManagerRegistersItsBondReceiver() {
        val app = RuntimeEnvironment.getApplication()
        wiz.initialize(app)
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is DeviceStatusReceiver && it.intentFilter.hasAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        })
    }

    @Test
    fun connectsAndWritesTheBindCommand() {
        val app = RuntimeEnvironment.getApplication()
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        adapter.name = "phone"
        val mac = "AA:BB:CC:DD:EE:31"

        wiz.initialize(app)
        assertTrue(wiz.connectBleDevice(mac, false, ByteArray(16) { it.toByte() }))

        val gatt: BluetoothGatt? = waitFor { BlueManager.gatt }
        assertNotNull("the transfer layer opens a GATT link", gatt)
        val shadowGatt = shadowOf(gatt)
        shadowGatt.addDiscoverableService(
            service(GlobalUUid.SYNC_SERVICE, GlobalUUid.READ_CHARACT, GlobalUUid.WRITE_CHARACT, GlobalUUid.FILE_READ_CHARACT, GlobalUUid.FILE_WRITE_CHARACT)
        )
        shadowGatt.addDiscoverableService(service(GlobalUUid.DFU_BASE_SERVICE, GlobalUUid.DFU_READ_CHARACT, GlobalUUid.DFU_WRITE_CHARACT))
        shadowGatt.addDiscoverableService(service(GlobalUUid.BLE_SUPER_STATUS_SERVICE, GlobalUUid.BLE_SUPER_STATUS_UUID))
        shadowGatt.notifyConnection(mac)

        assertTrue("every characteristic is found", waitFor { BlueManager.findAllGattCharacter().takeIf { it } } == true)
        // 3 s after the link is up the connection manager sends the bind command (category 2, command 1).
        val written = waitFor { frames.firstOrNull { it.size > 2 && it[1].toInt() == 2 } }
        assertNotNull("a command is written", written)
        // priority 3, direction 1 (request), prefix 2; category 2; then the payload: version, command 1, ...
        assertArrayEquals(byteArrayOf(0x4B, 2), written!!.copyOfRange(0, 2))
        assertTrue(written[5].toInt() == 1)
    }

    @Test
    fun discoveryEnablesTheNotificationsOfTheDfuReadCharacteristic() {
        val adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter
        val gatt = ShadowBluetoothGatt.newInstance(adapter.getRemoteDevice("AA:BB:CC:DD:EE:36"))
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {})
        val dfu = service(GlobalUUid.DFU_BASE_SERVICE, GlobalUUid.DFU_READ_CHARACT, GlobalUUid.DFU_WRITE_CHARACT)
        shadowOf(gatt).addDiscoverableService(dfu)
        gatt.discoverServices()
        BlueManager.clearCharacteristics()
        BlueManager.gatt = gatt
        try {
            BlueManager.GattCallback().onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS)
        } finally {
            BlueManager.clearCharacteristics()
            BlueManager.gatt = null
        }

        val ccc = dfu.getCharacteristic(GlobalUUid.DFU_READ_CHARACT).getDescriptor(GlobalUUid.CLIENT_CONFIG_DESCRIPTOR)
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, ccc.value)
    }

    @Test
    fun aWatchFaceStartTheWatchRefusesIsReportedAsAnErrorNotAsStarted() {
        val events = mutableListOf<String>()
        wiz.initialize(RuntimeEnvironment.getApplication())
        wiz.setWatchFaceFileSendingListener(object : OnWizWatchFaceFileTransferListener {
            override fun onWatchFaceInstallStateChange(isInstalled: Boolean?) {}
            override fun onWatchFaceSendingStart() { events.add("start") }
            override fun onWatchFaceSendingProgressChanged(percent: Int) {}
            override fun onWatchFaceSendingError(err: Int, msg: String?) { events.add("error $err") }
            override fun onWatchFaceSendingAborted() {}
            override fun onWatchFaceSendingCompleted() {}
        })
        FileSender.command = 1 // a watch face

        // the watch answers the start command (1) with error code 5
        TransferService.onFileDataReceived(ProtocolFrame().apply { payload = byteArrayOf(1, 5) })

        assertEquals("error 5", events.first())
        assertTrue(events.all { it == "error 5" })
    }

    @Test
    fun aCommandWhoseLastPieceFillsAContinuationPacketStillFitsTheMtu() {
        val adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter
        val gatt = ShadowBluetoothGatt.newInstance(adapter.getRemoteDevice("AA:BB:CC:DD:EE:35"))
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {})
        BlueManager.gatt = gatt
        BlueManager.writeCharact = service(GlobalUUid.SYNC_SERVICE, GlobalUUid.WRITE_CHARACT).getCharacteristic(GlobalUUid.WRITE_CHARACT)
        BlueManager.isDeviceConnected = true
        BlueManager.mtuSize = 23
        // 35 payload bytes at the default MTU: 16 go in the first packet, 19 remain.
        val payload = ByteArray(35) { it.toByte() }
        try {
            BlueManager.sendCommand(ProtocolFrame().apply {
                commandHeader.prefix = 2; commandHeader.direction = 1; commandHeader.category = 0x31
                commandHeader.composeLength = payload.size; commandHeader.payload = payload
            })
        } finally {
            BlueManager.isDeviceConnected = false
            BlueManager.writeCharact = null
            BlueManager.gatt = null
        }

        val packets = frames.filter { it.size > 2 && it[1].toInt() == 0x31 }
        assertTrue("every packet fits mtuSize - 3", packets.all { it.size <= 20 })
        val joined = packets.first().copyOfRange(4, packets.first().size) + packets.drop(1).flatMap { it.drop(2) }
        assertArrayEquals(payload, joined)
    }
}
