/*
 * When the step-notification dialog is dismissed, this sets the switch back to checked and sets
 * the view model's stepNotificationSwitch to true. As a result, dismissal alone never keeps the
 * off state.
 */
package com.transsion.module.mine.view.activity

import android.content.DialogInterface
import android.widget.CompoundButton

class MessageSettingsDismissListener(
    private val buttonView: CompoundButton,
    private val messageSettingsActivity: MessageSettingsActivity
) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        dialog?.dismiss()
        buttonView.isChecked = true
        messageSettingsActivity.viewModel.stepNotificationSwitch.value = true
    }
}
