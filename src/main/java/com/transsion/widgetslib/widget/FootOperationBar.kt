package com.transsion.widgetslib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import com.transsion.widgetslib.R

/**
 * The bottom operation bar: one item (icon over text) per entry of the inflated menu, in a row.
 * A tap on an item reports its index to the click listener; the selected item is marked selected.
 */
class FootOperationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val itemContainer: LinearLayout = LinearLayout(context).apply {
        id = R.id.os_foot_opt_bar_container
        orientation = HORIZONTAL
    }

    private val textViews = ArrayList<TextView>()

    private var clickListener: OnFootOptBarClickListener? = null

    init {
        orientation = VERTICAL
        addView(itemContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun inflateMenu(menuRes: Int) {
        itemContainer.removeAllViews()
        textViews.clear()
        val menu = MenuBuilder(context)
        MenuInflater(context).inflate(menuRes, menu)
        for (index in 0 until menu.size()) {
            val menuItem = menu.getItem(index)
            val item = RelativeLayout(context)
            val icon = ImageView(context).apply {
                id = R.id.os_foot_opt_bar_item_icon
                setImageDrawable(menuItem.icon)
            }
            item.addView(icon, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            })
            val text = TextView(context).apply {
                id = View.generateViewId()
                text = menuItem.title
                gravity = Gravity.CENTER
            }
            item.addView(text, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.BELOW, icon.id)
            })
            item.setOnClickListener { clickListener?.onClick(index) }
            itemContainer.addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            textViews.add(text)
        }
    }

    fun setOnFootOptBarClickListener(listener: OnFootOptBarClickListener?) {
        clickListener = listener
    }

    fun setItemSelectState(index: Int) {
        for (i in 0 until itemContainer.childCount) {
            itemContainer.getChildAt(i).isSelected = i == index
        }
    }

    fun getItemCount(): Int = itemContainer.childCount

    fun getItemTextView(index: Int): TextView? = textViews.getOrNull(index)

    fun interface OnFootOptBarClickListener {
        fun onClick(index: Int)
    }

    fun interface OnTabSelectedListener {
        fun onTabSelected(i: Int)
    }
}
