package com.transsion.module.mine.view.activity

import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

/**
 * Confirms turning the step notification off: the switch stays off and the setting is saved.
 */
class MessageSettingsConfirmListener(
    private val buttonView: CompoundButton,
    private val messageSettingsActivity: MessageSettingsActivity
) : OnDialogButtonClickListener {

    override fun onButtonClick(dialog: AlertDialog) {
        // The dismiss listener would put the switch back on; a confirmed change drops it first.
        messageSettingsActivity.dialogCallback?.bean?.mOnDismissListener = null
        dialog.dismiss()
        buttonView.isChecked = false
        messageSettingsActivity.viewModel.stepNotificationSwitch.value = false
        messageSettingsActivity.viewModel.updateStepNotification(false)
    }
}
