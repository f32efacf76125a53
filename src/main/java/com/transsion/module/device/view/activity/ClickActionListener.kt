/*
 * Handles clicks for one of two targets, chosen by an integer mode given at construction. Mode 0
 * closes an AppMesActivity. Any other mode toggles a PasswordInput between showing and masking its
 * password. In the toggle, the eye icon, its tint, the field's input type, the cursor, the
 * typeface and the focus are all updated in one pass.
 */
package com.transsion.module.device.view.activity

import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import com.transsion.xuanniao.account.R
import com.transsion.xuanniao.account.comm.widget.PasswordInput

/**
 * The target must be an AppMesActivity when mode is 0 and a PasswordInput for any other mode,
 * because onClick casts it without checking and a mismatch throws.
 */
class ClickActionListener(target: KeyEvent.Callback?, mode: Int) :
    View.OnClickListener {
    val mode: Int
    val target: KeyEvent.Callback?

    init {
        this.target = target
        this.mode = mode
    }

    // Mode 0 closes AppMesActivity; any other mode toggles the password visibility of a PasswordInput.
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as AppMesActivity).finish()
            else -> {
                // The text is read before the input type changes so the cursor can be put back at
                // its end afterwards.
                val editable: Editable?
                val inputType: Int
                (target as PasswordInput).run {
                    editable = this.passwordEdit.text
                    // openEye holds the current state: false means the password is masked, so this
                    // click reveals it.
                    if (!this.openEye) {
                        this.openEye = true
                        this.eyeView.setImageResource(R.drawable.xn_password_visible)
                        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                    } else {
                        this.openEye = false
                        this.eyeView.setImageResource(R.drawable.xn_password_invisible)
                        inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    }
                    // The icon is tinted with the focused color while the field has focus and with
                    // the plain color otherwise.
                    this.eyeView.drawable.setTint(
                        this.resources.getColor(
                            if (this.passwordEdit.isFocused) R.color.xn_input_logo_color_s
                            else R.color.xn_input_logo_color, null
                        )
                    )
                    this.passwordEdit.inputType = inputType
                    // When the text is empty or null, no selection is set.
                    if (!editable.isNullOrEmpty()) {
                        this.passwordEdit.setSelection(editable!!.length)
                    }
                    // The sans-serif face is reapplied after every input type change so both
                    // states look the same.
                    this.passwordEdit.setTypeface(Typeface.SANS_SERIF)
                    this.passwordEdit.requestFocus()
                }
            }
        }
    }
}
