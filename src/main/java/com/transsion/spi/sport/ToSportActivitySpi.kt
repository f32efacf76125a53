package com.transsion.spi.sport

import android.content.Context
import androidx.fragment.app.n_2

interface ToSportActivitySpi {
    /**
     * Member extensions: call them with the Spi in scope, e.g. with(spi).
     */
    fun n_2.startSport(sportType: Int)
    fun Context.toRecordDetail(bean: ISportTodayDistSpi.SportCommonEntity)
    fun Context.toRecentRecord()
}
