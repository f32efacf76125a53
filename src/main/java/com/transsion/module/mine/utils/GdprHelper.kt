/*
 * Records the user's privacy-policy consent and acts on it. A first-run dialog appears only when
 * no earlier agreement is stored. Its fragment result is turned into stored consent flags and
 * analytics enablement. A later check re-shows the dialog when the server's agreement version is
 * newer than the one last accepted. Consent lives in DataStoreUtil under the "key_privacy_*" keys:
 * savePrivacyPolicyTags writes them, and showGdpr and checkPrivacyDialog read them. Dialog results
 * come back through FragmentManager result listeners keyed by the dialog's resultKey, so nothing
 * is handled unless the listener is registered after the dialog is added.
 */
package com.transsion.module.mine.utils

import analytics.AppConfig
import analyticscore.AppLogger
import analyticslog.SdkLogger
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.caltenex.ble.lordanix.dfu.AthenaReporter
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.api.UserRepository
import com.transsion.common.bean.PrivacyVersionBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.healthlife.view.MainActivity
import com.transsion.module.mine.view.fragment.GdprDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

object GdprHelper {
    /**
     * Enables or disables analytics through AppConfig.isEnable and stops an initialised
     * AppLogger's reporter only on refusal. It then stores the choice, the version (which may be
     * null), the current epoch millis as a string and an upload flag. A missing AppLogger only
     * logs a warning; the stored values are written either way.
     */
    private suspend fun savePrivacyPolicyTags(context: Context, version: String?, isEnable: Boolean) {
        SdkLogger.info("setEnable isEnable = $isEnable")
        AppConfig.isEnable = isEnable
        if (AppLogger.instance == null) {
            SdkLogger.warn("Init method not called.")
        } else if (AppLogger.initState == 0) {
            val reporter = AppLogger.instance.obtainReporter()
            if (reporter != null && !isEnable) {
                reporter.stop()
            }
        }
        DataStoreUtil.input(context.applicationContext, "key_privacy_policy_click", isEnable)
        DataStoreUtil.input(context.applicationContext, "key_privacy_click_version", version)
        DataStoreUtil.input(context.applicationContext, "key_privacy_click_time", System.currentTimeMillis().toString())
        DataStoreUtil.input(context.applicationContext, "key_privacy_agreement_upload", isEnable)
    }

    suspend fun showGdpr(
        context: Context,
        supportFragmentManager: FragmentManager,
        agreeMethod: (() -> Unit)? = null,
        disagreeMethod: (() -> Unit)? = null,
        isLoginCall: Boolean = false,
        isNeedShow: Boolean = true
    ) {
        // The stored consent flag defaults to false, so a first run falls through to the dialog.
        val agreed = DataStoreUtil.output(context, "key_privacy_policy_click", false).also {
            BoolLogHelper.logDebug("showGdpr:", it, LogUtil)
        }
        // With consent already stored, analytics is re-enabled and agreeMethod runs at once, with
        // no dialog and nothing written to storage.
        if (agreed) {
            SdkLogger.info("setEnable isEnable = true")
            AppConfig.isEnable = true
            if (AppLogger.instance == null) {
                SdkLogger.warn("Init method not called.")
            } else if (AppLogger.initState == 0) {
                AppLogger.instance.obtainReporter()
            }
            agreeMethod?.invoke()
            return
        }
        LogUtil.logInfo("isNeedShow:$isNeedShow")
        // With isNeedShow false and no stored consent, nothing happens and neither callback runs.
        if (isNeedShow) {
            val dialogFragment = GdprDialogFragment(isLoginCall)
            dialogFragment.addFragmentIfAbsent(supportFragmentManager, "gdpr", true)
            // context must be a ComponentActivity, otherwise the cast throws; the listener follows
            // that activity's lifecycle.
            supportFragmentManager.setFragmentResultListener(
                dialogFragment.resultKey,
                context as ComponentActivity
            ) { _, bundle ->
                MainScope().launch {
                    // Consent is saved and the callbacks run before the dialog is removed; each
                    // result starts a new MainScope that is not tied to the activity.
                    showGdprAgreement(bundle, context, disagreeMethod, agreeMethod)
                    dialogFragment.parentFragmentManager.beginTransaction().remove(dialogFragment).commit()
                }
            }
        }
    }

    internal suspend fun showGdprAgreement(
        bundle: Bundle,
        context: Context,
        disagreeMethod: (() -> Unit)?,
        agreeMethod: (() -> Unit)?
    ) {
        // A click of 1 counts as agreement and -1 or 0 as refusal. A missing key reads as 0 and so
        // counts as refusal, and any other value does nothing.
        when (bundle.getInt("click")) {
            1 -> {
                val trackBundle = Bundle()
                trackBundle.putString("status", "0")
                trackBundle.putString("version", "2.0")
                BaseLibLogger.INSTANCE.log("sendAthenaData:privacy_policy_cl")
                val appId = AthenaSender.athenaDeviceType
                // The tracking event is sent only when a device type is available.
                if (appId != null) {
                    AthenaReporter.track("privacy_policy_cl", appId.toInt(), trackBundle)
                }
                savePrivacyPolicyTags(context, "2.0", true)
                // Only French is kept as itself; every other language is stored as "en", so "de"
                // becomes "en".
                val language = if (Locale.getDefault().language.equals("fr")) "fr" else "en"
                DataStoreUtil.input(context, "key_privacy_click_language", language)
                LogUtil.logInfo(
                    "GdprDialogFragment, user agree the terms stated and the language is " +
                        Locale.getDefault().language
                )
                agreeMethod?.invoke()
            }

            -1, 0 -> {
                savePrivacyPolicyTags(context, "2.0", false)
                LogUtil.logInfo("GdprDialogFragment, user disagree the terms stated")
                disagreeMethod?.invoke()
            }
        }
    }

    /**
     * 展示隐私政策弹窗
     *
     * 检查最新的隐私政策是否存在，当本地保存的隐私政策版本号小于最新的版本号，则
     * 弹出隐私政策弹窗
     */
    suspend fun checkPrivacyDialog(activity: MainActivity) {
        // 获取最新隐私政策信息
        val privacyBean = UserRepository.getPrivacyVersion() ?: return

        try {
            // With no stored version it defaults to "2.0", the version the first-run flow writes.
            val clickVersion = DataStoreUtil
                .output(activity.applicationContext, "key_privacy_click_version", "2.0")
            LogUtil.logInfo("checkPrivacyDialog click_version = $clickVersion newVersion = ${privacyBean.agreementVersion}")
            DataStoreUtil.input(
                activity.applicationContext, "key_privacy_policy_version_remote",
                privacyBean.agreementVersion
            )
            // Versions compare as floats, and null or unparsable ones count as 0. For example,
            // remote "2.1" against stored "2.0" re-shows the dialog, but remote "2.10" against
            // "2.9" gives 2.1 < 2.9 and does not.
            val remoteVersion = privacyBean.agreementVersion?.toFloatOrNull() ?: 0f
            // 如果上一次同意的隐私政策版本号小于最新的版本号，重新弹出隐私政策弹窗
            if (remoteVersion > (clickVersion.toFloatOrNull() ?: 0f)) {
                // Fragment transactions and listener registration are done on the main dispatcher.
                withContext(Dispatchers.Main) {
                    val newGdprDialog = GdprDialogFragment(false)
                    // The popup text is passed under "KEY_CONTENT" only when the server supplied
                    // it.
                    privacyBean.privacyPopupContent?.let {
                        val bundle = Bundle()
                        bundle.putString("KEY_CONTENT", it)
                        newGdprDialog.arguments = bundle
                    }
                    newGdprDialog.addFragmentIfAbsent(activity.supportFragmentManager, "privacy_new", true)
                    activity.supportFragmentManager
                        .setFragmentResultListener(
                            newGdprDialog.resultKey,
                            activity,
                            NewPrivacyResultListener(newGdprDialog, activity, privacyBean)
                        )
                }
            }
        } catch (error: Throwable) {
            // Any failure in the check, including fragment errors, is logged here and not
            // rethrown.
            LogUtil.logInfo("checkPrivacyDialog failed $error")
        }
    }

    suspend fun showNewPrivacyAgreement(
        bundle: Bundle,
        activity: FragmentActivity,
        privacyBean: PrivacyVersionBean
    ) {

        // Uses the same click codes as showGdprAgreement, but stores the server's agreement
        // version and the raw device language without the fr/en mapping. It runs no callbacks and
        // sends no tracking event.
        when (bundle.getInt("click")) {
            1 -> {
                savePrivacyPolicyTags(activity, privacyBean.agreementVersion, true)
                DataStoreUtil.input(
                    activity.applicationContext,
                    "key_privacy_click_language",
                    Locale.getDefault().language
                )
            }

            -1, 0 -> {
                savePrivacyPolicyTags(activity, privacyBean.agreementVersion, false)
            }

            else -> {}
        }
    }
}
