/*
 * Combines two stacked buttons from a fixed layout into one control, set up through twoButton XML
 * attributes: texts, colors, backgrounds, enabled state and whether the bottom button shows. The
 * constructor reads these attributes, applies them to btn_top and btn_bottom, connects their
 * clicks to optional listener interfaces and saves the top button's original bottom margin.
 * updateConstraints uses that saved margin while the bottom button is hidden and sets a fixed 30
 * while it is visible. Any change to the bottom button's visibility must therefore be followed by
 * updateConstraints, as setShowBottom does.
 */
package com.sybenex.widgetlib

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.jvm.JvmOverloads

/**
 * 上下两个按钮的组合控件，下方按钮可隐藏
 */
class TwoButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {
    /**
     * These fields record the values last applied; the buttons themselves hold the state that is
     * shown.
     */
    private var topText: String? = null
    private var bottomText: String? = null
    private var topTextColor: Int = 0
    private var bottomTextColor: Int = 0
    private var showBottom = true
    private var topBtnBackground: Drawable? = null
    private var bottomBtnBackground: Drawable? = null
    private var topBtnEnable: Boolean = true
    private var bottomBtnEnable: Boolean = true
    private var topBtnLayoutBottomMargin: Int = 0

    interface TopClickListener {
        fun onClick(v: View?)
    }

    interface BottomClickListener {
        fun onClick2()
    }

    /**
     * Internal, so code in the same module can read or replace it; while it is null, top clicks do
     * nothing.
     */
    internal var topClickListener: TopClickListener? = null
    private var bottomClickListener: BottomClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_two_button, this)
        // A null attrs is allowed and yields the defaults below: white top text, primary_F80
        // bottom text, bottom button shown and both buttons enabled.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.twoButton)
        topText = typedArray.getString(R.styleable.twoButton_topText)
        bottomText = typedArray.getString(R.styleable.twoButton_bottomText)
        topTextColor =
            typedArray.getColor(
                R.styleable.twoButton_topTextColor,
                context.getColor(android.R.color.white)
            )
        bottomTextColor =
            typedArray.getColor(
                R.styleable.twoButton_bottomTextColor,
                context.getColor(R.color.primary_F80)
            )
        showBottom = typedArray.getBoolean(R.styleable.twoButton_showBottom, true)

        //set background
        topBtnBackground = typedArray.getDrawable(R.styleable.twoButton_topBtnBackGround)
        bottomBtnBackground = typedArray.getDrawable(R.styleable.twoButton_bottomBtnBackGround)

        //set button enable
        topBtnEnable = typedArray.getBoolean(R.styleable.twoButton_topBtnEnable,true)
        bottomBtnEnable = typedArray.getBoolean(R.styleable.twoButton_bottomBtnEnable,true)

        // Recycled only after every attribute has been read, because the array must not be used
        // after this.
        typedArray.recycle()

        findViewById<AppCompatButton>(R.id.btn_top)!!.text = topText
        findViewById<AppCompatButton>(R.id.btn_top)!!.setTextColor(topTextColor)
        // When the attribute is absent, the button keeps the background from the layout.
        if (topBtnBackground != null) findViewById<AppCompatButton>(R.id.btn_top)!!.background =
            topBtnBackground
        findViewById<AppCompatButton>(R.id.btn_top)!!.isEnabled = topBtnEnable

        findViewById<AppCompatButton>(R.id.btn_bottom)!!.text = bottomText
        findViewById<AppCompatButton>(R.id.btn_bottom)!!.setTextColor(bottomTextColor)
        findViewById<AppCompatButton>(R.id.btn_bottom)!!.isEnabled = bottomBtnEnable
        if (bottomBtnBackground != null) findViewById<AppCompatButton>(R.id.btn_bottom)!!.background =
            bottomBtnBackground

        findViewById<AppCompatButton>(R.id.btn_top)!!.setOnClickListener {
            // The listener is looked up at click time, so listeners set after construction still
            // work.
            topClickListener?.onClick(it)
        }
        findViewById<AppCompatButton>(R.id.btn_bottom)!!.setOnClickListener {
            bottomClickListener?.onClick2()
        }
        findViewById<AppCompatButton>(R.id.btn_bottom)!!.visibility =
            if (showBottom) View.VISIBLE else View.GONE

        // The margin is saved before updateConstraints overwrites it, so a hidden bottom button
        // brings back the layout's value and not 30.
        topBtnLayoutBottomMargin = ConstraintSet().apply {
            clone(findViewById<ConstraintLayout>(R.id.con_root))
        }.getConstraint(R.id.btn_top).layout.bottomMargin

        // Applies the margin that matches the initial bottom visibility.
        updateConstraints()
    }

    /**
     * Reapplies constraints from the bottom button's current visibility; while the bottom one is
     * hidden, the top button gets back its bottom margin from the layout.
     */
    fun updateConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.con_root))
        // Checks the button's actual visibility rather than the showBottom field.
        if (findViewById<AppCompatButton>(R.id.btn_bottom)!!.visibility == View.VISIBLE) {
            // ConstraintSet margins are raw pixels, so this is 30 px regardless of screen density.
            constraintSet.getConstraint(R.id.btn_top).layout.bottomMargin = 30
        } else {
            constraintSet.getConstraint(R.id.btn_top).layout.bottomMargin = topBtnLayoutBottomMargin
        }
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.con_root))
    }

    fun setBottomBtnEnable(enable: Boolean) {
        bottomBtnEnable = enable
        findViewById<AppCompatButton>(R.id.btn_bottom)!!.isEnabled = enable
    }

    fun setBottomText(mBottomText: String) {
        bottomText = mBottomText
        findViewById<AppCompatButton>(R.id.btn_bottom)!!.text = mBottomText
    }

    fun setOnBottomClick(listener: BottomClickListener?) {
        bottomClickListener = listener
    }

    fun setOnTopBtnClick(listener: TopClickListener?) {
        topClickListener = listener
    }

    fun setShowBottom(flag: Boolean) {
        showBottom = flag
        findViewById<AppCompatButton>(R.id.btn_bottom)!!.visibility =
            if (flag) View.VISIBLE else View.GONE
        // Must run after the visibility change so the margin matches the new state.
        updateConstraints()
    }

    fun setTopBtnEnable(enable: Boolean) {
        topBtnEnable = enable
        findViewById<AppCompatButton>(R.id.btn_top)!!.isEnabled = enable
        // Selected also follows enabled here, which setBottomBtnEnable does not do.
        findViewById<AppCompatButton>(R.id.btn_top)!!.isSelected = enable
    }

    fun setTopText(mTopText: String) {
        topText = mTopText
        findViewById<AppCompatButton>(R.id.btn_top)!!.text = mTopText
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
