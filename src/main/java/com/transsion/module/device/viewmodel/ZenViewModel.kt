/*
 * Drives a do-not-disturb screen. getNoDisturbPeriod must run first, because it caches the
 * HealthDeviceClient and fills the period and state LiveData that sendNoDisturb relies on.
 * disturbClick flips the state, emits it on the device manager's flow and saves it under
 * no_disturb_state, which is the fallback read when the device reports no flag.
 */
package com.transsion.module.device.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.text.format.DateFormat
import androidx.annotation.RequiresApi
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import java.util.Calendar
import kotlinx.coroutines.launch

class ZenViewModel(application: Application, private val deviceManager: IDeviceManagerSpi) :
    AndroidViewModel(application) {
    private val logTag="ZenViewModel"
    private val app = application
    val calendar: Calendar = Calendar.getInstance()
    var firstRun = true
    private var healthClient: HealthDeviceClient? = null
    val noDisturbPeriod = MutableLiveData<DeviceNoDisturbEntity>()
    val disturbState = MutableLiveData<Boolean>()

    @RequiresApi(Build.VERSION_CODES.N)
    fun getAmPm(hour: Int): String {
        val instance = Calendar.getInstance()
        // Hours 12 and above give a PM time, all others an AM time.
        instance.set(Calendar.HOUR_OF_DAY, if (hour > 11) 14 else 10)
        val date = instance.time
        val format = SimpleDateFormat("aa")
        return format.format(date)
    }

    suspend fun getNoDisturbPeriod() {
        // If no device is connected, the method returns with nothing changed; a connected device
        // that is not a HealthDeviceClient makes the cast throw.
        healthClient = (deviceManager.getConnectedDevice() ?: return) as  HealthDeviceClient

        // 256 = no-disturb operate state
        when (val period = healthClient!!.queryOperateState(256)) {
            is DeviceNoDisturbEntity -> {
                // A flag from the device is used as it is; if it is null, the saved value is read
                // instead, defaulting to false. Setting value directly requires the main thread.
                period.enable?.run {
                    disturbState.value = this
                } ?: let {
                    disturbState.value = DataStoreUtil.output(app, "no_disturb_state", false)
                }
                noDisturbPeriod.postValue(period)
            }
        }
    }

    /**
     * 格式化时间
     */
    @SuppressLint("StringFormatInvalid")
    fun formatTime(hour: Int, minute: Int): String {
        val context = getApplication<Application>().applicationContext
        // In 12-hour mode 13 becomes 01, while 0 and 12 become 00, which is shown as 12.
        val hourStr = format2("%02d", if (DateFormat.is24HourFormat(context)) hour else hour % 12)
        val minuteStr = format2("%02d", minute)
        return context.getString(
            R.string.format_hour_minute,
            if (!DateFormat.is24HourFormat(context) && hourStr == "00") "12" else hourStr,
            minuteStr
        )
    }

    /**
     * 是否是24小时制
     */
    fun is24HourFormat(): Boolean {
        return DateFormat.is24HourFormat(getApplication<Application>().applicationContext)
    }

    fun disturbClick() {
        // Only a current false gives true; true or null gives false.
        val state = disturbState.value == false
        LogUtil.logDebug("$logTag,disturbClick:$state")
        disturbState.postValue(state)
        // emit suspends, so the emit and the save run in viewModelScope.
        viewModelScope.launch {
            (deviceManager.getNoDistrubStateFlow() as kotlinx.coroutines.flow.MutableSharedFlow<Boolean>).emit(state)
            DataStoreUtil.input(app, "no_disturb_state", state)
        }
    }

    fun sendNoDisturb() {
        // Nothing happens until a period is loaded and a state is known. The period is then
        // changed in place so that its enable flag takes the state, and it is sent to the cached
        // client.
        noDisturbPeriod.value?.apply {
            if (disturbState.value != null) {
                enable = disturbState.value ?: false
                healthClient?.sendNoDisturbTime(this)
            }
        }
    }
}
