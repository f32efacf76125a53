/*
 * Checks for the activity-recognition permission and reports the outcome to the caller in the
 * result Intent, always with RESULT_OK and the extras isGrant and showRationale. If the permission
 * is already held, or the platform is below Android 10, the activity finishes at once. Otherwise
 * it launches the system request and finishes when the callback returns. A lazily built dialog
 * offers cancel or go-to-settings buttons, each of which ends the activity.
 */
package com.transsion.module.health.view.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.transsion.common.bean.DialogBean
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.health.R

class OutputPermissionActivity : AppCompatActivity() {
    /**
     * Built only when its value is first read. The dismiss listener calls finish, so closing the
     * dialog in any way ends the screen.
     */
    val mDialog = lazy {
        val context: Context = this
        val bean = DialogBean()
        bean.mCancelable = true
        bean.mNegativeButtonText = context.getString(R.string.common_cancel)
        bean.mNegativeOnClickListener = CancelDialogListener(this)
        bean.mMessageColor = resources.getColor(R.color.health_text_color_cc000_dede)
        bean.mPositiveButtonText = context.getString(R.string.health_go_settings)
        bean.mPositiveOnClickListener = GoSettingsDialogListener(this)
        bean.mMessage = context.getString(R.string.health_actiivty_off)
        bean.mOnDismissListener = DialogInterface.OnDismissListener { finish() }
        val dialog = CurrencyDialog()
        dialog.bean = bean
        dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below Android 10 the permission does not exist, so it counts as granted
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
        ) {
            setResult(RESULT_OK, Intent().apply {
                putExtra("isGrant", true)
                putExtra("showRationale", false)
            })
            finish()
        } else {
            // Registered inside onCreate, before the activity starts, as the result API requires.
            // The callback receives true when the user grants the permission.
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                setResult(RESULT_OK, Intent().apply {
                    putExtra("isGrant", it)
                    if (it) {
                        putExtra("showRationale", false)
                    } else {
                        // On denial, this passes whether the system still advises showing a
                        // rationale, so the caller can choose its next step.
                        putExtra(
                            "showRationale",
                            shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)
                        )
                    }
                })
                finish()
            }.launch(Manifest.permission.ACTIVITY_RECOGNITION)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
