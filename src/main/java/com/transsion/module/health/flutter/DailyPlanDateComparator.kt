/*
 * Orders daily plan entities by ascending date, used to sort regenerated plan days.
 */
package com.transsion.module.health.flutter

import com.transsion.common.db.entity.DailyPlanEntity

internal class DailyPlanDateComparator : Comparator<DailyPlanEntity> {
    override fun compare(o1: DailyPlanEntity, o2: DailyPlanEntity): Int {
        return compareValues(o1.date, o2.date)
    }
}
