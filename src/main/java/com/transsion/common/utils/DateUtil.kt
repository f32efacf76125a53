/*
 * Converts between date strings, epoch milliseconds and day boundaries, in the device's default
 * time zone except where getUtcDayStart switches to GMT. Null or unparseable input becomes 0, and
 * isSameDay treats 0 as an unset time.
 */
package com.transsion.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

  /**
   * 解析指定格式的日期字符串为时间戳（毫秒）
   */
  @JvmStatic
  fun parseDateTime(dateTimeStr: String?, pattern: String): Long {
    // Null input and any parse failure, from a bad pattern or bad text, both return 0 rather than
    // throwing.
    if (dateTimeStr == null) return 0
    return runCatching {
      SimpleDateFormat(pattern, Locale.US).parse(dateTimeStr!!).time
    }.getOrElse { 0 }

  }

  /**
   * 解析默认格式的日期字符串为时间戳（毫秒）
   */
  @JvmStatic
  fun parseDefaultDateTime(dateTimeStr: String?): Long {
    return parseDateTime(
      dateTimeStr,
      "yyyy-MM-dd HH:mm:ss"
    )
  }

  /**
   * 计算两个时间戳之间相隔的天数（整天差，正数表示time2晚于time1，负数相反）
   * @param time1 时间戳（毫秒）
   * @param time2 时间戳（毫秒）
   * @return 整天差（忽略小时、分钟、秒的影响，仅计算日期差）
   */
  @JvmStatic
  fun daysBetween(time1: Long, time2: Long): Int {
    // 相同时间直接返回0天
    if (time1 == time2) return 0
    // 1. 转换为Calendar，屏蔽时分秒的干扰，仅保留年月日
    val cal1 = Calendar.getInstance().apply {
      timeInMillis = time1
      // 重置时分秒为0（只比较日期）
      set(Calendar.HOUR_OF_DAY, 0)
      set(Calendar.MINUTE, 0)
      set(Calendar.SECOND, 0)
      set(Calendar.MILLISECOND, 0)
    }

    // Both ends are cut to local midnight, so the gap is whole days except across a
    // daylight-saving change, where one day is 23 or 25 hours; Math.round turns 23/24 ≈ 0.96 into
    // 1.
    val cal2 = Calendar.getInstance().apply {
      timeInMillis = time2
      set(Calendar.HOUR_OF_DAY, 0)
      set(Calendar.MINUTE, 0)
      set(Calendar.SECOND, 0)
      set(Calendar.MILLISECOND, 0)
    }

    // 2. 计算时间差（毫秒）并转换为天数（1天=24*60*60*1000毫秒=86400000毫秒）
    return Math.round((cal2.timeInMillis - cal1.timeInMillis).toDouble() / (1000 * 60 * 60 * 24)).toInt()
  }

  @JvmStatic
  fun isSameDay(time1: Long, time2: Long): Boolean {
    if (time1 == time2) return true
    // Two equal zeros already returned true above; a single 0 counts as a missing time and never
    // matches.
    if (time1 == 0L || time2 == 0L) return false
    val cal1 = Calendar.getInstance().apply {
      timeInMillis = time1
    }
    val cal2 = Calendar.getInstance().apply {
      timeInMillis = time2
    }
    val result = cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
        cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
        cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
    LogUtil.logInfo("isSameDay $result,$time1,$time2")
    return result
  }

  @JvmStatic
  fun getUtcDayStart(time: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.setTime(Date(time))
    // ZONE_OFFSET is the zone's raw offset without daylight saving, read while the calendar is
    // still in the local zone; the formatter below only serves to log its time zone.
    val offset = calendar.get(Calendar.ZONE_OFFSET)
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    LogUtil.logDebug("resetDaytimeRemoveOffset, timeZone: " + sdf.getTimeZone())
    calendar.setTimeZone(TimeZone.getTimeZone("GMT+0"))
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    // The local raw offset is subtracted from the GMT value, e.g. in a +8 h zone the result is
    // 28,800,000 ms earlier.
    return calendar.timeInMillis - offset
  }

  @JvmStatic
  fun getDayStart(time: Long): Long {
    // 创建一个Calendar实例
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time

    // 将Calendar的时间设置为当天的开始时间
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0

    // 返回当天开始时间的时间戳
    return calendar.timeInMillis
  }

}
