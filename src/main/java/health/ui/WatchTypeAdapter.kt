/*
 * Binds watch names into a list, with a ring or watch icon chosen from the first entry of the
 * device manager's connection history.
 */
package health.ui

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.common.utils.IdUtil
import com.transsion.module.health.R

class WatchTypeAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.health_item_watch_type, null) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_watch_name).text = item
        // This is null when there is no device manager, it returns no history, or the history is
        // empty; every row reads the same first entry, so all rows get the same icon.
        val wearableMode =
            IdUtil.deviceManagerSpi?.getHistoryConnectDeviceAsync()?.getOrNull(0)?.isDeviceV2()
        // The icon is only set when a previously connected device is known
        if (wearableMode != null) {
            val watchType = holder.getView<ImageView>(R.id.iv_watch_icon)
            watchType.setImageResource(if (wearableMode) R.drawable.dia_ring_icon else R.mipmap.dia_watch_icon)
        }
    }
}
