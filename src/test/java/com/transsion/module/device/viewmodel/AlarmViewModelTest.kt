package com.transsion.module.device.viewmodel

import android.app.Application
import android.os.Looper
import android.view.View
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.ServiceLoader

/**
 * Watch alarms: the alarm screens edit through AlarmViewModel, which sends each change to
 * the connected watch (none here) and keeps the list ordered by time. The device manager is the
 * one the program finds through ServiceLoader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmViewModelTest {

    private val viewModel by lazy {
        AlarmViewModel(RuntimeEnvironment.getApplication(), ServiceLoader.load(IDeviceManagerSpi::class.java).first())
    }

    private fun awaitList(expectedSize: Int): List<DeviceAlarmEntity> {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = viewModel.alarmListLiveData.value
            if (list != null && list.size == expectedSize) return list
            Thread.sleep(10)
        }
        return viewModel.alarmListLiveData.value ?: emptyList()
    }

    @Test
    fun weekdayTagsSetAndClearTheirOwnBits() {
        val context = RuntimeEnvironment.getApplication()
        val mon = View(context).apply { tag = "mon" }
        val wed = View(context).apply { tag = "wed" }
        viewModel.toggleWeekday(mon)
        viewModel.toggleWeekday(wed)
        assertEquals(0xA, viewModel.weekdayMask)
        viewModel.toggleWeekday(mon)
        assertEquals(0x8, viewModel.weekdayMask)
        viewModel.toggleWeekday(View(context).apply { tag = "holiday" })
        assertEquals(0x8, viewModel.weekdayMask)
    }

    @Test
    fun savedAlarmIsSortedByTimeAndDeletedAlarmLeavesTheList() {
        viewModel.alarmListLiveData.value = listOf(DeviceAlarmEntity(1, 8, 0, 0, true, null))
        viewModel.mCurrentAlarm = DeviceAlarmEntity(2, 0, 0, 0, false, null)
        viewModel.calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 7)
            set(Calendar.MINUTE, 30)
        }
        viewModel.weekdayMask = 0x2
        viewModel.saveAlarm()
        val saved = awaitList(2)
        assertEquals(listOf(2, 1), saved.map { it.id })
        assertEquals(0x2, saved[0].repeatMode)

        viewModel.deleteAlarm()
        assertEquals(listOf(1), awaitList(1).map { it.id })
    }
}
