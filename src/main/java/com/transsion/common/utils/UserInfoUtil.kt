/*
 * Builds default user data: a random five-character code, a fallback user name, and the weight
 * record for a given day, falling back to 60 when nothing usable is stored.
 */
package com.transsion.common.utils

import android.app.Application
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WeightEntity
import com.transsion.watchute.WatchCameraCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

object UserInfoUtil {
    @JvmStatic
    fun generateRandomString(): String {
        // 创建 Random 对象
        val random = Random()
        var result = ""
        // 生成指定数量的随机字母和数字
        for (i in 0..4) {
            // 前两位生成字母，其余生成数字
            val isLetter = i < 2
            if (isLetter) {
                // 生成一个随机的 ASCII 码范围在 A-Z 的字符
                val randomChar = (random.nextInt(26) + 65).toChar()
                result += randomChar
            } else {
                // 生成一个随机的数字
                val randomNumber = random.nextInt(10)
                result += randomNumber.toString()
            }
        }
        return result
    }

    @JvmStatic
    fun getWeightEntityForDay(calendar: Calendar): WeightEntity {
        // 查询次日零点前的体重记录，无记录或体重为0时返回默认值
        val tempCalendar = calendar.clone() as Calendar
        // The clone leaves the caller's Calendar untouched while it moves to the next day's local
        // midnight, e.g. 15:30 becomes 00:00 of the following day, so records from the whole
        // chosen day qualify.
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0)
        tempCalendar.set(Calendar.MINUTE, 0)
        tempCalendar.set(Calendar.SECOND, 0)
        tempCalendar.set(Calendar.MILLISECOND, 0)
        tempCalendar.add(Calendar.DAY_OF_MONTH, 1)
        val endDayTime = tempCalendar.timeInMillis
        val weightList = HealthDataBase.getInstance().weightDao().queryByEndTime(endDayTime)

        // Only the first returned entry is checked; a zero weight there is treated like no record.
        if (weightList.isNullOrEmpty() || weightList.first().weight == 0.0f) {
            return WeightEntity(0L, 60.0f)
        } else {
            return weightList.first()
        }
    }

    suspend fun getDefaultUserName(application: Application): String {
        val value =
            DataStoreUtil.output(application, "default_user_name", "")
        // Without a stored name each call builds a new one, "User" + today's yyMMdd + the random
        // code, so repeated calls differ.
        if (value.isEmpty()) {
            return StringBuilder("User")
                .append(
                    WatchCameraCallback.formatNow(
                        SimpleDateFormat(
                            "yyMMdd",
                            Locale.US
                        )
                    )
                ).append(generateRandomString())
                .toString()
        } else {
            return value
        }
    }
}
