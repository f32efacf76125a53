/*
 * Orders sleep records by ascending startTime so they can be sorted chronologically.
 */
package com.transsion.module.health.flutter

import com.transsion.common.db.entity.SleepBean

class SleepStartComparator : Comparator<SleepBean> {
    override fun compare(o1: SleepBean, o2: SleepBean): Int {
        return compareValues(o1.startTime, o2.startTime)
    }
}
