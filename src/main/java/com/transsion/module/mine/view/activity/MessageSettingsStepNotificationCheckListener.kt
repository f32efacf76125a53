/*
 * Reacts to the step-notification switch. Turning it on calls updateStepNotification(true) right
 * away. Turning it off leaves the view model untouched and instead builds a CurrencyDialog that
 * asks for confirmation. The confirm, cancel and dismiss handlers each receive the switch and the
 * activity so they can act on the outcome. The builder is stored as the activity's dialogCallback
 * before the built fragment is added.
 */
package com.transsion.module.mine.view.activity

import android.widget.CompoundButton
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.mine.R

class MessageSettingsStepNotificationCheckListener(
    private val messageSettingsActivity: MessageSettingsActivity
) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        BoolLogHelper.logDebug("switchStepNotification, isChecked: ", isChecked, LogUtil)
        if (!isChecked) {
            val applicationContext = messageSettingsActivity.applicationContext
            val builder = CurrencyDialog.Builder(applicationContext)
            // The message string takes the app name as its format argument.
            builder.setMessage(
                messageSettingsActivity.getString(
                    R.string.mine_show_step_notification_dialog_content,
                    messageSettingsActivity.resources.getString(R.string.app_name)
                )
            )
            builder.setCancelable(true)
            builder.setFromActivity(false)
            val bean = builder.bean
            bean.mTitle = messageSettingsActivity.getString(R.string.mine_show_step_notification_dialog_title)
            builder.setPositiveButton(
                messageSettingsActivity.getString(R.string.common_confirm),
                MessageSettingsConfirmListener(buttonView, messageSettingsActivity)
            )
            bean.mNegativeButtonText = messageSettingsActivity.getString(R.string.common_cancel)
            bean.mNegativeOnClickListener =
                MessageSettingsCancelListener(buttonView, messageSettingsActivity)
            // On dismissal this listener re-checks the switch and sets stepNotificationSwitch to
            // true, so the switch returns to on whenever the dialog closes.
            bean.mOnDismissListener =
                MessageSettingsDismissListener(buttonView, messageSettingsActivity)
            // The builder is stored on the activity before the fragment is built and added.
            messageSettingsActivity.dialogCallback = builder
            val dialogFragment = builder.build()
            dialogFragment.addFragmentIfAbsent(
                messageSettingsActivity.supportFragmentManager,
                "step_notification_dialog",
                true
            )
        } else {
            // Only the on path updates the view model directly; the off path waits for a dialog
            // handler to act.
            messageSettingsActivity.viewModel.updateStepNotification(true)
        }
    }
}
