// Stands in for the OS widget library's letter selector (the A-Z bar beside a list), which is not
// served: keeps the letters, colours, bitmaps and listener it is given and the selected letter;
// draws nothing and reports no touches.
package com.transsion.widgetslib.view.letter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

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
    val textPaint = Paint()
    val starPaint = Paint()
    val selectedTextPaint = Paint()
    val highlightPaint = Paint()
    val bubblePaint = Paint()
    var touchBitmap: Bitmap? = null
    var touchBitmapEnabled = false
    var starBubbleBitmap: Bitmap? = null
    var starBitmap: Bitmap? = null
    var letterListener: Selector.Listener? = null
    var letters: List<String> = emptyList()
    val displayLetters = mutableListOf<String>()
    private var selected: String? = null

    fun setSelectedLetter(letter: String?) {
        selected = letter
    }

    fun refreshLetters() = invalidate()
}
