/*
 * Handles the call-in permission result by sorting it into granted, denied, and denied permissions
 * with no rationale. It then either hides the title or turns call-in off. When call-in is turned
 * off, it fills the title with the missing permission names. If the helper check passes, it also
 * shows a reminder dialog whose confirm button is handled by OpenSettingsDialogListener.
 */
package com.transsion.module.device.view.activity

import androidx.activity.result.ActivityResultCallback
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R
import com.transsion.module.device.utils.PermissionHelper

class CallInPermissionResultCallback(
    private val activity: CallInActivity
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Subtracting the granted keys from the map leaves the denied entries, e.g.
        // {CONTACTS=true, CALL_LOG=false} gives denied [CALL_LOG].
        val permissions = result
        // 已授予的权限
        val grantedPermissions = permissions.filter { it.value }.mapNotNull { it.key }
        // 找出被拒绝的权限列表
        val deniedPermissions = (permissions - grantedPermissions).map {
            it.key
        }

        // 被拒绝且系统不再要求展示权限说明的权限
        val noRationalePermissions = deniedPermissions.filter {
            // Keeps only the denied permissions for which shouldShowRequestPermissionRationale
            // returns false; these alone feed the title and the dialog.
            !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

        val permissionsToRequest = if (noRationalePermissions.isEmpty()) {
            deniedPermissions.toList()
        } else {
            deniedPermissions.filter {
                !noRationalePermissions.contains(it)
            }
        }

        // The Boolean from this helper gates both the success branch and the dialog.
        val overlayPermission = PermissionHelper.checkNotificationPermission(activity, NotificationResultCallback(activity))

        // Denials that can still show a rationale do not block this branch.
        if (noRationalePermissions.isEmpty() && overlayPermission) {
            activity.mBinding.tvTitle.setVisibility(android.view.View.GONE)
        } else {
            LogUtil.logDebug("has permission no allow")
            // Set call-in to false
            activity.viewModel.callInLiveData.postValue(false)

            // 拼接缺少的权限名称
            val stringBuilder = StringBuilder()
            // Joins display names with slashes, so contacts plus call log give "contacts/call
            // log/". Other permissions add nothing, and an empty list leaves the builder empty.
            for (permission in noRationalePermissions) {
                val permissionName = when (permission) {
                    android.Manifest.permission.READ_CONTACTS -> activity.getString(R.string.device_contacts)
                    android.Manifest.permission.READ_PHONE_STATE -> activity.getString(R.string.device_phone)
                    android.Manifest.permission.READ_CALL_LOG -> activity.getString(R.string.device_call_log)
                    else -> null
                }
                permissionName?.let {
                    stringBuilder.append(it).append("/")
                }
            }

            LogUtil.logDebug("stringBuilder:$stringBuilder")
            // Drops the trailing slash, so the example above ends as "contacts/call log".
            if (stringBuilder.endsWith("/")) {
                stringBuilder.deleteCharAt(stringBuilder.lastIndex)
            }
            LogUtil.logDebug("stringBuilder:$stringBuilder")
            activity.mBinding.tvTitle.text = activity.getString(com.transsion.module.device.R.string.device_open_permission, activity.getString(com.transsion.module.device.R.string.app_name), stringBuilder.toString())
            activity.mBinding.tvTitle.visibility = android.view.View.GONE

            // Show permission dialog
            if (overlayPermission) {
                // Only one hint is chosen, by first match in the order contacts, call log, phone
                // state; call log plus phone state shows the call log hint.
                val message = when {
                    noRationalePermissions.contains(android.Manifest.permission.READ_CONTACTS) -> activity.getString(R.string.health_contact_permission_hint)
                    noRationalePermissions.contains(android.Manifest.permission.READ_CALL_LOG) -> activity.getString(R.string.health_call_record_permission_hint)
                    noRationalePermissions.contains(android.Manifest.permission.READ_PHONE_STATE) -> activity.getString(R.string.health_dial_manage_permission_hint)
                    else -> null
                }

                // If none of the three permissions is listed, no dialog is shown.
                message?.let {
                    val dialogBean = DialogBean().apply {
                        mMessage = it
                        mTitle = activity.getString(R.string.common_reminder)
                        mNegativeButtonText = activity.getString(R.string.device_common_cancel)
                        mNegativeOnClickListener = DismissDialogListener()
                        mPositiveButtonText = activity.getString(R.string.common_confirm)
                        mPositiveOnClickListener = OpenSettingsDialogListener(activity)
                    }

                    val currencyDialog = CurrencyDialog().apply {
                        bean = dialogBean
                    }

                    // 使用addFragmentIfAbsent工具方法显示弹窗
                    currencyDialog.addFragmentIfAbsent(activity.supportFragmentManager, "permission", false)
                }
            }
        }
    }

}
