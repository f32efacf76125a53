package com.transsion.healthlife.devicemanager

import android.app.Application
import android.os.Looper
import com.elvishew.xlog.XLog
import com.transsion.common.db.HealthDataBase
import com.transsion.module.device.TestWatch
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.wearablelinksdk.bean.WatchStepBean
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener
import com.transsion.wearablelinksdk.listener.OnWatchStepsDataListener
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * When the watch reports itself connected, its driver starts the sync: the watch is asked
 * for its data, and the step history it answers is kept in the local database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchSyncOnConnectTest {
    @After
    fun tearDown() = DeviceManager.currentClientRef.set(null)

    private fun waitFor(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    @Test
    fun onConnectTheWatchIsAskedForItsDataAndItsStepHistoryIsStored() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        XLog.init()
        val watch = TestWatch()
        watch.resolveConnectState(TestWatch.MAC, ConnectReason.MAINACT_AUTO_CONNECT_TIMER)
        (watch.argsOf("setOnConnectionStateListener")[0] as OnConnectionStateListener)
            .onStateChanged(OnConnectionStateListener.ConnectState.STATE_CONNECTED)
        assertTrue(waitFor { synchronized(watch.calls) { watch.calls.any { it.first == "queryTodayStepsData" } } })

        val day = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, -3)
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val steps = IntArray(24) { if (it in 8..9) 500 else 0 }
        (watch.argsOf("setWatchStepsDataListener")[0] as OnWatchStepsDataListener)
            .onHistoryStepsData(listOf(WatchStepBean(day + 3_600_000L, steps)))
        val dao = HealthDataBase.getInstance().watchStepListDao()
        assertTrue(waitFor { dao.queryByDate(day) != null })
        assertEquals(steps.toList(), dao.queryByDate(day)!!.stepList)
        assertEquals(TestWatch.MAC, dao.queryByDate(day)!!.mac)
    }
}
