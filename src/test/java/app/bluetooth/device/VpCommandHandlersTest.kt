package app.bluetooth.device

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.evmero.protocol.listener.data.IAlarmDataListener
import com.evmero.protocol.listener.data.IDeviceRenameListener
import com.evmero.protocol.model.datas.AlarmData
import com.evmero.protocol.model.enums.EAalarmStatus
import com.evmero.protocol.model.enums.ERenameError
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The VP watch's handlers: the Bluetooth switch and rename commands built, the watch's rename
 * confirmation parsed and kept, and an alarm reply parsed for the listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpCommandHandlersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val mac = "AA:BB:CC:DD:EE:FF"

    private class RenameRecorder : IDeviceRenameListener {
        var renamed: String? = null
        val failed = mutableListOf<Pair<ERenameError, String>>()
        override fun onDeviceRenameSuccess(name: String) {
            renamed = name
        }
        override fun onDeviceRenameFail(eRenameError: ERenameError, name: String) {
            failed.add(eRenameError to name)
        }
    }

    private fun storedName() =
        context.getSharedPreferences("vp_sdk_state", Context.MODE_PRIVATE).getString("device_name", null)

    @Test
    fun renameIsBuiltAndTheConfirmedNameIsStored() {
        val command = DeviceRenameCommand().apply { a_5 = context }
        command.a("Band 7", com.inuker.bluetooth.library.a_2(), mac, null)
        val expected = ByteArray(20).also { f ->
            f[0] = -124; f[1] = 1
            "Band 7".toByteArray().copyInto(f, 2)
        }
        assertArrayEquals(expected, command.buildPacket(1, command.encodeName(command.renameName)!!))

        val recorder = RenameRecorder()
        command.a(byteArrayOf(-124, 1, 1), recorder)
        ShadowLooper.idleMainLooper()
        assertEquals("Band 7", recorder.renamed)
        assertEquals("Band 7", storedName())
    }

    @Test
    fun renameRejectionsStoreNothing() {
        val command = DeviceRenameCommand().apply { a_5 = context }
        val recorder = RenameRecorder()
        command.a(byteArrayOf(-124, 0, 0), recorder)
        // 19 bytes do not fit the frame: nothing is sent and the listener hears why.
        command.a("x".repeat(19), com.inuker.bluetooth.library.a_2(), mac, null)
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf(ERenameError.DEVICE_MODIFY_ERROR to "", ERenameError.LENGTH_1_18_ERROR to "x".repeat(19)),
            recorder.failed
        )
        assertNull(recorder.renamed)
        assertNull(storedName())
    }

    @Test
    fun alarmReplyGivesThreeAlarmsInMinutes() {
        var received: AlarmData? = null
        val reply = ByteArray(12).also { r ->
            r[1] = 1; r[11] = 6
            // 07:30 on, 12:05 off, 23:59 on
            intArrayOf(7, 30, 1, 12, 5, 0, 23, 59, 1).forEachIndexed { i, v -> r[2 + i] = v.toByte() }
        }
        AlarmHandler().a(reply, IAlarmDataListener { received = it })
        ShadowLooper.idleMainLooper()

        val data = received!!
        assertEquals(EAalarmStatus.READ_SUCCESS, data.status)
        assertEquals(listOf(450 to true, 725 to false, 1439 to true), data.alarmSettingList.map { it.alarmTime to it.isOpen })
    }

    @Test
    fun shortOrFailedAlarmRepliesReportUnknown() {
        val received = mutableListOf<AlarmData>()
        val handler = AlarmHandler()
        handler.a(ByteArray(5), IAlarmDataListener { received.add(it) })
        handler.a(ByteArray(12).also { it[1] = 3; it[11] = 6 }, IAlarmDataListener { received.add(it) })
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(EAalarmStatus.UNKONW, EAalarmStatus.UNKONW), received.map { it.status })
        assertEquals(listOf(0, 0), received.map { it.alarmSettingList.size })
    }

    @Test
    fun btSwitchCommandCarriesItsFlags() {
        val open = ByteArray(20).also { it[0] = -67; it[1] = 1; it[2] = 2; it[3] = 1; it[4] = 2 }
        assertArrayEquals(open, BtInfoManager.buildBtSwitchCommand(true, false, true, true))
        // Closing ignores the reconnect flag.
        val close = ByteArray(20).also { it[0] = -67; it[1] = 1; it[4] = 1 }
        assertArrayEquals(close, BtInfoManager.buildBtSwitchCommand(false, true, false, false))
    }
}
