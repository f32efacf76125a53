package com.transsion.module.sport.viewmodel

import com.transsion.spi.sport.ISportTodayDistSpi.SportCommonEntity

/** Orders sport records newest first, by start time. */
class StartTimeDescComparator : Comparator<SportCommonEntity> {
    override fun compare(o1: SportCommonEntity, o2: SportCommonEntity): Int =
        o2.startTime.compareTo(o1.startTime)
}
