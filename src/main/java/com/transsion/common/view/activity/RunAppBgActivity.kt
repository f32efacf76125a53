/*
 * Screen with two items about keeping the app running in the background. The process item asks for
 * an exemption from battery optimization, either directly or, for brands in
 * BatteryOptimizationUtil.restrictedBrands, through a dialog whose buttons use
 * DismissDialogListener and OpenPermissionSettingsListener. The alive item builds a help page
 * address from device, locale, version and theme values and opens it in WebviewActivity. onResume
 * decides whether the process item is shown and refreshes its status text, so the status is
 * current after returning from settings.
 */
package com.transsion.common.view.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.R
import com.transsion.common.bean.DialogBean
import com.transsion.common.global.Contants
import com.transsion.common.utils.BatteryOptimizationUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.getStringByName
import com.transsion.common.utils.isNightMode
import com.transsion.common.view.CurrencyDialog
import app.databinding.ProcessManagementBinding
import app.valmebex.BaseFoldActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class RunAppBgActivity : BaseFoldActivity() {
    private val logTag = RunAppBgActivity::class.java.simpleName
    /**
     * Assigned in onCreate before any listener is set; onResume also reads it and always runs
     * after onCreate.
     */
    private lateinit var mBinding: ProcessManagementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ProcessManagementBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.toolbar.setNavigationOnClickListener(
            FinishActivityClickListener(
                this
            )
        )
        mBinding.processItem.setOnItemClickListener {
            // Already exempt, so the tap does nothing.
            if (BatteryOptimizationUtil.isIgnoringBatteryOptimizations()) {
                return@setOnItemClickListener
            }
            // Brands outside the list get the direct request, the others a dialog leading to the settings
            if (!BatteryOptimizationUtil.restrictedBrands.contains(Build.BRAND)) {
                // Launched in lifecycleScope, tied to the activity's lifetime; the result is only
                // logged, and the status text is recomputed on the next onResume.
                lifecycleScope.launch {
                    val requestSettingPermission = BatteryOptimizationUtil
                        .requestIgnoreBatteryOptimization(this@RunAppBgActivity)
                    LogUtil.logInfo("$logTag requestSettingPermission=$requestSettingPermission")
                }
                return@setOnItemClickListener
            }
            val mApplication = application
            CurrencyDialog().apply {
                // The title and message come from string resources, and the button labels are
                // looked up by resource name through getStringByName.
                bean = DialogBean().apply {
                    mCancelable = true
                    mNegativeButtonText = this@RunAppBgActivity.getStringByName("device_not_yet")
                    mNegativeOnClickListener = DismissDialogListener()
                    mPositiveButtonText = this@RunAppBgActivity.getStringByName("device_dialog_open_permission")
                    mPositiveOnClickListener = OpenPermissionSettingsListener(this@RunAppBgActivity)
                    mMessage = mApplication.getString(R.string.common_save_power_tips)
                    mTitle = mApplication.getString(R.string.common_bg_process_title)
                }
            }.show(supportFragmentManager, "goToPermissionSettingDialog")
        }
        mBinding.aliveItem.setOnItemClickListener {
            // The DataStore read runs on the IO dispatcher; building the URL and calling
            // startActivity then switch to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                // The stored test-environment flag, read with false passed as the default, selects
                // the test or the regular base URL.
                val switchTestEnvironment = DataStoreUtil.output(
                    application, "SWITCH_TEST_ENVIRONMENT", false
                )
                withContext(Dispatchers.Main) {
                    val baseUrl = if (switchTestEnvironment) {
                        Contants.twsModalTestUrl
                    } else {
                        Contants.twsModalUrl
                    }
                    val brand = Build.BRAND
                    val language = Locale.getDefault().toString()
                    val androidVersion = Build.VERSION.RELEASE
                    // versionName may be null; the empty string keeps the query parameter present
                    // but blank.
                    val appVersion =
                        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
                    val dark = if (this@RunAppBgActivity.isNightMode()) {
                        1
                    } else {
                        0
                    }
                    // Example: brand abc, locale en_US, release 10, version 1.0 in night mode
                    // gives
                    // base?privilegeName=autoBoot&brand=abc&lang=en_US&androidVersion=10&appVersion=1.0&appName=HEALTH&dark=1;
                    // the values are inserted as they are.
                    val url =
                        "$baseUrl?privilegeName=autoBoot&brand=$brand&lang=$language&androidVersion=$androidVersion&appVersion=$appVersion&appName=HEALTH&dark=$dark"
                    LogUtil.logInfo("$logTag h5=$url")
                    // WebviewActivity reads the url and title extras under these exact keys.
                    val intents = Intent(this@RunAppBgActivity, WebviewActivity::class.java)
                    intents.putExtra("url", url)
                    intents.putExtra("title", getString(R.string.common_app_bg_alive))
                    startActivity(intents)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val restrictedBrands = BatteryOptimizationUtil.restrictedBrandsExtended
        val brands = ArrayList<String>()
        // Both sides are lowercased with Locale.ROOT, so case does not matter: a list entry "ABC"
        // matches the brand "abc".
        for (brand in restrictedBrands) {
            val s = brand.lowercase(Locale.ROOT)
            brands.add(s)
        }
        // The process item is only shown on the listed brands
        mBinding.processItem.visibility = if (!brands.contains(Build.BRAND.lowercase(Locale.ROOT))) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Recomputed on every resume, so the text reflects a change made in system settings or
        // through the request.
        mBinding.processItem.rightText = (
            getString(
                if (BatteryOptimizationUtil.isIgnoringBatteryOptimizations()) {
                    R.string.common_enable
                } else {
                    R.string.common_disenable
                }
            )
        )
    }
}
