/*
 * Shows the message-reminder app list bound to AppListViewModel and puts switching a reminder on
 * behind PermissionHelper. When a check callback fires, it sets pendingPermissionCheck, and the
 * next onResume clears the flag and repeats the check once. The hint text gets a clickable span
 * between two marker strings, and tapping it opens the notification listener settings.
 */
package com.transsion.module.device.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import androidx.databinding.DataBindingUtil
import app.device.databinding.AppListBinding
import com.transsion.module.device.utils.PermissionHelper
import com.transsion.module.device.viewmodel.AppListViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppMesActivity : BaseDeviceActivity() {
    private val appListViewModel by viewModel<AppListViewModel>()
    /**
     * Set by the checkPermission callback; onResume reads it to rerun the check once.
     */
    private var pendingPermissionCheck = false

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val binding = DataBindingUtil.setContentView<AppListBinding>(this, R.layout.device_activity_app_mes)
        binding.lifecycleOwner = this
        binding.setViewModel(appListViewModel)

        binding.toolbar.setNavigationOnClickListener(
            ClickActionListener(this, DEFAULT_STATE)
        )

        PermissionHelper.checkPermission(this) {
            pendingPermissionCheck = true
        }

        // The view model calls this when it finds the permission denied, and the activity answers
        // with a permission request.
        appListViewModel.mPermissionListener = object : AppListViewModel.PermissionDeniedListener {
            override fun onPermissionDenied() {
                PermissionHelper.requestPermission(this@AppMesActivity)
            }
        }

        lifecycleScope.launch {
            appListViewModel.mClickData.collect {
                // Switching a reminder on first goes through the permission check
                if (it.enable.value == false) {
                    val hasPermission = PermissionHelper.checkPermission(this@AppMesActivity) {
                        pendingPermissionCheck = true
                    }
                    // Without permission the value stays false, so the switch stays off.
                    if (hasPermission) {
                        it.enable.postValue(it.enable.value == false)
                    }
                } else {
                    // Switching off needs no permission; posting the negation of the current value
                    // flips it.
                    it.enable.postValue(it.enable.value == false)
                }
            }
        }

        val tvHint = binding.tvHint
        val spannableString = SpannableString(getString(R.string.device_message_reminder_hint))
        val startString = getString(R.string.device_notice_divider_start)
        val endString = getString(R.string.device_notice_divider_end)
        // Both markers must be present; otherwise no span is set and the text is not assigned
        // here.
        if (spannableString.contains(startString) && spannableString.contains(endString)) {
            val startIndex = spannableString.indexOf(startString)
            val endIndex = spannableString.indexOf(endString)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.linkColor = getColor(R.color.primary_F80)
                }
            }, startIndex + 1, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvHint?.movementMethod = LinkMovementMethod.getInstance()
            tvHint?.text = spannableString
            // A transparent highlight hides the press colour that LinkMovementMethod would draw on
            // the link.
            tvHint?.highlightColor = Color.TRANSPARENT
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("onResume")
        appListViewModel.init()
        if (pendingPermissionCheck) {
            // The flag is cleared before checking so the check runs once per resume; the callback
            // may set it again.
            pendingPermissionCheck = false
            PermissionHelper.checkPermission(this) {
                pendingPermissionCheck = true
            }
        }
    }
}
