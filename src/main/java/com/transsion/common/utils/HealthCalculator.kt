/*
 * Derives daily health figures: age from a birthday, a recommended step goal from BMI and age,
 * calories from a METs value, and the epoch millis for an hour of a date string. getRecommendStep
 * reads stored weight, height and birthday, computes BMI, then calls getAge and calcRecommendStep
 * in that order. Date strings in getMillisAtHour and getRecommendStep are parsed with
 * Contants.getDateFormat.
 */
package com.transsion.common.utils

import android.app.Application
import android.text.TextUtils
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.global.Contants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.pow

object HealthCalculator {

    /**
     * 从生日日期计算出年龄
     */
    @JvmStatic
    fun getAge(birthday: Calendar): Int {
        var age: Int
        val nowDate = Calendar.getInstance()
        if (nowDate.before(birthday)) {
            // 出生日期晚于当前时间，无法计算
            return 0
        }
        val dayNow = nowDate[Calendar.DAY_OF_MONTH]
        val monthNow = nowDate[Calendar.MONTH]
        val yearNow = nowDate[Calendar.YEAR]
        val dayBirth = birthday[Calendar.DAY_OF_MONTH]
        val monthBirth = birthday[Calendar.MONTH]
        val yearBirth = birthday[Calendar.YEAR]
        // Start from the year difference, then subtract one if this year's birthday hasn't come
        // yet, e.g. 24 years apart with the birthday on day 15 and today on day 10 of the same
        // month gives 23.
        age = yearNow - yearBirth // 计算整岁数
        if (monthNow < monthBirth) {
            age-- // 当前日期在生日之前，年龄减一
        } else if (monthNow == monthBirth) {
            if (dayNow < dayBirth) {
                age-- // 当前日期在生日之前，年龄减一
            }
        }
        return age
    }

    /**
     * 根据BMI和年龄计算推荐步数，四舍五入到千步，最多40000步
     */
    @JvmStatic
    fun calcRecommendStep(weight: Float, age: Int): Int {
        // The weight argument is treated as a BMI, as getRecommendStep passes. Start from 6000,
        // add 1000 per BMI point above 25 (truncated), and subtract 2000 above age 50. Example:
        // BMI 27.4 at age 55 gives 6000+2400-2000=6400.
        var step = 6000
        if (weight > 25F) {
            step += ((weight - 25F) * 1000).toInt()
        }
        if (age > 50) {
            step -= 2000
        }
        // Integer division after adding 500 rounds half up to whole thousands, so 6400 becomes 6
        // and then 6000.
        step = (step + 500) / 1000
        step = step * 1000
        if (step > 40000) {
            step = 40000
        }
        LogUtil.logDebug("recommend:$step")
        return step;
    }

    @JvmStatic
    fun calcCalories(mets: Float, calories: Int): Int {
        // The result is truncated, e.g. mets 3.0 with calories 10000 gives 7.5*3*0.8214=18.48, so
        // 18.
        return ((calories * 0.75f / 1000) * mets * 0.8214f).toInt()
    }

    /**
     * Calls to this method are serialized on the object. It returns -1 for an empty date or a null
     * parse result, otherwise that day at hour:00:00.000 local time.
     */
    @Synchronized
    fun getMillisAtHour(hour: Int, date: String): Long {
        if (TextUtils.isEmpty(date)) {
            return -1
        }
        val dateFormat: SimpleDateFormat = Contants.getDateFormat()
        val parse: Date? = dateFormat.parse(date)
        if (parse != null) {
            val calendar = Calendar.getInstance()
            calendar.time = parse
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }
        return -1
    }

    /**
     * 获取推荐的每日步数
     */
    suspend fun getRecommendStep(application: Application): Int {
        val nowCal = Calendar.getInstance()
        // A missing weight or height (0) returns a fixed 4000 before BMI is computed, which would
        // otherwise divide by zero.
        val weight: Float = UserInfoUtil.getWeightEntityForDay(nowCal).weight
        if (weight == 0f) {
            return 4000
        }
        val height: Int = DataStoreUtil.output(
            application, "key_height", 0
        )
        if (height == 0) {
            return 4000
        }
        val bir = Calendar.getInstance()
        // Defaults to 16 years ago, so age is 16 when no birthday is stored or it parses to null.
        bir.add(Calendar.YEAR, -16)
        val birday: String = DataStoreUtil.output(
            application, "key_birthday", ""
        )
        // Height is in centimetres, e.g. 70 kg at 175 cm gives 70/3.0625 ≈ 22.86.
        val bm: Float = weight / (height / 100.0).pow(2.0).toFloat()
        LogUtil.logDebug("bmi:$bm")
        if (!TextUtils.isEmpty(birday)) {
            val dateFormat: SimpleDateFormat = Contants.getDateFormat()
            val date: Date? = dateFormat.parse(birday)
            if (date != null) {
                bir.time = date
            }
        }
        val age = getAge(bir)
        LogUtil.logDebug("age:$age")
        return calcRecommendStep(bm, age)
    }

}
