package app.bluetooth.device

import android.app.Application
import android.content.Context
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.listener.data.IAlarm2DataReadListener
import com.evmero.protocol.listener.data.ICheckWearDataListener
import com.evmero.protocol.listener.data.IECGDetectListener
import com.evmero.protocol.listener.data.IECGReadDataListener
import com.evmero.protocol.listener.data.IHeartDataListener
import com.evmero.protocol.listener.data.INightTurnWristeDataListener
import com.evmero.protocol.listener.data.IOriginData3Listener
import com.evmero.protocol.listener.data.IOriginDataListener
import com.evmero.protocol.listener.data.IPwdDataListener
import com.evmero.protocol.listener.data.ITextAlarmDataListener
import com.evmero.protocol.listener.data.IUIBaseInfoListener
import com.evmero.protocol.model.datas.CheckWearData
import com.evmero.protocol.model.datas.EcgDetectInfo
import com.evmero.protocol.model.datas.EcgDetectResult
import com.evmero.protocol.model.datas.EcgDetectState
import com.evmero.protocol.model.datas.EcgDiagnosis
import com.evmero.protocol.model.datas.HRVOriginData
import com.evmero.protocol.model.datas.HeartData
import com.evmero.protocol.model.datas.NightTurnWristeData
import com.evmero.protocol.model.datas.OriginData
import com.evmero.protocol.model.datas.OriginData3
import com.evmero.protocol.model.datas.OriginHalfHourData
import com.evmero.protocol.model.datas.PwdData
import com.evmero.protocol.model.datas.Spo2hOriginData
import com.evmero.protocol.model.datas.TextAlarmData
import com.evmero.protocol.model.datas.TimeData
import com.evmero.protocol.model.datas.UIDataAGPS
import com.evmero.protocol.model.datas.UIDataCustom
import com.evmero.protocol.model.datas.UIDataG15Img
import com.evmero.protocol.model.datas.UIDataServer
import com.evmero.protocol.model.enums.ECheckWear
import com.evmero.protocol.model.enums.EEcgDataType
import com.evmero.protocol.model.enums.EHeartStatus
import com.evmero.protocol.model.enums.EMultiAlarmOprate
import com.evmero.protocol.model.enums.EPwdStatus
import com.evmero.protocol.model.enums.EUIFromType
import com.evmero.protocol.model.settings.Alarm2Setting
import com.evmero.protocol.model.settings.ReadOriginSetting
import com.evmero.protocol.model.settings.TextAlarm2Setting
import com.evmero.protocol.util.TextAlarmSp
import com.google.android.gms.internal.firebase_perf.FrameCrc16
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import java.util.Calendar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/**
 * More of the VP watch's handlers: the password check answered, text alarm lists synced, a custom
 * watch face reported, wear, heart and night turn-wrist replies handed to their listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpAlarmUiHandlersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val mac = "AA:BB:CC:DD:EE:01"

    private fun reply(vararg pairs: Pair<Int, Int>): ByteArray =
        ByteArray(20).also { bytes -> pairs.forEach { (i, v) -> bytes[i] = v.toByte() } }

    @Test
    fun passwordCheckIsAnsweredWithTheWatchsNumberAndVersion() {
        var answer: PwdData? = null
        val handler = PasswordHandler().apply { a_5 = context }
        val listener = object : IPwdDataListener {
            override fun onPwdDataChange(pwdData: PwdData) { answer = pwdData }
        }
        handler.a(reply(0 to 0xa1, 3 to 1, 4 to 0x01, 5 to 0x2c, 6 to 1, 7 to 2, 8 to 3, 9 to 4), listener)
        ShadowLooper.idleMainLooper()
        assertEquals(EPwdStatus.CHECK_SUCCESS, answer!!.getmStatus())
        assertEquals(300, answer!!.deviceNumber)
        assertEquals("01.02.03", answer!!.deviceVersion)

        handler.a(reply(3 to 0).copyOf(10), listener)
        ShadowLooper.idleMainLooper()
        assertEquals(EPwdStatus.UNKNOW, answer!!.getmStatus())
    }

    private fun textAlarm(id: Int, content: String) = TextAlarm2Setting().apply {
        alarmId = id; alarmHour = 7; alarmMinute = 30; repeatStatus = "0000101"; isOpen = true
        unRepeatDate = "0000-00-00"; this.content = content; bluetoothAddress = mac; setMAFlag("$mac-$id")
    }

    private class AlarmRecorder : ITextAlarmDataListener {
        val events = mutableListOf<TextAlarmData?>()
        override fun onAlarmDataChangeListListener(textAlarmData: TextAlarmData?) { events.add(textAlarmData) }
    }

    @Test
    fun theWatchsTextAlarmListIsKeptAndReported() {
        val syncer = TextAlarmSyncer()
        val recorder = AlarmRecorder()
        val list = byteArrayOf(0xa0.toByte(), 3, 1, 0, 0) + TextAlarmSyncer.encodeAlarm(textAlarm(1, "Pills")) +
            TextAlarmSyncer.encodeAlarm(textAlarm(2, "Walk"))
        val frame = byteArrayOf(0xb9.toByte(), 5, 1, 1) + list
        syncer.handleResponse(mac, context, recorder, frame)
        ShadowLooper.idleMainLooper()

        val event = recorder.events.single()!!
        assertEquals(EMultiAlarmOprate.DEVICE_ADD_ONE_TEXT_ALARM, event.oprate)
        val alarms = event.textAlarm2SettingList.map { it as TextAlarm2Setting }
        assertEquals(listOf("Pills", "Walk"), alarms.map { it.content })
        assertEquals("0000101", alarms[0].repeatStatus)
        assertEquals(listOf(1, 2), TextAlarmSp.getInstance(context).getTextAlarmSetting(mac).map { it.alarmId })
    }

    @Test
    fun readingTheWatchsListAgainKeepsEachAlarmOnce() {
        val syncer = TextAlarmSyncer()
        val recorder = AlarmRecorder()
        val list = byteArrayOf(0xa0.toByte(), 3, 1, 0, 0) + TextAlarmSyncer.encodeAlarm(textAlarm(1, "Pills")) +
            TextAlarmSyncer.encodeAlarm(textAlarm(2, "Walk"))
        val frame = byteArrayOf(0xb9.toByte(), 5, 1, 1) + list
        syncer.handleResponse(mac, context, recorder, frame)
        syncer.handleResponse(mac, context, recorder, frame)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Pills", "Walk"), recorder.events.last()!!.textAlarm2SettingList.map { (it as TextAlarm2Setting).content })
        assertEquals(listOf(1, 2), TextAlarmSp.getInstance(context).getTextAlarmSetting(mac).map { it.alarmId })
    }

    @Test
    fun anAlarmSwitchedOffOnTheWatchIsSwitchedOffInTheKeptList() {
        TextAlarmSp.getInstance(context).saveTextAlarmList(listOf(textAlarm(1, "Pills"), textAlarm(2, "Walk")))
        val syncer = TextAlarmSyncer()
        val recorder = AlarmRecorder()
        val update = byteArrayOf(0xa0.toByte(), 3, 1, 0, 0) +
            TextAlarmSyncer.encodeAlarm(textAlarm(1, "Pills").apply { isOpen = false })
        syncer.handleResponse(mac, context, recorder, byteArrayOf(0xb9.toByte(), 4, 1, 1) + update)
        ShadowLooper.idleMainLooper()

        assertEquals(EMultiAlarmOprate.DEVICE_UPDATE_ONE_TEXT_ALARM, recorder.events.single()!!.oprate)
        assertEquals(listOf(false, true), TextAlarmSp.getInstance(context).getTextAlarmSetting(mac).map { it.isOpen })
    }

    @Test
    fun aDeleteIsKeptOnlyWhenTheWatchEchoesTheKeyOfTheRemainingList() {
        TextAlarmSp.getInstance(context).saveTextAlarmList(listOf(textAlarm(1, "Pills"), textAlarm(2, "Walk")))
        val syncer = TextAlarmSyncer().apply { a_5 = context; address = mac }
        val recorder = AlarmRecorder()
        syncer.pendingSetting = textAlarm(2, "Walk")
        syncer.buildAlarmPacket(syncer.pendingSetting, 1)
        val key = syncer.deleteKey

        syncer.handleResponse(mac, context, recorder, reply(0 to 0xb9, 1 to 1, 4 to 0xa0, 5 to 3, 6 to 1, 7 to (key[0] + 1), 8 to key[1].toInt()))
        syncer.handleResponse(mac, context, recorder, reply(0 to 0xb9, 1 to 1, 4 to 0xa0, 5 to 3, 6 to 1, 7 to key[0].toInt(), 8 to key[1].toInt()))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(EMultiAlarmOprate.CLEAR_FAIL, EMultiAlarmOprate.CLEAR_SUCCESS), recorder.events.map { it!!.oprate })
        assertEquals(listOf(1), TextAlarmSp.getInstance(context).getTextAlarmSetting(mac).map { it.alarmId })
    }

    @Test
    @Config(instrumentedPackages = ["com.evmero.protocol"], shadows = [SentCommands::class])
    fun anAlarmAddedInFramesIsKeptWhenTheWatchEchoesTheKeyTheFramesCarried() {
        SentCommands.sent.clear()
        TextAlarmSp.getInstance(context).saveTextAlarmList(listOf(textAlarm(1, "Pills")))
        val syncer = TextAlarmSyncer().apply { a_5 = context }
        val recorder = AlarmRecorder()
        // the default MTU of 20 bytes splits the record into frames
        syncer.a(null, mac, null, textAlarm(2, "Walk"), 2.toByte())
        val first = SentCommands.sent.first()
        SentCommands.sent.clear()

        syncer.handleResponse(mac, context, recorder, reply(0 to 0xb9, 1 to 2, 4 to 0xa0, 5 to 3, 6 to 1, 7 to first[6].toInt(), 8 to first[7].toInt()))
        ShadowLooper.idleMainLooper()

        assertEquals(EMultiAlarmOprate.SETTING_SUCCESS, recorder.events.single()!!.oprate)
        assertEquals(listOf(1, 2), TextAlarmSp.getInstance(context).getTextAlarmSetting(mac).map { it.alarmId })
    }

    @Test
    fun aOneOffAlarmWhoseDayHasPassedIsSwitchedOffBeforeTheRead() {
        val expired = mutableListOf<Alarm2Setting>()
        val command = Alarm2Command()
        val old = Alarm2Setting(8, 0, "0000000", 0, "2001-01-01", true)
        command.a(null, mac, null, listOf(old), object : IAlarm2DataReadListener {
            override fun onAlarmExpired(setting: Alarm2Setting) { expired.add(setting) }
        })
        ShadowLooper.idleMainLooper()
        assertFalse(old.isOpen)
        assertEquals(listOf(old), expired)
    }

    private class UiRecorder : IUIBaseInfoListener {
        val infos = mutableListOf<Any>()
        override fun onBaseUiInfo(p0: UIDataG15Img) { infos.add(p0) }
        override fun onBaseUiInfo(p0: UIDataServer) { infos.add(p0) }
        override fun onBaseUiInfo(p0: UIDataCustom) { infos.add(p0) }
        override fun onBaseUiInfo(p0: UIDataAGPS) { infos.add(p0) }
    }

    @Test
    fun aCustomWatchFaceReplyReachesTheUiListener() {
        val recorder = UiRecorder()
        // a custom face (type 2) at address 0x1000, 0x0200 bytes long, the default layout (bit 5 of byte 12)
        UiCommandSender().a(reply(0 to 0x50, 1 to 3, 2 to 2, 3 to 1, 5 to 0x10, 9 to 0x02, 12 to 0x20), recorder)
        ShadowLooper.idleMainLooper()
        val custom = recorder.infos.single() as UIDataCustom
        assertEquals(0x1000, custom.dataReceiveAddress)
        assertEquals(0x200L, custom.fileLength)
        assertEquals(true, custom.isDefalutUI)
    }

    @Implements(com.evmero.protocol.a_2::class)
    class SentCommands {
        @Implementation
        fun send(command: ByteArray, client: com.inuker.bluetooth.library.a_2?, address: String?, callback: ble.ResponseCallback?) {
            sent.add(command)
        }

        companion object {
            val sent = mutableListOf<ByteArray>()
        }
    }

    @Test
    @Config(instrumentedPackages = ["com.evmero.protocol"], shadows = [SentCommands::class])
    fun anAGpsCommandCarriesItsValueAndThenItsTimestamp() {
        val agps = UIDataAGPS(0, 0L, 0, 0, 0, 0L).apply { dataReceiveAddress = 0x1000; fileLength = 0x200; timeStamp = 0x01020304 }
        UiCommandSender().a(null, mac, null, agps, 0x0506)
        val expected = reply(0 to 0x50, 1 to 1, 2 to EUIFromType.A_GPS.code.toInt(), 4 to 0x10, 8 to 2, 11 to 6, 12 to 5, 13 to 4, 14 to 3, 15 to 2, 16 to 1)
        assertArrayEquals(expected, SentCommands.sent.single())
    }

    @Test
    fun wearHeartAndTurnWristRepliesReachTheirListeners() {
        var wear: CheckWearData? = null
        CheckWearHandler().a(reply(1 to 1, 2 to 1), object : ICheckWearDataListener {
            override fun onCheckWearDataChange(checkWearData: CheckWearData) { wear = checkWearData }
        })
        context.getSharedPreferences("vp_sdk_state", Context.MODE_PRIVATE).edit().putBoolean("detect_heart", true).commit()
        var heart: HeartData? = null
        HeartDataHandler().apply { a_5 = context }.a(reply(1 to 72), object : IHeartDataListener {
            override fun onDataChange(heartData: HeartData) { heart = heartData }
        })
        var turnWrist: NightTurnWristeData? = null
        // switched on from 22:00 to 07:00
        NightTurnWristProtocol().a(reply(0 to 0xaa, 1 to 1, 3 to 22, 5 to 7, 7 to 1), object : INightTurnWristeDataListener {
            override fun onNightTurnWristeDataChange(nightTurnWristeData: NightTurnWristeData) { turnWrist = nightTurnWristeData }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(ECheckWear.OPEN_SUCCESS, wear!!.checkWearState)
        assertEquals(EHeartStatus.STATE_HEART_NORMAL, heart!!.heartStatus)
        assertEquals(72, heart!!.data)
        assertEquals(true, turnWrist!!.isNightTureWirsteStatusOpen)
        assertEquals(listOf(22, 7), listOf(turnWrist!!.startTime.hour, turnWrist!!.endTime.hour))
    }

    @Test
    fun anEcgRecordListedByTheWatchIsReadAndHandedOn() {
        val read = mutableListOf<List<*>>()
        val handler = EcgReadHandler()
        handler.ecgDataListener = object : IECGReadDataListener {
            override fun readDataFinish(p0: List<*>) { read.add(p0) }
            override fun readDiagnosisDataFinish(p0: List<*>) {}
        }
        handler.a(null, mac, null, TimeData(2024, 5, 6, 0, 0, 0), EEcgDataType.MANUALLY, EcgReadIdCallback(handler, null, mac, null, false))
        // the watch lists one record measured by hand, id 0x0102, then ends the list
        handler.handler(reply(0 to 0x96, 1 to 2, 2 to 1, 3 to 0x02, 4 to 0x01))
        handler.handler(reply(0 to 0x96, 1 to 2, 2 to 3))
        ShadowLooper.idleMainLooper()

        // the record: its time (2024-05-06 08:30:00, 30 s) and its averages (72 beats, 16 breaths, HRV 40, QT 400 ms)
        val record = byteArrayOf(0xa1.toByte(), 8, 0xe8.toByte(), 0x07, 5, 6, 8, 30, 0, 30, 0xa3.toByte(), 13, 0, 0, 0, 0, 0, 0, 0, 0,
            72, 16, 40, 0x90.toByte(), 0x01).copyOf(30)
        handler.handler(reply(0 to 0x97, 1 to 2, 2 to 0))
        for (part in 0..1) handler.handler(byteArrayOf(0x97.toByte(), 2, 1, 0, 0) + record.copyOfRange(part * 15, part * 15 + 15))
        handler.handler(reply(0 to 0x97, 1 to 2, 2 to 2))
        ShadowLooper.idleMainLooper()

        val result = read.single().single() as EcgDetectResult
        assertEquals(listOf(2024, 5, 6, 8, 30), result.timeBean.let { listOf(it.year, it.month, it.day, it.hour, it.minute) })
        assertEquals(listOf(72, 16, 40, 400), listOf(result.aveHeart, result.aveResRate, result.aveHrv, result.aveQT))
    }

    @Test
    fun aSecondEcgReadOnTheSameHandlerReadsAllItsRecords() {
        val counts = mutableListOf<Int>()
        val handler = EcgReadHandler()
        handler.ecgDataListener = object : IECGReadDataListener {
            override fun readDataFinish(p0: List<*>) { counts.add(p0.size) }
            override fun readDiagnosisDataFinish(p0: List<*>) {}
        }
        val record = byteArrayOf(0xa1.toByte(), 8, 0xe8.toByte(), 0x07, 5, 6, 8, 30, 0, 30).copyOf(15)
        // the watch lists the ids, then sends each requested record in one frame
        for (ids in listOf(intArrayOf(1), intArrayOf(1, 2))) {
            EcgReadIdCallback(handler, null, mac, null, false).readIdFinish(ids)
            repeat(ids.size) {
                handler.handler(reply(0 to 0x97, 1 to 2, 2 to 0))
                handler.handler(byteArrayOf(0x97.toByte(), 2, 1, 0, 0) + record)
                handler.handler(reply(0 to 0x97, 1 to 2, 2 to 2))
                ShadowLooper.idleMainLooper()
            }
        }
        assertEquals(listOf(1, 2), counts)
    }

    @Test
    fun anEcgMeasurementsResultIsHandedOnWhenTheWatchEndsIt() {
        val results = mutableListOf<EcgDetectResult>()
        val handler = EcgMeasureHandler().apply { a_5 = context }
        val listener = object : IECGDetectListener {
            override fun onEcgADCChange(p0: IntArray) {}
            override fun onEcgDetectInfoChange(p0: EcgDetectInfo) {}
            override fun onEcgDetectResultChange(p0: EcgDetectResult) { results.add(p0) }
            override fun onEcgDetectStateChange(p0: EcgDetectState) {}
            override fun onEcgDetectDiagnosisChange(p0: EcgDiagnosis) {}
        }
        handler.b(null, mac, null, true, listener, false)
        // the result (72 beats, 16 breaths, HRV 40, QT 400 ms), then the end of the measurement
        handler.parseEcgData(reply(0 to 0x93, 1 to 1, 3 to 2, 13 to 72, 14 to 16, 15 to 40, 16 to 0x90, 17 to 1))
        handler.parseEcgData(reply(0 to 0x93, 1 to 1, 3 to 4))
        handler.d(null, mac, null, false, listener, false)
        ShadowLooper.idleMainLooper()

        val result = results.single()
        assertEquals(true, result.isSuccess)
        assertEquals(listOf(72, 16, 40, 400), listOf(result.aveHeart, result.aveResRate, result.aveHrv, result.aveQT))
    }

    @Test
    fun aDaysRecordsAreReadAndSummedUpByHalfHour() {
        val calls = mutableListOf<String>()
        val records = mutableListOf<OriginData>()
        var halfHours: OriginHalfHourData? = null
        val reader = OriginDataReader().apply { a_5 = context }
        reader.originDataListener = object : IOriginDataListener {
            override fun onReadOriginProgress(p0: Float) { calls.add("progress $p0") }
            override fun onReadOriginComplete() { calls.add("complete") }
            override fun onOringinFiveMinuteDataChange(originData: OriginData) { records.add(originData) }
            override fun onOriginHalfHourDataChange(originHalfHourData: OriginHalfHourData) { halfHours = originHalfHourData }
            override fun onReadOriginProgressDetail(day: Int, date: String, allPackage: Int, currentPackage: Int) {
                calls.add("day $day package $currentPackage of $allPackage")
            }
        }
        reader.startRead(null, mac, null, ReadOriginSetting(0, 1, true, 3))
        // today's two records, packets 1 and 2 of 2: 00:05 and 00:10, 72 and 80 beats, 50 and 30 steps
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        reader.handler(reply(0 to 0xd1, 1 to 1, 3 to 2, 7 to today, 9 to 5, 11 to 72, 15 to 50))
        ShadowLooper.idleMainLooper()
        reader.handler(reply(0 to 0xd1, 1 to 2, 3 to 2, 7 to today, 9 to 10, 11 to 80, 15 to 30))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(72, 80), records.map { it.rateValue })
        assertEquals(listOf("day 0 package 1 of 2", "progress 0.5", "day 0 package 2 of 2", "progress 1.0", "complete"), calls)
        assertEquals(listOf(76), halfHours!!.halfHourRateDatas.map { it.rateValue })
        assertEquals(listOf(80), halfHours!!.halfHourSportDatas.map { it.stepValue })
        assertEquals(80, halfHours!!.allStep)
    }

    @Test
    fun aFrameWithOxygenButNoPpgEcgBreathOrHrvBlockIsStillDelivered() {
        VPOperateManager.mContext = context
        val calls = mutableListOf<String>()
        val spo2 = mutableListOf<Spo2hOriginData>()
        val listener = object : IOriginData3Listener {
            override fun onOriginFiveMinuteListDataChange(originDataList: List<OriginData3>) { calls.add("five minutes ${originDataList.size}") }
            override fun onOriginHRVOriginListDataChange(hrvOriginDatas: List<HRVOriginData>) { calls.add("hrv ${hrvOriginDatas.size}") }
            override fun onOriginHalfHourDataChange(originDataList: OriginHalfHourData?) {}
            override fun onOriginSpo2OriginListDataChange(spo2hOriginData: List<Spo2hOriginData>) { spo2.addAll(spo2hOriginData) }
            override fun onReadOriginProgressDetail(day: Int, date: String?, allPackage: Int, currentPackage: Int) {}
            override fun onReadOriginProgress(progressCurrent: Float) {}
            override fun onReadOriginComplete() { calls.add("complete") }
        }
        val reader = OriginDataReader2()
        reader.startRead(null, mac, null, ReadOriginSetting(0, 1, true, 3), true, true)
        // one frame of today: its time, oxygen 95 to 99 and a single sleep-sport value, in a head packet and two data packets
        val blocks = byteArrayOf(0xb1.toByte(), 4, 24, 5, 6, 7, 0xb9.toByte(), 5, 95, 96, 97, 98, 99, 0xba.toByte(), 1, 3).copyOf(32)
        val crc = FrameCrc16.compute(blocks.copyOf(16))
        reader.a(reply(1 to 1, 10 to 16, 11 to (crc and 0xff), 12 to (crc shr 8)), listener)
        for (part in 1..2) reader.a(byteArrayOf(0, 1, 0, part.toByte()) + blocks.copyOfRange(part * 16 - 16, part * 16), listener)
        reader.a(reply(1 to 0xff, 2 to 0xff), listener)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("hrv 0", "five minutes 1", "complete"), calls)
        assertEquals(listOf(95, 96, 97, 98, 99), spo2.map { it.oxygenValue })
        assertEquals(listOf(3, 0, 0, 0, 0), spo2.map { it.sportValue })
    }
}
