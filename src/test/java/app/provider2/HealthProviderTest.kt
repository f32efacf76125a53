package app.provider2

import android.app.Application
import app.wiz.core.WizDeviceProvider
import app.wiz.date.DateUtil
import com.lormeza.syncservice.sdk.WizManager
import com.lormeza.syncservice.sdk.beans.health.SleepRecordInfoBean
import com.lormeza.syncservice.sdk.beans.health.SleepRecordItemBean
import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Wiz watch's history sleep sync: each night the watch sends is handed on once, under its wake day. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthProviderTest {

    /** One night from the watch: asleep on [day] at 23:00, up the next day at 07:00, two stages of 4 h. */
    private fun night(day: Int, more: Boolean) = SleepRecordInfoBean().apply {
        setAsSleepYear(2024); setAsSleepMonth(3); setAsSleepDay(day); setAsSleepHour(23); setAsSleepMinute(0)
        setUpSleepYear(2024); setUpSleepMonth(3); setUpSleepDay(day + 1); setUpSleepHour(7); setUpSleepMinute(0)
        setSleepRecordItemList(listOf(SleepRecordItemBean(byteArrayOf(2, 240.toByte())), SleepRecordItemBean(byteArrayOf(2, 240.toByte()))))
        setHave(more)
    }

    @Test
    fun consecutiveNightsAreAllHandedOn() {
        // made as WizDeviceProvider.init makes it, without setting up the process-wide provider that later tests set up
        val app = RuntimeEnvironment.getApplication()
        val provider = HealthProvider(app, WizDeviceProvider.InstanceHolder.instance, WizManager().apply { initialize(app) })
        val delivered = CountDownLatch(1)
        var wakeDays = emptyList<java.util.Date>()
        provider.sleepChangeListener = object : OnSleepChangeListener {
            override fun onSleepChange(sleep: WatchSleepListBean) = Unit
            override fun onHistorySleepChange(sleeps: List<WatchSleepListBean>) {
                wakeDays = sleeps.map { it.date }
                delivered.countDown()
            }
        }
        // the night of the 1st wakes on the 2nd, the day the night of the 2nd falls asleep
        provider.onHistorySleepDataReceived(night(1, true))
        provider.onHistorySleepDataReceived(night(2, false))
        assertTrue(delivered.await(10, TimeUnit.SECONDS))
        for (day in listOf(2, 3)) {
            assertTrue("the night waking on the ${day}th", wakeDays.any { DateUtil.isSameDay(it, DateUtil.toDate(2024, 3, day, 0, 0)) })
        }
    }
}
