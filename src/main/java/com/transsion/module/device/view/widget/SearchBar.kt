/*
 * Provides a search bar widget that switches between a collapsed, clickable label and an expanded
 * auto-complete text field with a back button. startSearch hides the label and shows the field. It
 * then runs an enter animation that slides the back button in while narrowing and shifting the
 * field and its icon, and raises the keyboard. endSearch clears the text and runs the reverse
 * animation, which brings the label back when it finishes. Both animations read the widths and
 * shift distance that onSizeChanged computes, so they assume a layout pass has already happened.
 */
package com.transsion.module.device.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.TextView

import com.transsion.common.api.ErrorLogConsumer
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R

import eu.ActivityResultListener

import java.util.Locale

/**
 * The non-null assertion on context means a null context throws at construction.
 */
class SearchBar(context: Context?, attrs: AttributeSet?): FrameLayout(context!!, attrs) {

    companion object {
        private const val ANIM_TIME = 250
        private const val LEFT_MARGIN = 16
    }

    /**
     * By default the back button ends the search. setBackClickListener replaces this listener, so
     * after that the back button ends the search only if the new listener calls endSearch itself.
     */
    private var mBackClickListener: View.OnClickListener = BackClickListener()
    private var mBackView: ImageView? = null
    private var mClickView: TextView? = null
    private var mCompleteInput: Boolean = false
    private var mDeleteAll: ImageView? = null

    private var mItemClickListener: OnItemClickListener? = null
    /**
     * These three values are filled in by onSizeChanged. They are zero until the first layout
     * pass, and at zero the animations move nothing.
     */
    private var mMoveWidth: Int = 0
    private var mRlRootView: ViewGroup? = null
    var mSearchView: AutoCompleteTextView? = null
    private var mSearchIcon: ImageView? = null

    private var mStateChangeListener: OnStateChangeListener? = null
    /**
     * This default watcher toggles the delete button. setTextWatcher swaps it out, and after that
     * the delete button's visibility no longer follows the typed text.
     */
    private var mTextWatcher: TextWatcher = SearchBarTextWatcher()
    private var mWidth0: Int = 0
    private var mWidth1: Int = 0
    /**
     * startSearch uses this flag to ignore repeated calls while the bar is already expanded.
     */
    var isOnSearch = false
        private set

    interface OnItemClickListener {
        fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long)
    }

    interface OnStateChangeListener {
        fun onSearchEnd()

        fun onSearchStart()
    }

    inner class BackClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            endSearch()
        }
    }

    // Exposes the layout width of a view as a property so that it can be animated.
    inner class WidthWrapper(private val view: View?) {

        /**
         * ObjectAnimator finds the "width" property through the getWidth and setWidth accessors
         * that Kotlin generates for this property.
         */
        var width: Int
            get() = view!!.layoutParams.width
            set(width) {
                view!!.layoutParams.width = width
                // Changing layoutParams alone does not remeasure the view, so this requests a new
                // layout pass on every animation frame.
                view.requestLayout()
            }
    }

    init {
        // Inflation has to come first because initView looks up the inflated children, and
        // initEvent depends on the references initView stores.
        LayoutInflater.from(context).inflate(com.transsion.widgetslib.R.layout.os_search_bar_layout, this)
        initView()
        initEvent()
        preDraw()
    }

    private fun applyDp(value: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
        resources.displayMetrics
    ).toInt()

    private fun backEnterAnim() {

        // In RTL every horizontal offset below is negated, so the back button enters from the
        // right and the field shifts left.
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL

        // The back button starts one full width off its edge and slides to its laid-out position.
        val alpha = ObjectAnimator.ofFloat(
            mBackView, "translationX", if (isRtl) mBackView!!.width.toFloat() else -mBackView!!.width.toFloat(),
            0f
        )

        // The field shrinks from the label's width to the narrower width while it shifts by
        // mMoveWidth, which makes room for the back button.
        val width =
            ObjectAnimator.ofInt(WidthWrapper(mSearchView), "width", mWidth0, mWidth1)

        val translateX =
            ObjectAnimator.ofFloat(mSearchView, "translationX", 0f, if (isRtl) -mMoveWidth.toFloat() else mMoveWidth.toFloat())

        val translateX2 =
            ObjectAnimator.ofFloat(mSearchIcon, "translationX", 0f, if (isRtl) -mMoveWidth.toFloat() else mMoveWidth.toFloat())

        val set = AnimatorSet()
        set.duration = 150
        // ActivityResultListener is used here as the interpolator for all four animators.
        set.interpolator = ActivityResultListener(0.4f, 0.2f)
        set.playTogether(alpha, width, translateX, translateX2)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The back button becomes clickable only after the entry finishes. endSearch
                // disables it, so taps during a transition are ignored.
                mBackView!!.isClickable = true
            }

            override fun onAnimationStart(animation: Animator) {
                mBackView!!.visibility = View.VISIBLE
            }
        })
        set.start()
    }

    private fun backExitAnim() {

        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL

        // These animators run the entry animation in reverse, ending with the back button
        // off-screen and the field back at full width and its original position.
        val alpha = ObjectAnimator.ofFloat(
            mBackView, "translationX", 0f, if (isRtl) mBackView!!.width.toFloat() else -mBackView!!.width.toFloat()
        )
        val width =
            ObjectAnimator.ofInt(WidthWrapper(mSearchView), "width", mWidth1, mWidth0)

        val translateX =
            ObjectAnimator.ofFloat(mSearchView, "translationX", if (isRtl) -mMoveWidth.toFloat() else mMoveWidth.toFloat(), 0f)

        val translateX2 =
            ObjectAnimator.ofFloat(mSearchIcon, "translationX", if (isRtl) -mMoveWidth.toFloat() else mMoveWidth.toFloat(), 0f)

        val set = AnimatorSet()
        set.duration = 150
        set.interpolator = ActivityResultListener(0.4f, 0.2f)
        set.playTogether(alpha, width, translateX, translateX2)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The label reappears only once the exit animation ends, 150 ms after endSearch.
                mBackView!!.visibility = View.GONE
                mSearchView!!.visibility = View.GONE
                mClickView!!.visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animator) {
                // The keyboard is hidden as soon as the exit starts, not at its end.
                val inputMethodManager = context.getSystemService(InputMethodManager::class.java) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        })
        set.start()
    }

    private fun initEvent() {

        mClickView!!.setOnClickListener { startSearch() }
        mBackView!!.setOnClickListener(mBackClickListener)
        mSearchView!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mItemClickListener?.onItemClick(
                    parent,
                    view,
                    position,
                    id
                )
            }
        mDeleteAll!!.setOnClickListener {
            // Clearing the text fires the text watcher, and the default watcher then hides this
            // button again.
            if (!TextUtils.isEmpty(mSearchView!!.text) || mSearchView!!.length() > 0) {
                mSearchView!!.setText(null)
            }
        }
        mSearchView!!.addTextChangedListener(mTextWatcher)
        // This overwrites the IME_FLAG_NO_FULLSCREEN value that initView set, because initEvent
        // runs after initView.
        mSearchView!!.imeOptions = EditorInfo.IME_ACTION_SEARCH

    }



    private fun initView() {
        mRlRootView = findViewById(R.id.relative_root)
        mClickView = findViewById<View>(R.id.text_click) as TextView
        mSearchView = findViewById<View>(R.id.text_search) as AutoCompleteTextView
        mBackView = findViewById<View>(R.id.img_btn_back) as ImageView
        mSearchIcon = findViewById<View>(R.id.img_search_icon) as ImageView
        mDeleteAll = findViewById<View>(R.id.img_delete_all) as ImageView

        mSearchView!!.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
        mSearchView!!.setHint(R.string.device_search_cities)
        mClickView!!.setText(R.string.device_search_cities)

        mRlRootView!!.setBackgroundColor(resources.getColor(R.color.color_search_bar_bg))

        // The mirroring follows the default locale, not this view's resolved layout direction. In
        // RTL locales the icon is flipped horizontally.
        val needMirror =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL
        mSearchIcon?.scaleX = if (needMirror) -1f else 1f

    }

    private fun preDraw() {

    }

    private fun showSoftInput() {
        if (mSearchView != null) {
            mSearchView!!.requestFocus()

            val inputMethodManager = context.getSystemService(InputMethodManager::class.java) as InputMethodManager

            // showSoftInput returns false when the request is not accepted right away, so a single
            // retry is scheduled after 500 ms.
            if (!inputMethodManager.showSoftInput(mSearchView, 0)) {
                mSearchView?.postDelayed({ retryShowSoftInput(inputMethodManager) }, 500)
            }

            // This check uses the raw text length, while the watcher trims it first. A field
            // holding only spaces shows the button here, but the watcher would hide it.
            if (!TextUtils.isEmpty(mSearchView!!.text) || mSearchView!!.text.length > 0) {
                mDeleteAll!!.visibility = View.VISIBLE
            } else {
                mDeleteAll!!.visibility = View.GONE
            }
        }
    }

    fun endSearch() {
        isOnSearch = false
        mDeleteAll!!.visibility = View.GONE
        // Clearing the text fires the text watcher before the exit animation starts.
        mSearchView!!.setText(null as CharSequence?)
        mBackView!!.isClickable = false
        backExitAnim()
        mStateChangeListener?.onSearchEnd()
    }

    /**
     * AutoCompleteTextView needs an adapter that is both a ListAdapter and Filterable, and the two
     * bounds enforce that at compile time.
     */
    fun <T> setAdapter(t: T) where T: ListAdapter?, T: Filterable? {
        mSearchView!!.setAdapter(t)
    }

    fun setBackClickListener(listener: View.OnClickListener) {
        mBackClickListener = listener
        // The listener has to be re-registered here because the view keeps its own reference to
        // the previous one.
        mBackView!!.setOnClickListener(mBackClickListener)
    }

    fun setDeleteButtonVisibility(visibility: Int) {
        mDeleteAll!!.visibility = visibility
    }

    fun setHint(resId: Int) {
        setHint(getResources().getString(resId))
    }

    fun setHint(charSequence: CharSequence?) {
        mClickView!!.text = charSequence
        mSearchView!!.hint = charSequence
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mItemClickListener = onItemClickListener
    }

    fun setOnStateChangeListener(onStateChangeListener: OnStateChangeListener?) {
        mStateChangeListener = onStateChangeListener
    }

    /**
     * setText fires the active text watcher synchronously, in between the two assignments to
     * mCompleteInput.
     */
    fun setText(text: CharSequence?, autoJump: Boolean) {
        mCompleteInput = true
        mSearchView!!.setText(text)
        mCompleteInput = false
        // With autoJump the bar expands after the text is set, so showSoftInput sees that text and
        // shows the delete button.
        if (autoJump) {
            startSearch()
        }
    }

    fun setTextWatcher(textWatcher: TextWatcher?) {
        if (textWatcher == null) {
            return
        }
        // The current watcher is removed first so that only one watcher set through this method
        // stays registered. A null argument leaves the current watcher in place.
        mSearchView!!.removeTextChangedListener(mTextWatcher)
        mTextWatcher = textWatcher
        mSearchView!!.addTextChangedListener(mTextWatcher)
    }

    fun removeTextWatcher(watcher: TextWatcher?) {
        mSearchView!!.removeTextChangedListener(watcher)
    }

    fun startSearch() {
        if (isOnSearch) {
            return
        }
        isOnSearch = true
        mClickView!!.visibility = View.GONE
        // The field is made visible before the animation starts, so it is measured and laid out
        // while the back button slides in.
        mSearchView!!.visibility = View.VISIBLE
        backEnterAnim()
        showSoftInput()
        mStateChangeListener?.onSearchStart()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The back view is parked exactly one width to the left of its parent's edge and hidden,
        // which is the start state for backEnterAnim.
        mBackView!!.left = -mBackView!!.measuredWidth
        mBackView!!.right = mBackView!!.left + mBackView!!.measuredWidth
        mBackView!!.visibility = View.GONE
        mWidth0 = mClickView!!.measuredWidth
        val applyDip = applyDp(16)
        // For example, at density 2.0 with a 96 px back button, 16 dp is 32 px, so mMoveWidth is
        // 64. A 600 px label then gives mWidth1 = 536.
        mMoveWidth = mBackView!!.measuredWidth - applyDip
        mWidth1 = mWidth0 - mMoveWidth
    }

    inner class SearchBarTextWatcher: TextWatcher {
        override fun afterTextChanged(editable: Editable) {
        }

        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

        // If the input is blank, hide the delete button.
        override fun onTextChanged(char: CharSequence, p1: Int, p2: Int, p3: Int) {
            if (p3 >= 0) {
                val charStr = char.toString()
                var length = charStr.length - 1
                var currentPos = 0
                var trimStart = false
                // The loop first advances currentPos past leading blanks, then moves length back
                // past trailing blanks. For "  ab " it ends with currentPos 2 and length 3, giving
                // "ab", so the button is shown.
                while (currentPos <= length) {
                    var isBlankStart = charStr[if (!trimStart) currentPos else length].code <= 32
                    if (!trimStart) {
                        if (!isBlankStart) {
                            trimStart = true
                        } else {
                            currentPos++
                        }
                    } else {
                        if (!isBlankStart) {
                            break
                        } else {
                            length--
                        }
                    }
                }
                // For all-blank input such as "   ", currentPos ends at 3 past length 2, so
                // subSequence(3, 3) is empty and the button is hidden.
                if (charStr.subSequence(currentPos, length + 1).toString().isNotEmpty()) {
                    mDeleteAll!!.visibility = View.VISIBLE
                } else {
                    mDeleteAll!!.visibility = View.GONE
                }
            } else {
                mDeleteAll!!.visibility = View.GONE
            }
        }

    }

    fun retryShowSoftInput(manager: InputMethodManager) {
        // The retry is skipped if the view was detached during the 500 ms delay.
        if (isAttachedToWindow) {
            ErrorLogConsumer.logBooleanDebug(
                "showInput false retry ",
                manager.showSoftInput(mSearchView, 0),
                LogUtil
            )
        }
    }
}
