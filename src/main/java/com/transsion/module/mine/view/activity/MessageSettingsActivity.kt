/*
 * Shows the message settings screen and asks for the notification permission when it is needed.
 * onCreate binds the view model, wires the toolbar and four frame click listeners, and hides the
 * foreground-service frame when KolunDataChanelUtil.isSupportKolun() is true. On Android 13 and
 * above it also registers a launcher for the permission request. When goalRemindUpdated emits
 * true, checkAndRequestNotificationPermission launches that request only if the permission is
 * missing and StepUtil reports that the prompt time has been reached. resetRefuseRecord and
 * updateRefuseRecord keep the refusal count and time in DataStoreUtil, and the nested listeners
 * dismiss dialogs or open the system notification settings.
 */
package com.transsion.module.mine.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.step.StepUtil
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.module.mine.viewmodel.MessageSettingsViewModel
import mine.databinding.MessageSettingsBinding
import app.valmebex.BaseFoldActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageSettingsActivity : BaseFoldActivity() {

     lateinit var mBinding: MessageSettingsBinding

     // 声明一个ActivityResultLauncher
     var notificationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

     val viewModel: MessageSettingsViewModel by viewModel()

     var dialogCallback: CurrencyDialog.Builder? = null

      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = MessageSettingsBinding.inflate(layoutInflater)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel
        setContentView(mBinding.root)
        val goBackListener = MessageSettingsCloseClickListener(this)
        mBinding.toolbar.setNavigationOnClickListener(goBackListener)

        val switchGoalFrameListener = MessageSettingsFirstToggleClickListener(this)
        mBinding.frameSwitchGoal.setOnClickListener(switchGoalFrameListener)
        val threeCircleFrameListener = MessageSettingsSecondToggleClickListener(this)
        mBinding.frameThreeCircle.setOnClickListener(threeCircleFrameListener)
        val foregroundServiceFrameListener = MessageSettingsThirdToggleClickListener(this)
        mBinding.frameForegroundService.setOnClickListener(foregroundServiceFrameListener)
        val otherFrameListener = MessageSettingsFourthToggleClickListener(this)
        mBinding.frameOther.setOnClickListener(otherFrameListener)

        val isSupportKolun2 = KolunDataChanelUtil.isSupportKolun()
        mBinding.frameForegroundService.visibility =  if(isSupportKolun2) View.GONE else View.VISIBLE

        // The observer is tied to this activity's lifecycle, and only a true value triggers the
        // permission check.
        viewModel.goalRemindUpdated.observe(this) {
            LogUtil.logDebug("mSwitchChange.observe: $it")
            if(it){
                checkAndRequestNotificationPermission(DEFAULT_INDEX)
            }
        }

        // switchGoal gets its listener only when Kolun is not supported, which is the same case in
        // which the foreground-service frame is shown.
        if(!KolunDataChanelUtil.isSupportKolun()) {
            mBinding.switchGoal.setOnCheckedChangeListener(
                MessageSettingsStepNotificationCheckListener(this)
            )
        }
        // 初始化权限请求回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher = registerForActivityResult(RequestMultiplePermissions(),
                MessageSettingsPermissionResultCallback(this))

        }
    }

    //仅保留通知权限
    private fun checkAndRequestNotificationPermission(remind:Int) {
        // Below Android 13, POST_NOTIFICATIONS is not a runtime permission, so nothing is
        // requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            return
        }
        if(!hasNotificationPermission()){
            // If the prompt time has not been reached, no request is made on this call.
            if(StepUtil.isReachTimeOfPostNotification(baseContext)){
                notificationPermissionLauncher?.launch(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS,
                    )
                )
            }
        }
    }

    private fun hasNotificationPermission():Boolean{
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        val isRegistered = androidx.core.content.ContextCompat.checkSelfPermission(application,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        return isRegistered
    }

    /**
     * Zeroes both refusal keys, so the count and the last refusal time start over.
     */
    suspend fun resetRefuseRecord(){
        DataStoreUtil.input(baseContext, "post_notification_refuse_times", 0L)
        DataStoreUtil.input(baseContext, "post_notification_refuse_time", 0L)
    }

    suspend fun updateRefuseRecord() {
        var refuseTimes =
            DataStoreUtil.output(baseContext, "post_notification_refuse_times", 0L)
        // The count only grows while it is 3 or less, so it stops at 4. Stored 0 becomes 1, 3
        // becomes 4, and 4 stays 4.
        refuseTimes += if(refuseTimes > 3) 0 else 1
        DataStoreUtil.input(baseContext, "post_notification_refuse_times", refuseTimes)
        // Holds the epoch milliseconds of the latest refusal and is overwritten on each call.
        val refuseTime = System.currentTimeMillis()
        DataStoreUtil.input(baseContext, "post_notification_refuse_time", refuseTime)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    class OpenNotificationSettingsListener(
        private val activity: MessageSettingsActivity
    ) : OnDialogButtonClickListener{
        /**
         * The dialog is dismissed before the settings screen is started.
         */
        override fun onButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
            dialog.dismiss()
            // 打开通知管理页面
            val intent = Intent(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS))
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            activity.startActivity(intent)
        }
    }

    /**
     * Only dismisses the dialog; DismissCancelListener below does exactly the same.
     */
    class DismissDialogListener : OnDialogButtonClickListener {
        override fun onButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
            dialog.dismiss()
        }
    }

    class DismissCancelListener : OnDialogButtonClickListener {
        override fun onButtonClick(dialog: androidx.appcompat.app.AlertDialog) {
            dialog.dismiss()
        }
    }



}
