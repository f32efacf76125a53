package com.transsion.module.health.view.fragment

import com.transsion.common.db.HealthDataBase
import com.transsion.common.utils.DateUtil
import java.util.Calendar

/** The current month as the step pages read it: its first day, and its days that hold stored steps. */
object StepDataUtil {
    fun getCurrentMonthFirstDay(): Long =
        DateUtil.getDayStart(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis)

    /** The start of each day of this month with stored steps, oldest first. */
    fun getCurrentMonthDataRecordDateList(): List<Long> {
        val first = getCurrentMonthFirstDay()
        val end = Calendar.getInstance().apply { timeInMillis = first; add(Calendar.MONTH, 1) }.timeInMillis
        return HealthDataBase.getInstance().stepDao().getBetween(first, end - 1)
            .map { DateUtil.getDayStart(it.time) }.distinct().sorted()
    }
}

/** The day page's title for a day of the current month: the day's date. */
fun getDayText(textId: Long): String = java.text.DateFormat.getDateInstance().format(
    Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, textId.toInt()) }.time
)
