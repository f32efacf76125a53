/*
 * Keeps the state for editing device alarms and publishes the alarm list, a loading flag, a
 * has-alarms flag and a save result through LiveData. The UI toggles weekday views into
 * weekdayMask, then calls saveAlarm or deleteAlarm. Each of these edits mCurrentAlarm on the IO
 * dispatcher, sends it to the connected device, and rebuilds the cached list locally. getAlarmList
 * first reposts the cached list, then replaces it with the device's non-deleted alarms sorted by
 * time. mCurrentAlarm must be assigned before saving, deleting or refreshing, or the lateinit
 * access throws.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import com.transsion.spi.devicemanager.device.HealthDeviceClient

import java.util.ArrayList
import java.util.Calendar

import kotlin.Pair

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmViewModel(application: Application, private val iDeviceManagerSpi: IDeviceManagerSpi) :
    AndroidViewModel(application) {
    var calendar: Calendar = Calendar.getInstance()
    val alarmListLiveData = MutableLiveData<List<DeviceAlarmEntity>>()
    val loadingLiveData = MutableLiveData(false)
    val hasAlarmsLiveData = MutableLiveData(false)
    val saveResultLiveData = MutableLiveData(1)
    /**
     * The alarm being edited; saveAlarm, deleteAlarm and refreshAlarmList all read it.
     */
    lateinit var mCurrentAlarm: DeviceAlarmEntity
    /**
     * Bit per weekday, Sunday 0x1 through Saturday 0x40; saved as the alarm's repeatMode.
     */
    var weekdayMask = 0
    lateinit var weekList: List<String>
    val weekDayNames: ArrayList<String> = arrayListOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")

    /**
     * Flips the selection first so each branch sees the new state, then sets or clears that day's
     * bit within the low seven bits. Example: mask 0x05 (sun, tue) with tue deselected gives 0x05
     * and 0x7b = 0x01. A tag matching no day name leaves the mask unchanged.
     */
    fun toggleWeekday(view: View) {
        view.isSelected = !view.isSelected
        weekdayMask = when (view.tag) {
            weekDayNames[6] -> if (view.isSelected) weekdayMask or 0x40 else weekdayMask and 0x3f
            weekDayNames[5] -> if (view.isSelected) weekdayMask or 0x20 else weekdayMask and 0x5f
            weekDayNames[4] -> if (view.isSelected) weekdayMask or 0x10 else weekdayMask and 0x6f
            weekDayNames[3] -> if (view.isSelected) weekdayMask or 0x8 else weekdayMask and 0x77
            weekDayNames[2] -> if (view.isSelected) weekdayMask or 0x4 else weekdayMask and 0x7b
            weekDayNames[1] -> if (view.isSelected) weekdayMask or 0x2 else weekdayMask and 0x7d
            weekDayNames[0] -> if (view.isSelected) weekdayMask or 0x1 else weekdayMask and 0x7e
            else -> weekdayMask
        }
    }

    // repeat mode 重复模式 数字为重复星期的并集
    fun saveAlarm() {
        viewModelScope.launch(Dispatchers.IO) {
            // Date, hour and minute all come from the shared calendar, so it must hold the picked
            // time before saving.
            mCurrentAlarm.date = calendar.time
            mCurrentAlarm.hour = calendar[Calendar.HOUR_OF_DAY]
            mCurrentAlarm.minute = calendar[Calendar.MINUTE]
            mCurrentAlarm.repeatMode = weekdayMask
            mCurrentAlarm.enable = true
            // Sends, then rebuilds the list, then posts 1; the result is posted even when no
            // device is connected.
            sendAlarmToWatch(mCurrentAlarm)
            refreshAlarmList()
            saveResultLiveData.postValue(1)
        }
    }

    internal fun sendAlarmToWatch(alarms: DeviceAlarmEntity) {
        // With no connected device nothing is sent.
        val healthDevice = iDeviceManagerSpi.getConnectedDevice() as HealthDeviceClient?
        healthDevice?.let {
            LogUtil.logDebug("save to watch")
            // 16: set alarm operation
            healthDevice.onOperate(16, Pair(healthDevice.mac, alarms))
        }
    }

    /**
     * Drops any cached entry with the current alarm's id, then re-adds the current alarm unless it
     * is deleted or has a negative repeatMode. The list is then sorted by hour, minute and id.
     */
    private fun refreshAlarmList() {
        val alarmList = arrayListOf<DeviceAlarmEntity>()
        alarmListLiveData.value?.forEach { item ->
            if (item.id != mCurrentAlarm.id) {
                alarmList.add(item)
            }
        }
        if (mCurrentAlarm.isDelete()) {
            mCurrentAlarm.repeatMode = -1
        }
        if (mCurrentAlarm.repeatMode >= 0) {
            alarmList.add(mCurrentAlarm)
        }
        alarmList.sortWith(compareBy({ it.hour }, { it.minute }, { it.id }))
        alarmListLiveData.postValue(alarmList)
        LogUtil.logVerbose("AlarmViewModel, size = ${alarmList.size}")
    }

    fun getAlarmList() {
        viewModelScope.launch(Dispatchers.IO) {
            val device = iDeviceManagerSpi.getConnectedDevice()
            // The cached list is reposted first, so observers get data before the device query
            // finishes or when no device is connected.
            val alarmList = alarmListLiveData.value
            alarmList?.let {
                alarmListLiveData.postValue(alarmList)
            }
            if (device == null) {
                return@launch
            }
            // 16: query alarm list operation
            val alarms = device.queryOperateState(16)
            LogUtil.logDebug("alarmList:$alarms")
            // Only a List result updates the LiveData; otherwise nothing more is posted.
            if (alarms is List<*>) {
                val list = ArrayList<DeviceAlarmEntity>()
                alarms.forEach { item ->
                    (item as DeviceAlarmEntity).let { alarm ->
                        if (!alarm.isDelete()) {
                            list.add(alarm)
                        }
                    }
                }
                list.sortWith(compareBy({ it.hour }, { it.minute }, { it.id }))
                LogUtil.logDebug("AlarmList:$list")
                alarmListLiveData.postValue(list)
                // Posted true whenever a List came back, regardless of its size.
                hasAlarmsLiveData.postValue(true)
            }
        }
    }

    fun deleteAlarm() {
        viewModelScope.launch(Dispatchers.IO) {
            // repeatMode 0 is not negative, so refreshAlarmList re-adds this entry unless
            // isDelete() now reports true.
            mCurrentAlarm.hour = 0
            mCurrentAlarm.minute = 0
            mCurrentAlarm.repeatMode = 0
            mCurrentAlarm.enable = false
            mCurrentAlarm.date = null
            val healthDevice = iDeviceManagerSpi.getConnectedDevice() as HealthDeviceClient?
            healthDevice?.let {
                // 16777216: delete alarm operation
                healthDevice.onOperate(16777216, Pair(healthDevice.mac, mCurrentAlarm))
            }
            refreshAlarmList()
        }
    }
}
