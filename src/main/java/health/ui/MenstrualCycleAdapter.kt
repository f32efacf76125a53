/*
 * Binds one row per day of the month, each holding an Int code that picks red, blue or green
 * strips. Rows split a fixed width evenly, and today's row shows an arrow. Binding a code-5 row
 * posts isAutoScroll and scrollOffset to HealthViewModel so the list can scroll there.
 */
package health.ui

import android.annotation.SuppressLint
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.module.health.R
import com.transsion.module.health.viewmodel.HealthViewModel

import java.util.Calendar

class MenstrualCycleAdapter(
    private val mHealthViewModel: HealthViewModel
) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.health_item_menstrual, null) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun convert(holder: BaseViewHolder, item: Int) {
        val view = holder.getView<View>(R.id.view_top)
        val add = holder.getView<View>(R.id.view_bottom)
        val arrow = holder.getView<View>(R.id.menstrual_arrow)
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Position is zero-based and days start at 1, so on the 14th only the row at position 13
        // shows the arrow.
        if (holder.layoutPosition + 1 == currentDay) {
            arrow.visibility = View.VISIBLE
        } else {
            arrow.visibility = View.GONE
        }
        // Codes 1 to 3 and 6 to 9 share the red look, and 4 and 5 the blue one; every other value,
        // including 0, negatives and 10 or more, falls to green.
        when (item) {
            in 1..3 -> {
                view.setBackgroundColor(context.resources.getColor(R.color.color_ff5151))
                add.setBackgroundResource(R.drawable.health_red_gradient_background)
            }

            in 4..5 -> {
                view.setBackgroundColor(context.resources.getColor(R.color.color_2c89f3))
                add.setBackgroundResource(R.drawable.health_blue_gradient_background)
                if (item == 5) {
                    mHealthViewModel.isAutoScroll.postValue(true)//当前状态，自动滚动
                    // This is the fraction of the list up to this row's middle: position 2 of 10
                    // items gives 2.5 / 10 = 0.25.
                    val offset = (holder.layoutPosition + 0.5f) / data.size//移动位置
                    mHealthViewModel.scrollOffset.postValue(offset)
                }
            }

            in 6..9 -> {
                view.setBackgroundColor(context.resources.getColor(R.color.color_ff5151))
                add.setBackgroundResource(R.drawable.health_red_gradient_background)
            }


            else -> {
                view.setBackgroundColor(context.resources.getColor(R.color.color_4dc355))
                add.setBackgroundResource(R.drawable.health_green_gradient_background)
            }
        }
    }

    /**
     * The float width is truncated to Int before the integer division, so leftover pixels are
     * dropped: 357 pixels over 30 items gives 11 each.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // 按数据条数平分可用宽度
        view.layoutParams.width =
            (context.resources.getDimension(R.dimen.view_537px) - context.resources.getDimension(
                R.dimen.margin_90px
            ) * 2).toInt() / data.size
        return super.createBaseViewHolder(view)
    }

}
