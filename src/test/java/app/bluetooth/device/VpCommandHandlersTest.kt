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
import com.evmero.protocol.listener.data.IBloodGlucoseChangeListener
import com.evmero.protocol.listener.data.IContactOptListener
import com.evmero.protocol.listener.data.IHRVOriginDataListener
import com.evmero.protocol.listener.data.ITemptureDetectDataListener
import com.evmero.protocol.model.datas.Contact
import com.evmero.protocol.model.datas.HRVOriginData
import com.evmero.protocol.model.datas.TemptureDetectData
import com.evmero.protocol.model.enums.EBloodGlucoseStatus
import com.evmero.protocol.model.enums.EContactOpt
import app.ble.codec.DateUtil
import java.lang.reflect.Proxy
import com.evmero.protocol.listener.data.IDeviceFuctionDataListener
import com.evmero.protocol.listener.data.IRRIntervalProgressListener
import com.evmero.protocol.model.DayState
import com.evmero.protocol.model.datas.FunctionDeviceSupportData
import com.evmero.protocol.model.datas.RRIntervalData
import com.evmero.protocol.model.enums.EFunctionStatus.SUPPORT
import com.evmero.protocol.model.enums.EFunctionStatus.UNSUPPORT
import org.junit.Assert.assertNotSame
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

    /** A listener of the given type that records each call: the method's name and its arguments. */
    private fun <T> recorder(type: Class<T>, calls: MutableList<Pair<String, List<Any?>>>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls.add(method.name to (args?.toList() ?: emptyList()))
            null
        })

    private val ann = Contact(3, "Ann", "123")

    /** The watch's reply to a contact read: [ann] as setContact writes it, in two packets of 15 payload bytes. */
    private fun contactReply(index: Int): ByteArray {
        val record = byteArrayOf(0xa0.toByte(), 16, 0, 0xa1.toByte(), 1, 3, 0xa2.toByte(), 3) + "Ann".toByteArray() +
            byteArrayOf(0xa3.toByte(), 3) + "123".toByteArray()
        return byteArrayOf(0x72, 2, 1, index.toByte(), 2) + record.copyOf(30).copyOfRange((index - 1) * 15, index * 15)
    }

    @Test
    fun contactReadPacketsAreJoinedIntoTheContactList() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val manager = ContactManager().apply { a_5 = context; contactOptListener = recorder(IContactOptListener::class.java, calls) }
        manager.handler(contactReply(1))
        manager.handler(contactReply(2))
        // A refused read keeps the list.
        manager.handler(byteArrayOf(0x72, 2, 0, 0, 0))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(ann), manager.contacts)
        assertEquals(listOf("onContactReadSuccess" to listOf<Any?>(listOf(ann)), "onContactReadFailed" to emptyList<Any?>()), calls)
    }

    @Test
    fun confirmedDeleteDropsTheContactAndARefusalKeepsIt() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val manager = ContactManager().apply { a_5 = context; contactOptListener = recorder(IContactOptListener::class.java, calls) }
        manager.contacts.add(ann)
        manager.deleteContact(ann, com.inuker.bluetooth.library.a_2(), mac, null)
        manager.handler(byteArrayOf(0x72, 4, 0, 0, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(ann), manager.contacts)

        manager.handler(byteArrayOf(0x72, 4, 1, 2, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Contact>(), manager.contacts)
        assertEquals(
            listOf("onContactOptFailed" to listOf<Any?>(EContactOpt.DELETE), "onContactOptSuccess" to listOf<Any?>(EContactOpt.DELETE, 2)),
            calls
        )
    }

    @Test
    fun bloodGlucoseReadingReachesTheListenerAndAWatchWithoutItSaysSo() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val listener = recorder(IBloodGlucoseChangeListener::class.java, calls)
        val handler = BloodGlucoseHandler()
        // Detecting (mode 1, status enabled), progress 40, value 0x0230 = 560 hundredths.
        handler.a(byteArrayOf(-119, 1, 1, 1, 40, 0x30, 0x02), listener)
        // Mode 0: the watch cannot measure.
        handler.a(byteArrayOf(-119, 1, 0, 0, 0, 0, 0), listener)
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf("onBloodGlucoseDetect" to listOf<Any?>(40, 5.6f), "onDetectError" to listOf<Any?>(0, EBloodGlucoseStatus.NONSUPPORT)),
            calls
        )
    }

    @Test
    fun temperatureMeasurementIsReadInTenthsOfADegree() {
        var received: TemptureDetectData? = null
        val reader = TemperatureDetectReader()
        // Body 0x016D = 365, surroundings 0x012C = 300.
        reader.a(byteArrayOf(-121, 1, 2, 0, 5, 0x6D, 0x01, 0x2C, 0x01), ITemptureDetectDataListener { received = it })
        ShadowLooper.idleMainLooper()

        val data = received!!
        assertEquals(listOf(2, 5, 36.5f, 30.0f), listOf(data.daySerial, data.measureTimeSpace, data.floorTemp, data.envTemp))
    }

    @Test
    fun hrvDayOfOnePacketIsReportedScoredAndEnded() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val reader = HrvOriginReader().apply { readOneDay = true }
        // Packet 1 of 1 of today, 08:30, 10 points.
        val packet = byteArrayOf(-39, 1, 0, 1, 0, 0, 8, 30, 10) + ByteArray(11) { (it + 60).toByte() }
        reader.a(packet, recorder(IHRVOriginDataListener::class.java, calls))
        ShadowLooper.idleMainLooper()

        val today = DateUtil.getDate(0)
        assertEquals(
            listOf("onReadOriginProgressDetail", "onHRVOriginListener", "onDayHrvScore", "onReadOriginComplete"),
            calls.map { it.first }
        )
        assertEquals(listOf<Any?>(0, today, 1, 1), calls[0].second)
        val data = calls[1].second[0] as HRVOriginData
        assertEquals(listOf(today, 8, 30, 10), listOf(data.date, data.getmTime().hour, data.getmTime().minute, data.hrvPointCount))
    }

    @Test
    fun functionPacketsFillOneRecordUntilANewReadStarts() {
        val reports = mutableListOf<FunctionDeviceSupportData>()
        val parser = FunctionSupportParser().apply { a_5 = context }
        val listener = IDeviceFuctionDataListener { reports.add(it) }
        // Group 1: blood pressure on, drink off, heart detect 1 (which means unsupported).
        parser.a(ByteArray(20).also { it[1] = 1; it[18] = 1; it[19] = 1 }, listener)
        // Group 2: count down on.
        parser.a(ByteArray(20).also { it[1] = 1; it[19] = 2 }, listener)
        ShadowLooper.idleMainLooper()
        val first = reports.last()
        assertEquals(listOf(SUPPORT, UNSUPPORT, UNSUPPORT, SUPPORT), listOf(first.bp, first.drink, first.heartDetect, first.countDown))

        parser.a(ByteArray(20).also { it[19] = 1 }, listener)
        ShadowLooper.idleMainLooper()
        assertNotSame(first, reports.last())
        assertEquals(listOf(UNSUPPORT, null), listOf(reports.last().bp, reports.last().countDown))
    }

    @Test
    fun aShortFunctionPacketIsLeftUnread() {
        val reports = mutableListOf<FunctionDeviceSupportData>()
        FunctionSupportParser().apply { a_5 = context }.a(ByteArray(5), IDeviceFuctionDataListener { reports.add(it) })
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<FunctionDeviceSupportData>(), reports)
    }

    @Test
    fun rrIntervalBlockOfOnePacketIsReportedAndCompletesTheDay() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val handler = RRIntervalHandler()
        // Block 1 of 1, packet 0 of 0, today, 2024-05-06 07:08:09, 24 values of which this packet carries four.
        val packet = byteArrayOf(0, 1, 0, 1, 0, 0, 0, 0, 24, 5, 6, 7, 8, 9, 24, 0, 50, 51, 52, 53)
        handler.a(packet, recorder(IRRIntervalProgressListener::class.java, calls))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("onReadRRIntervalProgress", "onReadRRIntervalComplete"), calls.map { it.first })
        val block = calls[0].second[2] as RRIntervalData
        assertEquals(listOf<Any?>(1, 1, block), calls[0].second)
        assertEquals(listOf<Any?>(DayState.TODAY, listOf(block)), calls[1].second)
        assertEquals(listOf(50, 51, 52, 53, 0), block.data.take(5))
        assertEquals(listOf(2024, 5, 6, 7), listOf(block.date.year, block.date.month, block.date.day, block.date.hour))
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
