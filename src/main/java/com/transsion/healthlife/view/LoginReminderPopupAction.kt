/*
 * Turns the suspending popup step into a plain callback; each invocation launches it on the main
 * dispatcher in the activity's lifecycle scope.
 */
package com.transsion.healthlife.view

import androidx.lifecycle.lifecycleScope
import com.transsion.common.view.CurrencyDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun MainActivity.loginReminderPopupAction(dialog: CurrencyDialog): () -> Unit {
    return {
        lifecycleScope.launch(Dispatchers.Main) {
            dialog.loginReminderPopupCoroutine(this@loginReminderPopupAction)
        }
    }
}
