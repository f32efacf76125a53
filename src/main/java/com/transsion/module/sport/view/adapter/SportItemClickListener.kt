/*
 * Opens the detail screen for a tapped record row. A record whose source is MOBILE opens the
 * running detail with its start time and type. Every other source opens the watch detail with the
 * whole entity. The node must be a SportRecordItem, or the cast throws.
 */
package com.transsion.module.sport.view.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.transsion.module.sport.view.SportRunningDetailActivity
import com.transsion.module.sport.view.SportWatchDetailActivity
import com.transsion.spi.sport.ISportTodayDistSpi

class SportItemClickListener(val item: BaseNode) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = item as SportRecordItem
        val value = item.entity
        if (value.source == ISportTodayDistSpi.SportSource.MOBILE) {
            SportRunningDetailActivity.Starter
                .start(
                    v.context, value.startTime, false, value.type
                )
        } else {
            SportWatchDetailActivity.Launcher.start(v.context, item.entity, false)
        }
    }
}
