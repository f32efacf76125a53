package app.bluetooth.device

import android.app.Application
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.listener.data.IOriginData3Listener
import com.evmero.protocol.model.datas.HRVOriginData
import com.evmero.protocol.model.datas.OriginData3
import com.evmero.protocol.model.datas.OriginHalfHourData
import com.evmero.protocol.model.datas.Spo2hOriginData
import com.google.android.gms.internal.firebase_perf.FrameCrc16
import com.transsion.devices.watchvp.FiveMinuteOriginListener
import com.transsion.devices.watchvp.WatchVpConnection
import et.AppContextHolder
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The VP sync's five-minute read: the day reader it starts joins the watch's frames, checks them and reports the day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpDayRecordSyncTest {
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** One frame: its head packet, then its blocks sixteen bytes a packet, zero padded. */
    private fun frame(seq: Int, blocks: ByteArray, crc: Int = FrameCrc16.compute(blocks)): List<ByteArray> {
        val data = blocks.copyOf(32)
        val head = bytes(0xDF, seq, 0, 0, 7, 0, 2, 0, 0, 0, blocks.size, crc and 0xFF, crc shr 8, 0, 0, 0, 0, 0, 0, 0)
        return listOf(head) + (0..1).map { i -> ByteArray(20).also { p -> p[0] = 0xDF.toByte(); p[1] = seq.toByte(); p[3] = (i + 1).toByte(); data.copyInto(p, 4, i * 16, i * 16 + 16) } }
    }

    /** Time block (year 25, today, hour 0), sport block (sport 5, the steps, 40 m, 1.5 kcal, pose, wear), PPG rates. */
    private fun record(steps: Int, vararg ppg: Int): ByteArray {
        val today = Calendar.getInstance()
        return bytes(0xB1, 4, 25, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 0,
            0xB2, 10, 0, 5, 0, steps, 0, 40, 0, 15, 1, 1, 0xB3, ppg.size, *ppg)
    }

    @Test
    fun dayRecordsReadThroughTheReaderTheSyncStarts() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val sdk = VPOperateManager.getMangerInstance(RuntimeEnvironment.getApplication())
        WatchVpConnection.get5MinuteOriginalData()
        assertTrue(sdk.originListener is FiveMinuteOriginListener)

        val records = mutableListOf<OriginData3>()
        var halfHours: OriginHalfHourData? = null
        val calls = mutableListOf<String>()
        val listener = object : IOriginData3Listener {
            override fun onOriginFiveMinuteListDataChange(list: List<OriginData3>) { records.addAll(list) }
            override fun onOriginHRVOriginListDataChange(list: List<HRVOriginData>) { calls.add("hrv") }
            override fun onOriginHalfHourDataChange(data: OriginHalfHourData?) { halfHours = data }
            override fun onOriginSpo2OriginListDataChange(list: List<Spo2hOriginData>) { calls.add("spo2 ${list.size}") }
            override fun onReadOriginProgressDetail(day: Int, date: String, allPackage: Int, currentPackage: Int) {
                calls.add("package $currentPackage")
            }
            override fun onReadOriginProgress(progress: Float) {}
            override fun onReadOriginComplete() { calls.add("complete") }
        }
        // Two good frames; the third's check value is wrong, so it is dropped; then the end packet.
        val packets = frame(1, record(50, 70, 72, 74, 76, 78)) + frame(2, record(30, 80, 80, 80, 80, 80)) +
            frame(3, record(99, 90, 90, 90, 90, 90), crc = 1) + listOf(bytes(0xDF, 0xFF, 0xFF, 9, 0, *IntArray(15)))
        packets.forEach { sdk.originReader.a(it, listener) }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(50, 30), records.map { it.stepValue })
        assertEquals(listOf(70, 72, 74, 76, 78), records[0].ppgs.toList())
        assertEquals(1.5, records[0].calValue, 0.0)
        assertEquals(0.04, records[0].disValue, 0.0)
        // Both records fall in the first half hour: (370 + 400) / 10 beats.
        assertEquals(listOf(77), halfHours!!.halfHourRateDatas.map { it.rateValue })
        assertEquals(80, halfHours!!.allStep)
        assertEquals(listOf("package 1", "package 2", "package 3", "package 9", "spo2 0", "complete"), calls)
    }
}
