/*
 * Node provider for view type 1, the individual record rows. It inflates the record layout with
 * data binding and derives the display strings from the SportRecordItem's entity. It then binds
 * them as a SportItemModel and attaches a SportItemClickListener that opens the record's detail
 * screen. The source icon is a ring or a watch for WATCH records, chosen by the device id prefix,
 * and a phone for every other source.
 */
package com.transsion.module.sport.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.common.utils.IdUtil
import com.transsion.common.utils.format2
import com.transsion.module.sport.R
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.utils.formatDuration
import com.transsion.module.sport.utils.formatFloat
import com.transsion.module.sport.utils.formatInt
import com.transsion.module.sport.utils.metersToKm
import com.transsion.spi.sport.ISportTodayDistSpi
import app.goal.SportItemModel
import sport.databinding.SportItemBinding as SportItemMotionListItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class SportRecordProvider : BaseNodeProvider() {

    val itemType: Int = 1

    override val layoutId: Int = R.layout.sport_item_motion_list_item

    override val itemViewType: Int get() = itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DataBindingUtil
            .inflate<SportItemMotionListItemBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return SportRecordViewHolder(binding)

    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Assumes the holder came from onCreateViewHolder above and the item is a SportRecordItem;
        // any other type makes the casts throw.
        val binding = (helper as SportRecordViewHolder).binding
        val value = (item as SportRecordItem).entity
        val resType = value.type
        val sportName = SportResUtil.getSportNameRes(resType)
        val time = value.startTime
        val sportIcon = SportResUtil.getSportIcon(resType)
        val calories = value.calories
        val distance = value.distance
        val duration = value.duration
        val iconId =
            if (value.source == ISportTodayDistSpi.SportSource.WATCH) {
                val macHex = IdUtil.getDidPrefix(value.did)
                // a watch whose id starts with this prefix is a ring
                val ring = if (macHex.isEmpty()) {
                    // An empty prefix never counts as a ring, so such watches get the watch icon.
                    false
                } else {
                    macHex == "1404FC00"
                }
                if (ring) R.mipmap.sport_ic_ring else R.drawable.sport_ic_watch
            } else {
                R.drawable.sport_ic_mobile
            }
        // Shows day before month only when the default locale string is exactly vi_VN, and month
        // before day otherwise. Locale.US fixes the digit formatting, and a new formatter is built
        // on every bind.
        val date = SimpleDateFormat(
            if (Locale.getDefault().toString() == "vi_VN")
                "dd/MM" else "MM/dd", Locale.US
        ).format(time).toString()
        // Types 0, 1 and 2 show distance in kilometres, and every other type shows calories. The
        // same three-type test is passed to the model as its final boolean flag.
        val mainValue = if (resType == 0 || resType == 1 || resType == 2) {
            ("%s" + context.getString(R.string.sport_unit_km))
                .format2(distance.metersToKm().formatFloat())
        } else {
            ("%s" + context.getString(R.string.common_kcal)).format2(calories.formatInt())
        }
        val durationText = duration.formatDuration()
        val caloriesText = ("%s" + context.getString(R.string.sport_calories_unit))
            .format2(calories.formatInt())
        binding.setItem(
            SportItemModel(
                sportName, date,
                sportIcon, mainValue,
                durationText, caloriesText,
                resType == 0 || resType == 1 || resType == 2, iconId
            )
        )
        // The listener is replaced on every bind, so a recycled row always opens the record it
        // currently shows.
        helper.itemView.setOnClickListener(SportItemClickListener(item))
    }

    class SportRecordViewHolder(val binding: SportItemMotionListItemBinding) :
        BaseViewHolder(binding.root)

}
