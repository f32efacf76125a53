/*
 * Shows goal options as selectable text cards, each rendered as a marathon label or as its integer
 * value with a unit. The card at selectedPosition is drawn as selected. Clicks go through
 * GoalSettingClickListener, which updates both selection fields, refreshes the affected rows and
 * passes the clicked entry to onItemClick.
 */
package com.transsion.module.sport.view.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.transsion.common.utils.format2
import com.transsion.module.sport.R
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.utils.intToString
import sport.databinding.TextCardBaseBinding
import app.goal.GoalRanges

class GoalSettingAdapter(val onItemClick: (GoalSettingEntity) -> Unit) :
    RecyclerView.Adapter<GoalSettingAdapter.GoalSettingViewHolder>() {

    /**
     * Both fields start at -1, meaning nothing is selected. They are written by
     * GoalSettingClickListener, not by this class.
     */
    var selectedPosition = -1
    var lastSelectedPosition = -1
    /**
     * This is assigned in onCreateViewHolder and read in onBindViewHolder, so a holder must be
     * created first.
     */
    lateinit var mContext: Context
    var items: MutableList<GoalSettingEntity> = mutableListOf()

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: GoalSettingViewHolder, position: Int) {
        val item = items[position]
        // Only type 0 with exactly 21.0975 or 42.195 (float equality) gets a named label. Every
        // other entry gets an empty string.
        val field = if (item.type == 0) {
            when (item.value) {
                21.0975f -> {
                    //半程马拉松
                    mContext.getString(R.string.sport_half_marathon)
                }

                42.195f -> {
                    //全程马拉松
                    mContext.getString(R.string.sport_whole_marathon)
                }

                else -> {
                    ""
                }
            }
        } else {
            ""
        }
        val binding = holder.binding
        // Numeric entries use larger text and narrower padding. toInt truncates the value, so 5.9
        // with type 0 shows as 5 followed by the unit text for type 0.
        if (field.isEmpty()) {
            binding.textView.apply {
                text =
                    format2(
                        "%s %s",
                        item.value.toInt().intToString(),
                        GoalRanges.getUnitText(binding.root.context, item.type)
                    )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.text_size_54px))
                mContext.resources.getDimensionPixelSize(R.dimen.margin_30px).let {
                    setPadding(it, 0, it, 0)
                }
            }
        } else {
            mContext.resources.getDimensionPixelSize(R.dimen.margin_60px).let {
                binding.textView.setPadding(it, 0, it, 0)
            }
            binding.textView.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.text_size_39px))
                text = field
            }
        }
        // This is set on every bind, so a reused card that was selected loses the state.
        binding.root.isSelected = position == selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalSettingViewHolder {
        TextCardBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                mContext = parent.context
                // Each holder gets its own listener, which looks up the position at click time.
                it.root.setOnClickListener(GoalSettingClickListener(parent, this))
                return GoalSettingViewHolder(it)
            }
    }

    class GoalSettingViewHolder(val binding: TextCardBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
