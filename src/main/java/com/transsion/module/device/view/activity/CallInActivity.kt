/*
 * Asks for phone-call permissions when created and, once these and notification access are all
 * granted, starts the view model on every resume. The permission launcher is registered in
 * onCreate before the screen starts, and init must inflate the binding before the root click
 * listener is attached. The public needsPermissionRetry flag lets another object ask for the
 * request to be repeated on the next resume.
 */
package com.transsion.module.device.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.utils.PermissionHelper
import com.transsion.module.device.viewmodel.CallInViewModel
import app.device.databinding.CallInBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallInActivity : BaseDeviceActivity() {

    lateinit var mBinding: CallInBinding

    internal val viewModel by viewModel<CallInViewModel>()
    private lateinit var mResult: ActivityResultLauncher<Array<String>>

    var needsPermissionRetry = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here because the activity result API rejects
        // registerForActivityResult once the activity has started.
        mResult = registerForActivityResult(
            RequestMultiplePermissions(),
            CallInPermissionResultCallback(this)
        )
        init()
        requestPermissions()

        mBinding.flRoot.setOnClickListener(CallInOrResetClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("CallInActivity onResume")
        // The flag is cleared before requesting, so one retry request leads to one new request
        // rather than one on every resume.
        if (needsPermissionRetry) {
            needsPermissionRetry = false
            requestPermissions()
        }
        // This runs on every resume while all permissions are held, so viewModel.init can run many
        // times during the activity's life.
        if (hasAllPermissions()) {
            viewModel.init()
        }
    }

    fun init() {
        mBinding = CallInBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        mBinding.toolbar.setNavigationOnClickListener(CallInCloseClickListener(this))
    }

    internal fun requestPermissions() {
        // Four permissions are requested: ANSWER_PHONE_CALLS on API 28 (P) and above, and
        // CALL_PHONE below that.
        val permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Manifest.permission.ANSWER_PHONE_CALLS
            } else {
                Manifest.permission.CALL_PHONE
            }
        )
        mResult.launch(permissions)
    }

    /**
     * True only when phone state, call log, the call permission chosen by API level, and
     * notification access are all granted; READ_CONTACTS is requested but not checked here.
     */
    fun hasAllPermissions(): Boolean {
        val phonePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
        val callLogPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG)
        val answerPermission = ContextCompat.checkSelfPermission(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Manifest.permission.ANSWER_PHONE_CALLS
            } else {
                Manifest.permission.CALL_PHONE
            }
        )
        val notificationPermission = PermissionHelper.hasNotificationPermission(this)
        return phonePermission == PackageManager.PERMISSION_GRANTED &&
                callLogPermission == PackageManager.PERMISSION_GRANTED &&
                answerPermission == PackageManager.PERMISSION_GRANTED &&
                notificationPermission
    }
}
