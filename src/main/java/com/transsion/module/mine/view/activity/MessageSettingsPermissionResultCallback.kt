/*
 * Handles the result of a multiple-permission request and acts only on the POST_NOTIFICATIONS
 * entry. When that permission is granted, a coroutine follows the view model's
 * stepNotificationSwitch LiveData and writes an on or off label into switchGoal's text. When it is
 * denied, a coroutine sets switchGoal to unchecked on every non-null emission, and a
 * CurrencyDialog fragment is added to explain the permission and offer a route to the notification
 * settings. Each call launches a new collector on the activity's lifecycleScope, so repeated
 * results add collectors that run until that scope ends.
 */
package com.transsion.module.mine.view.activity

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.commit
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.transsion.common.R
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.view.CurrencyDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MessageSettingsPermissionResultCallback(private val messageSettingsActivity: MessageSettingsActivity) :
    ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        LogUtil.logDebug("MessageSettingsActivity registerForActivityResult:$result")
        // A missing key means notifications were not part of this request, so nothing happens.
        if (result[Manifest.permission.POST_NOTIFICATIONS] != null) {
            val isGranted = result[Manifest.permission.POST_NOTIFICATIONS]
            if (isGranted == true) {
                // asFlow emits the current LiveData value and then later changes. flowOn moves
                // only the upstream mapping to IO, so collectLatest writes to the view on the
                // scope's main dispatcher.
                messageSettingsActivity.lifecycleScope.launch {
                    messageSettingsActivity.viewModel.stepNotificationSwitch.asFlow()
                        .filterNotNull()
                        .map { if (it) R.string.common_on else R.string.common_off }
                        .flowOn(Dispatchers.IO)
                        .collectLatest {
                            messageSettingsActivity.mBinding.switchGoal.text =
                                messageSettingsActivity.getString(it)
                        }
                }
            } else {
                messageSettingsActivity.lifecycleScope.launch {
                    // isGranted is known to be non-null and not true here, so the map always
                    // yields false, whatever value is emitted.
                    messageSettingsActivity.viewModel.stepNotificationSwitch.asFlow()
                        .filterNotNull()
                        .map { isGranted ?: false }
                        .flowOn(Dispatchers.IO)
                        .collectLatest {
                            messageSettingsActivity.mBinding.switchGoal.isChecked = it
                        }
                }
                val applicationContext = messageSettingsActivity.applicationContext
                val bean =
                    DialogBean().apply {
                        // Title and cancel text come from the common module's resources, while the
                        // message and the settings button use the mine module's R.
                        mTitle =
                            applicationContext.getString(R.string.common_post_notification_title)
                        mMessage =
                            applicationContext.getString(com.transsion.module.mine.R.string.common_post_notification_content)
                        mPositiveButtonText =
                            applicationContext.getString(com.transsion.module.mine.R.string.common_go_settings)
                        mPositiveOnClickListener =
                            MessageSettingsActivity.OpenNotificationSettingsListener(
                                messageSettingsActivity
                            )
                        mNegativeButtonText =
                            applicationContext.getString(R.string.common_cancel)
                        mNegativeOnClickListener = MessageSettingsActivity.DismissDialogListener()
                        mCancelable = true
                        mOnCancelListener = MessageSettingsActivity.DismissCancelListener()
                    }
                // Adding with container id 0 gives the fragment no view container; it is tracked
                // only by the post_notification_dialog tag.
                val fragment = CurrencyDialog()
                fragment.bean = bean
                messageSettingsActivity.supportFragmentManager.commit {
                    add(0, fragment, "post_notification_dialog")
                }
            }
        }
    }
}
