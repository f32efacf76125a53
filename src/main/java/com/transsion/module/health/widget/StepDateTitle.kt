package com.transsion.module.health.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The step day page's date title: pText is the text it shows. */
class StepDateTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var pText: String
        get() = text.toString()
        set(value) {
            text = value
        }
}
