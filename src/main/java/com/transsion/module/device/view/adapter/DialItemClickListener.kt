/*
 * Handles a tap on one dial row: it hands the tapped dial to the adapter's view model, records it
 * as the adapter's selected entity and moves the click highlight to this row. The listener keeps
 * only the adapter, the dial and the row position, and reads and writes all selection state on the
 * adapter inside apply.
 */
package com.transsion.module.device.view.adapter

import android.view.View
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

class DialItemClickListener(
    private val adapter: DeviceDetailDialLocalAdapter,
    private val watchDialEntity: WatchDialEntity,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.apply {
            LogUtil.logDebug("DeviceDetailDialLocalAdapter, mClickPosition: $clickPosition, mLastSelect: $selectedPosition, mSelectEntity: $selectedEntity")
            // Nothing happens unless the adapter already holds a selected entity and its selected
            // position differs from its click position.
            if (selectedPosition != clickPosition && selectedEntity != null) {
                watchDialEntity.isNeedToSendFlow = false
                viewModel.selectDial(watchDialEntity)
                selectedEntity = watchDialEntity
                // For example, with clickPosition 2, position 5 and itemCount 8, only rows 2 and 5
                // are rebound; a stale clickPosition at or past itemCount refreshes the whole list
                // instead.
                if (clickPosition < itemCount) {
                    val previousClickPosition = clickPosition
                    LogUtil.logDebug("previousClickPosition=${previousClickPosition}-----------position=$position")
                    clickPosition = position
                    notifyItemChanged(previousClickPosition)
                    notifyItemChanged(position)
                } else
                    notifyDataSetChanged()
            }
        }
    }
}
