/*
 * Extension-function contract for starting a workout and opening record detail or recent records.
 */
package com.transsion.spi.sport

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface ToSportActivitySpi {
    fun FragmentActivity.startSport(sportType: Int)
    fun Context.toRecordDetail(bean: ISportTodayDistSpi.SportCommonEntity)
    fun Context.toRecentRecord()
}
