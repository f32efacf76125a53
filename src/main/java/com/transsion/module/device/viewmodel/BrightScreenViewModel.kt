/*
 * Supplies time text for a quick-view screen. getAmPm returns the locale's AM/PM marker for an
 * hour, and formatTime renders an hour and minute in the device's 12- or 24-hour style through a
 * string resource. The quick-view LiveData, calendar and firstRun flag are exposed for callers to
 * use.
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
import com.transsion.common.utils.format2
import com.transsion.module.device.R
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import java.util.Calendar

class BrightScreenViewModel(application: Application, private val deviceManager: IDeviceManagerSpi) :
    AndroidViewModel(application) {
    private val logTag="BrightScreenViewModel"
    val calendar: Calendar = Calendar.getInstance()
    var firstRun = true
    val quickViewLiveData = MutableLiveData<DeviceQuickViewEntity>()
    @RequiresApi(Build.VERSION_CODES.N)
    fun getAmPm(hour: Int): String {
        val instance = Calendar.getInstance()
        // Hours from 12 upward map to 14 and all others to 10, so only the hour's half of the day
        // decides whether the marker comes out as PM or AM.
        instance.set(Calendar.HOUR_OF_DAY, if (hour > 11) 14 else 10)
        val date = instance.time
        val format = SimpleDateFormat("aa")
        return format.format(date)
    }
    /**
     * 格式化时间
     */
    @SuppressLint("StringFormatInvalid")
    fun formatTime(hour: Int, minute: Int): String {
        val context = getApplication<Application>().applicationContext
        // In 12-hour mode the hour is taken mod 12, so 13 becomes 01 while both 0 and 12 become
        // 00, which the next call then shows as 12.
        val hourStr = format2("%02d", if (DateFormat.is24HourFormat(context)) hour else hour % 12)
        val minuteStr = format2("%02d", minute)
        return context.getString(
            R.string.format_hour_minute,
            if (!DateFormat.is24HourFormat(context) && hourStr == "00") "12" else hourStr,
            minuteStr
        )
    }

}
