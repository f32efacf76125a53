/*
 * Inflates a fixed row layout into this FrameLayout and exposes properties whose setters push
 * values straight into its left and right text and image views. Data binding adapters in the
 * companion let layouts set the left icon and both texts. The setters look up views by id, so they
 * depend on init having inflated the layout.
 */
package com.sybenex.widgetlib

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * 统一Item，包括 leftText，rightText（可自定义颜色），右边图片，左边默认图标可删除
 */
class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    var leftText: String? = null
        set(value) {
            field = value
            // The !! throws if the inflated layout has no tv_left_text.
            findViewById<TextView>(R.id.tv_left_text)!!.text = value
        }
    var leftImgResDrawable: Drawable? = null
        set(drawable) {
            // Any assignment, null included, makes the left icon visible.
            showLeftImage = true
            field = drawable
            findViewById<ImageView>(R.id.iv_left_img)!!.setImageDrawable(drawable)
        }
    var showLeftImage: Boolean = false
        set(value) {
            field = value
            findViewById<ImageView>(R.id.iv_left_img)!!.visibility =
                if (value) View.VISIBLE else View.GONE
        }
    var rightText: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_right_text)!!.text = value
        }
    var rightImgResDrawable: Drawable? = null
        set(value) {
            field = value
            findViewById<ImageView>(R.id.iv_right)!!.setImageDrawable(value)
        }
    /**
     * The default 0 is never pushed to the view; assigning 0 later gives fully transparent text.
     */
    var rightTextColor: Int = DEFAULT_FLAG
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_right_text)!!.setTextColor(value)
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view, this)
        // Marks the left text as selected once, which a TextView needs for marquee scrolling if
        // the layout turns that on.
        view.findViewById<TextView>(R.id.tv_left_text)!!.isSelected = true
    }

    fun setOnItemClickListener(click: (v: View) -> Unit) {
        // Adapts a Kotlin lambda to the view's standard click listener.
        setOnClickListener(click)
    }

    companion object {
        //绑定左侧图标
        @JvmStatic
        @BindingAdapter(value = ["leftImgResDrawable"])
        fun bindLeftImgRes(itemView: ItemView, resId: Drawable) {
            itemView.leftImgResDrawable = resId
        }

        //绑定左侧文字
        @JvmStatic
        @BindingAdapter(value = ["leftText"])
        fun bindLeftText(itemView: ItemView, str: String?) {
            // A null binding value keeps the current left text rather than clearing it.
            str?.let {
                itemView.leftText = str
            }
        }

        //绑定右侧文字
        @JvmStatic
        @BindingAdapter(value = ["rightText"])
        fun bindRightText(itemView: ItemView, msg: String) {
            itemView.rightText = msg
        }

        const val DEFAULT_FLAG = 0
    }
}
