package com.obrevo.protocol.ui

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattServer
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.sqlite.db.framework.CommonConstant
import com.obrevo.protocol.R
import com.obrevo.protocol.nfbd.TranGattServicerManager
import connection.SocketSession
import listener.GattServerListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import p2p.CommandSender
import p2p.WatchCommand
import peer.WatchPeer
import smartconnect.TransGattConstants
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The protocol test harness: the harness connects to the watch (a stand-in on a local
 * port), its battery button sends the query and the watch's reply is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObrevoMainActivityTest {

    @After
    fun closeLink() {
        CommandSender.session?.close()
        CommandSender.session = null
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun batteryQueryGoesToTheWatchAndItsReplyIsShown() {
        WatchPeer(battery = 87).start().use { watch ->
            // what the link learns of the watch: its address, and the port its socket listens on
            CommonConstant.remoteIpAddress = "127.0.0.1"
            SocketSession.port = watch.port
            val activity = Robolectric.buildActivity(ObrevoMainActivity::class.java).setup().get()
            activity.setTvMacAddress("dd:ee:a1:4a:46:45")

            activity.requireViewById<View>(R.id.btn_connect_watch).performClick()
            waitFor("connected") { CommandSender.session?.isSocketConnected == true }
            activity.requireViewById<View>(R.id.btn_getBattery).performClick()

            assertEquals(WatchCommand.BATTERY.code, watch.received.poll(5, TimeUnit.SECONDS)?.first)
            val shown = activity.requireViewById<TextView>(R.id.textView)
            waitFor("battery shown") { shown.text.toString() == "设备当前剩余电量为：87%" }
        }
    }

    @Test
    fun aPickedFileIsSentToTheConnectedWatch() {
        WatchPeer().start().use { watch ->
            CommonConstant.remoteIpAddress = "127.0.0.1"
            SocketSession.port = watch.port
            val activity = Robolectric.buildActivity(ObrevoMainActivity::class.java).setup().get()
            activity.requireViewById<View>(R.id.btn_connect_watch).performClick()
            waitFor("connected") { CommandSender.session?.isSocketConnected == true }
            val content = ByteArray(2500) { it.toByte() }
            val file = File(activity.cacheDir, "dial.bin").apply { writeBytes(content) }

            activity.requireViewById<View>(R.id.btn_setFileTransport).performClick()
            // the permission requests of onCreate come first, then the file picker
            var picker: Intent? = null
            waitFor("picker opened") {
                picker = shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == Intent.ACTION_GET_CONTENT }
                picker != null
            }
            shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

            val received = watch.files.poll(5, TimeUnit.SECONDS)
            assertEquals("dial.bin", received?.first)
            assertArrayEquals(content, received?.second)
        }
    }

    @Test
    fun aQueryWithNoWatchConnectedSendsNothing() {
        WatchPeer(battery = 87).start().use { watch ->
            CommonConstant.remoteIpAddress = "127.0.0.1"
            SocketSession.port = watch.port
            val activity = Robolectric.buildActivity(ObrevoMainActivity::class.java).setup().get()

            activity.requireViewById<View>(R.id.btn_getBattery).performClick()

            assertEquals(null, watch.received.poll(300, TimeUnit.MILLISECONDS))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("", activity.requireViewById<TextView>(R.id.textView).text.toString())
        }
    }

    @Test
    fun theThumbnailButtonBeforeAnyPictureIsKnownDoesNotCrash() {
        val activity = Robolectric.buildActivity(ObrevoMainActivity::class.java).setup().get()

        activity.requireViewById<View>(R.id.btn_sendLapTopThumbnail).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", activity.requireViewById<TextView>(R.id.textView).text.toString())
    }

    /** The harness's GATT server opens with its manager: a connected client's read of the active characteristic is answered (0x10) and heard (500). */
    @Test
    fun theGattServerAnswersAClientsReadOfTheActiveCharacteristic() {
        val manager = TranGattServicerManager(RuntimeEnvironment.getApplication())
        val states = mutableListOf<Int>()
        manager.listener = object : GattServerListener {
            override fun onStateChanged(state: Int) { states += state }
            override fun onPassiveReadRequest(respond: (ByteArray, Int) -> Unit) {}
        }
        val server = TranGattServicerManager::class.java.getDeclaredField("gattServer")
            .apply { isAccessible = true }.get(manager) as BluetoothGattServer
        val client = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("DD:EE:A1:4A:46:45")
        shadowOf(server).notifyConnection(client)
        val active = server.getService(TransGattConstants.GATT_UUID_SERVICE)
            .getCharacteristic(TransGattConstants.GATT_UUID_CHARACTERISTIC_ACTIVE)
        shadowOf(server).gattServerCallback.onCharacteristicReadRequest(client, 1, 0, active)

        assertArrayEquals(byteArrayOf(0x10), shadowOf(server).responses.single())
        assertEquals(listOf(500), states)
    }

    /** A read of the passive characteristic is answered with the listener's data, and with a failure when no listener is set. */
    @Test
    fun theGattServerAnswersAPassiveReadWithTheListenersData() {
        val manager = TranGattServicerManager(RuntimeEnvironment.getApplication())
        val states = mutableListOf<Int>()
        manager.listener = object : GattServerListener {
            override fun onStateChanged(state: Int) { states += state }
            override fun onPassiveReadRequest(respond: (ByteArray, Int) -> Unit) { respond(byteArrayOf(1, 2, 3), 0) }
        }
        val server = TranGattServicerManager::class.java.getDeclaredField("gattServer")
            .apply { isAccessible = true }.get(manager) as BluetoothGattServer
        val client = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("DD:EE:A1:4A:46:45")
        shadowOf(server).notifyConnection(client)
        val passive = server.getService(TransGattConstants.GATT_UUID_SERVICE)
            .getCharacteristic(TransGattConstants.GATT_UUID_CHARACTERISTIC_PASSIVE)
        shadowOf(server).gattServerCallback.onCharacteristicReadRequest(client, 1, 0, passive)
        manager.listener = null
        shadowOf(server).gattServerCallback.onCharacteristicReadRequest(client, 2, 0, passive)

        assertEquals(listOf(listOf<Byte>(1, 2, 3), null), shadowOf(server).responses.map { it?.toList() })
        assertEquals(listOf(505), states)
    }
}
