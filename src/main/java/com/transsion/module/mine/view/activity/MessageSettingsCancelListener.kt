package com.transsion.module.mine.view.activity

import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

/**
 * Cancels turning the step notification off: the switch goes back on and nothing is saved.
 */
class MessageSettingsCancelListener(
    private val buttonView: CompoundButton,
    private val messageSettingsActivity: MessageSettingsActivity
) : OnDialogButtonClickListener {

    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        buttonView.isChecked = true
        messageSettingsActivity.viewModel.stepNotificationSwitch.value = true
    }
}
