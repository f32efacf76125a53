/*
 * Dispatches clicks by type. Type 0 toggles password masking on a PasswordToggle's field, and any
 * other value unregisters the heart-rate sensor listener of a DebugActivity.
 */
package healthui

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.transsion.healthlife.view.DebugActivity

class ClickListenerAdapter(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val passwordToggle = target as PasswordToggle
                passwordToggle.editText?.let { textView ->
                    val selection = textView.selectionEnd
                    textView.transformationMethod =
                        if (textView.transformationMethod is PasswordTransformationMethod) {
                            null
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                    if (selection >= 0) {
                        passwordToggle.editText.setSelection(selection)
                    }
                    passwordToggle.refreshIconState()
                }
            }

            else -> {
                val debugActivity = target as DebugActivity
                debugActivity.heartRateSensorListener?.let { listener ->
                    debugActivity.sensorManager?.unregisterListener(listener)
                    // Clearing the field makes a second click do nothing, since the let block runs
                    // only while a listener is set.
                    debugActivity.heartRateSensorListener = null
                }
            }
        }

    }
}
