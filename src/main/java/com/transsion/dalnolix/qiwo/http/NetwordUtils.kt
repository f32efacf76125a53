/*
 * Gathers date helpers built on the default Calendar, plus a suspend call that asks a
 * firmware-upgrade server about a connected device. Each date helper starts from the current
 * instant or a given Date, then shifts it by hours or days or pins a clock time. The comparisons
 * use only the year, month and day of month. The version lookup builds a JSON body from the
 * device's firmware version and type and posts it. It then waits on a deferred result that the
 * request listener fills. No state is shared between calls, since every method creates its own
 * Calendar.
 */
package com.transsion.dalnolix.qiwo.http

import callback.ActivityResultListener
import com.google.gson.Gson
import com.transsion.dalnolix.qiwo.bean.ConnectDevice
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.pelvolix.http.framework.HttpEnum.RequestMethod
import org.pelvolix.http.framework.HttpException
import request.HttpRequest
import request.HttpResponse

class NetwordUtils {
    fun get2HourBefore(): Date {
        val calendar = Calendar.getInstance()
        // Shifts the current instant back two hours, so a call before 02:00 lands on the previous
        // day.
        calendar.add(Calendar.HOUR, -2)
        return calendar.time
    }

    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.setTime(date1)
        val cal2 = Calendar.getInstance()
        cal2.setTime(date2)
        // Ignores the time of day: 00:05 and 23:50 on the same local date give true.
        return (cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH])
    }

    fun isToday(date: Date): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.setTime(date)
        val cal2 = Calendar.getInstance()
        return (cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH])
    }

    fun getBeforeDayWithNum(day: Int): Date {
        val calendar = Calendar.getInstance()
        // Keeps the current time of day, and a negative count moves forward instead.
        calendar.add(Calendar.DATE, -day)
        return calendar.time
    }

    fun isBeforeday(date: Date, day: Int): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.setTime(date)
        val cal2 = Calendar.getInstance()
        cal2.add(Calendar.DATE, -day)
        // True when date falls on the local calendar day that lies day days before today, so 0
        // behaves like isToday.
        return (cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH])
    }




    /**
     * 昨晚20点时间
     */
    fun getYesterdayNight(): Date {
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DATE, -1)
        // A call at 09:15 yields yesterday at 20:00:00.000.
        yesterday.set(Calendar.HOUR_OF_DAY, 20)
        yesterday.set(Calendar.MINUTE, 0)
        yesterday.set(Calendar.SECOND, 0)
        yesterday.set(Calendar.MILLISECOND, 0)
        return yesterday.time
    }

    /**
     * 今天11点时间
     */
    fun getTodayNight(): Date {
        val yesterday = Calendar.getInstance()
        // Keeps today's date, so a call at 09:15 or at 22:00 still yields today at 11:00:00.000.
        yesterday.set(Calendar.HOUR_OF_DAY, 11)
        yesterday.set(Calendar.MINUTE, 0)
        yesterday.set(Calendar.SECOND, 0)
        yesterday.set(Calendar.MILLISECOND, 0)
        return yesterday.time
    }

    fun getYesterday(): Date {
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DATE, -1)
        return yesterday.time
    }

    fun getBefore7Day(): Date {
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DATE, -7)
        return yesterday.time
    }

    /**
     * 获取日期的小时，0-23
     */
    fun getDateHour(date: Date):Int{
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Reads the 24-hour field in the default time zone, so 21:30 gives 21.
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * 获取版本信息
     */
    suspend fun getVersion(device: ConnectDevice): VersionBean = withContext(Dispatchers.Main) {
        var versionBean = VersionBean()
        val body = JSONObject()
        body.put("currentBuild", FirmwareVersionUtils.extractB(device.firmwareVersion))
        body.put("productCode", device.deviceType)
        body.put("customerCode", "SampleBand")
        body.put("currentVersion", FirmwareVersionUtils.extractV(device.firmwareVersion))

        val url = "https://test.wearable-firmware.example/api/v1/devices/upgrades"
        val httpHelp = HttpRequest.Builder(url)
        httpHelp.method = RequestMethod.POST
        httpHelp.header("appVersion", "1.0.0")
        httpHelp.header("appId", "YOUR_APP_ID")
        httpHelp.jsonBody(body)
        // Bridges the callback listener to this suspend function, and await below suspends until
        // one of the two callbacks completes it.
        val result = CompletableDeferred<VersionBean>()
        val listener = object : ActivityResultListener{
            override fun onFailure(e: HttpException) {
                e.show()
                // A failure still completes with the default VersionBean, so callers receive an
                // empty bean rather than an exception.
                result.complete(versionBean)
            }

            override fun onSuccess(response: HttpResponse) {
                val json = response.body
                result.complete(Gson().fromJson(json, VersionBean::class.java))
            }
        }
        httpHelp.execute(listener)
        // 等待异步请求返回结果
        return@withContext result.await()
    }

}
