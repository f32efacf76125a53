package com.transsion.widgetslib.view.letter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import widget.letter.AlphaUpdater
import widget.letter.AnimStarter
import widget.letter.AutoHideListener
import widget.letter.HideEndListener
import widget.letter.HideScaleUpdater
import widget.letter.ShowAnimUpdater

/**
 * The OS widget library's letter bar beside a list (written from its users): the display letters in
 * a column between the top and bottom paddings, the selected one highlighted. A touch picks the
 * letter under the finger and reports it to the listener with the touch's action; a bubble with the
 * letter grows in, stays M1 ms after its show animation and fades out. The single-letter fields are
 * the bubble's state as its animation helpers (widget/letter) read them.
 */
class LetterSelectorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val selector = Selector(this)

    fun selectorBuilder(): Selector = selector

    fun builder(): Selector = selector

    class Selector(@JvmField val layout: LetterSelectorLayout) {
        @JvmField
        val selectorView: LetterSelectorLayout = layout

        /** Sizes are used as given: this host has no font scaling of its own. */
        fun scaleSize(size: Int): Int = size

        interface Listener {
            fun onSelectEnd()
            fun onLetterSelected(index: Int, action: Int, letter: String?, selected: Boolean)
        }
    }

    var topPadding = 0
    var bottomPadding = 0
    var letterPadding = 0
    var textColor = 0
    var selectedTextColor = 0
    var highlightColor = 0
    var bubbleColor = 0
    var bubbleMarginEnd = 0
    var panelHeight = 0
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val starPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val selectedTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var touchBitmap: Bitmap? = null
    var touchBitmapEnabled = false
    var starBubbleBitmap: Bitmap? = null
    var starBitmap: Bitmap? = null
    var letterListener: Selector.Listener? = null
    var letters: List<String> = emptyList()
    val displayLetters = mutableListOf<String>()
    private var selected: String? = null

    /** The hide animations (alpha, and scale with its end), started together by [e]. */
    @JvmField
    var c: ValueAnimator? = ValueAnimator.ofFloat(0f, 100f).apply {
        duration = 200
        addUpdateListener(AlphaUpdater(this@LetterSelectorLayout))
    }

    @JvmField
    var d: ValueAnimator? = ValueAnimator.ofFloat(0f, 200f).apply {
        duration = 200
        addUpdateListener(HideScaleUpdater(this@LetterSelectorLayout))
        addListener(HideEndListener(this@LetterSelectorLayout))
    }

    @JvmField
    val e: Runnable = AnimStarter(this)

    /** The bubble's alpha (0..255), its scale, whether it shows, whether its show was cancelled. */
    @JvmField
    var f = 0

    @JvmField
    var g = 0f

    @JvmField
    var h = false

    @JvmField
    var i = false

    /** How long the bubble stays after its show animation, in ms. */
    @JvmField
    var M1 = 1000L

    private val showAnimator = ValueAnimator.ofFloat(0f, 200f).apply {
        duration = 200
        addUpdateListener(ShowAnimUpdater(this@LetterSelectorLayout))
        addListener(AutoHideListener(this@LetterSelectorLayout))
    }

    init {
        setWillNotDraw(false)
    }

    /** Drops a hide that is still waiting. */
    fun a() {
        removeCallbacks(e)
    }

    fun setSelectedLetter(letter: String?) {
        selected = letter
        invalidate()
    }

    fun refreshLetters() = invalidate()

    private fun letterHeight(): Float =
        if (displayLetters.isEmpty()) 0f else (height - topPadding - bottomPadding).toFloat() / displayLetters.size

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letterHeight() <= 0f) return false
        val index = ((event.y - topPadding) / letterHeight()).toInt().coerceIn(0, displayLetters.size - 1)
        val letter = displayLetters[index]
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            a()
            c?.cancel()
            d?.cancel()
            i = false
            h = true
            showAnimator.start()
        }
        // A move reports only a change of letter; a down, an up or a cancel always reports.
        if (action != MotionEvent.ACTION_MOVE || letter != selected) {
            selected = letter
            letterListener?.onLetterSelected(index, action, letter, true)
            invalidate()
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            letterListener?.onSelectEnd()
        }
        return true
    }

    override fun onDetachedFromWindow() {
        a()
        showAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = letterHeight()
        if (step <= 0f) return
        val x = width - letterPadding - step / 2
        displayLetters.forEachIndexed { index, letter ->
            val y = topPadding + step * index + step / 2
            val paint = if (letter == selected) {
                canvas.drawCircle(x, y, step / 2, highlightPaint)
                selectedTextPaint
            } else textPaint
            canvas.drawText(letter, x - paint.measureText(letter) / 2, y - (paint.ascent() + paint.descent()) / 2, paint)
        }
        val current = selected
        if (h && current != null && f > 0) {
            val index = displayLetters.indexOf(current).coerceAtLeast(0)
            val radius = step * 1.5f * g
            val bx = x - bubbleMarginEnd - radius
            val by = topPadding + step * index + step / 2
            bubblePaint.alpha = f
            canvas.drawCircle(bx, by, radius, bubblePaint)
            canvas.drawText(current, bx - textPaint.measureText(current) / 2, by, textPaint)
        }
    }
}
