/*
 * A single-line text view that scrolls overflowing text as a marquee that never stops.
 */
package com.transsion.common.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView constructor(
    context: Context, attributeSet:
    AttributeSet
) : AppCompatTextView(context, attributeSet) {
    init {
        this.isSingleLine = true
        this.ellipsize = TextUtils.TruncateAt.MARQUEE
        this.marqueeRepeatLimit = -1
    }

    /**
     * A marquee only animates while its view is focused, so always reporting focus keeps it
     * scrolling.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
