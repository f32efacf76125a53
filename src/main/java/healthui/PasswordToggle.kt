package healthui

import android.widget.EditText

/**
 * A password field's show/hide toggle, as ClickListenerAdapter (type 0) uses it: the field it
 * toggles and the refresh of its icon.
 */
abstract class PasswordToggle(val editText: EditText?) {
    abstract fun refreshIconState()
}
