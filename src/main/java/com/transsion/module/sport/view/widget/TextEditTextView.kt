/*
 * An edit text that logs when the back key is released before the input method handles it, then
 * leaves the key to the default handling.
 */
package com.transsion.module.sport.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class TextEditTextView : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's up event is logged; every key, logged or not, returns the superclass
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            Log.i("main_activity", "键盘向下 ")
            return super.onKeyPreIme(keyCode, event)
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
