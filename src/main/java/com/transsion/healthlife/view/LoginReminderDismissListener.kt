package com.transsion.healthlife.view

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginReminderDismissListener(
    private val confirmClick: Ref.BooleanRef,
    private val activity: MainActivity
) : DialogInterface.OnDismissListener {

    /**
     * This method will be invoked when the dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed will be passed into the
     * method
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // LoginReminderClickListener sets confirmClick to true before the dialog closes. So a
        // rejection is counted only when the dialog is dismissed without confirming.
        if (!confirmClick.element) {
            activity.lifecycleScope.launch(Dispatchers.IO) { refreshRejectCount() }
        }
    }
}
