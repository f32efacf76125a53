/*
 * Shows an about screen: inflates a data-bound layout tied to AboutViewModel, displays the
 * installed version name and hands this activity to each item's click listener. A lifecycle-scoped
 * coroutine collects the view model's checking flow, showing a cancelable loading dialog while it
 * is true and dismissing it when it is false. openPrivacyLink drives that flow, emitting true
 * before its fetch and false in finally. onDestroy releases the dialog and the weak reference.
 */
package com.transsion.module.mine.view.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.MultiClickListener
import com.transsion.module.mine.R
import com.transsion.module.mine.viewmodel.AboutViewModel
import com.transsion.widgetslib.dialog.LoadingDialog
import mine.databinding.AboutBinding
import app.valmebex.BaseFoldActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutActivity : BaseFoldActivity() {
    val viewModel: AboutViewModel by viewModel()
    lateinit var mBinding: AboutBinding
    private var loadingDialog: LoadingDialog? = null

    var activityRef: WeakReference<Activity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = AboutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        init()
    }

    /**
     * Must run only after onCreate assigns mBinding, since every step here reads the binding.
     */
    private fun init() {
        activityRef = WeakReference(this)
        viewModel.loadRemotePrivacy()
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel
        mBinding.toolbar.setNavigationOnClickListener { view: View? ->
            finish()
        }
        val appVersionName =
            (this.packageManager.getPackageInfo(this.packageName, 0).versionName)
        mBinding.textVersion.text = appVersionName
        mBinding.itemFeedback.setOnClickListener(AboutUserAgreementClickListener(this))
        mBinding.itemTerms.setOnClickListener(AboutPrivacyPolicyClickListener(this))
        // Repeated taps on the app icon open the debug screen
        mBinding.ivIconApp.setOnClickListener(MultiClickListener(LongArray(10)) {
            val intent = Intent("com.transsion.healthlife.DebugActivity")
            // Setting the package limits resolution to this app, so only its own activity
            // declaring this action can open.
            intent.setPackage(this@AboutActivity.packageName)
            this@AboutActivity.startActivity(intent)
        })
        mBinding.itemVersion.setOnClickListener(AboutOpenClickListener(this))
        mBinding.itemPrivacy.setOnClickListener(AboutShowDialogClickListener(this))
        lifecycleScope.launch {
            viewModel.checkingFlow.collectLatest { checking: Boolean ->
                if (checking) {
                    // Once onDestroy clears activityRef, a late true emission returns here and
                    // shows nothing.
                    val activity = activityRef?.get() ?: return@collectLatest
                    // Builds a dialog only when none is showing, so repeated true emissions don't
                    // stack dialogs.
                    if (loadingDialog == null || loadingDialog?.isShowing == false) {
                        loadingDialog = LoadingDialog.Builder(activity)
                            .setMessage(R.string.common_loading).show()
                        loadingDialog?.setCancelable(true)
                    }
                } else {
                    loadingDialog?.dismiss()
                    // Clearing the field means the next true emission builds a fresh dialog.
                    loadingDialog = null
                }
            }
        }
    }

    fun openUrlInBrowser(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtil.logInfo("openUrlInBrowser failed")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
        activityRef = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
