/*
 * Callback for sport records; onSportEnd defaults to doing nothing.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchSportBean

interface OnSportDataListener {
    fun onSportData(sports: List<WatchSportBean>)

    fun onSportEnd() {}
}
