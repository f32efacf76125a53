package com.lormeza.syncservice.sdk

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import bluetooth.reconnect.BluetoothReconnectReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Wiz stack's reconnect receiver, registered at its start, follows the phone's Bluetooth and screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WizReconnectReceiverTest {
    private val wiz = WizManager()

    @After
    fun disconnect() {
        wiz.disconnectBleDevice("")
    }

    @Test
    fun bluetoothTurnedOffAndTheScreenOffReachTheReconnectReceiver() {
        val app = RuntimeEnvironment.getApplication()
        wiz.initialize(app)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()

        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }
            .filterIsInstance<BluetoothReconnectReceiver>().last()
        assertEquals(false, receiver.bluetoothOn)
        assertEquals(false, receiver.screenOn)
    }

    @Test
    fun deInitializeUnregistersTheReconnectReceiver() {
        val app = RuntimeEnvironment.getApplication()
        wiz.initialize(app)
        wiz.deInitialize()

        assertEquals(0, shadowOf(app).registeredReceivers.count { it.broadcastReceiver is BluetoothReconnectReceiver })
    }
}
