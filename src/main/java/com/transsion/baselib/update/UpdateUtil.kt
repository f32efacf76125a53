/*
 * Decides whether the installed app is older than the version published in Firebase Remote Config,
 * and prompts the user to upgrade. checkUpdate checks connectivity, then fetches the remote config
 * and passes the result to a listener. checkUpdateWithConfig stores the config JSON, asks
 * isUpdateRequired, and, when the throttle allows or an upgrade is forced, calls
 * showUpgradeDialog. That method either invokes customDialogHandler or builds a PickerDialog on
 * the main thread. Version strings are split on dots and compared segment by segment by
 * compareVersions, which skips the third segment. The throttle record is written by
 * updateDialogBean and read by checkNeedShowDialog, and hasUpdate reuses the stored config.
 */
package com.transsion.baselib.update

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.Keep
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.transsion.baselib.R
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.baselib.utils.ToastUtil
import com.transsion.baselib.utils.applyLightScreenMode
import com.transsion.widgetslib.dialog.PickerDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UpdateUtil {
    /**
     * DataStore key for the raw config JSON, written by checkUpdateWithConfig and read by
     * hasUpdate.
     */
    private const val LATEST_VERSION_CONFIG_KEY = "latestVersionConfig"
    /**
     * DataStore key for the serialized UpdateDialogBean that throttles how often the dialog
     * appears.
     */
    private const val LAST_UPDATE_DIALOG_DETAIL = "lastUpdateDialogDetail"
    /**
     * Holds the last built dialog; showUpgradeDialog returns early while it is still showing, and
     * it is set to null when showing was skipped or failed.
     */
    @JvmField
    var upgradeDialog: Dialog? = null
    /**
     * When set, it replaces the built-in dialog and receives the context, the config, whether the
     * app is below require_version, and alwaysShowDialog.
     */
    var customDialogHandler: ((Context, Android, Boolean, Boolean) -> Unit)? = null
    @JvmField
    var releaseChannel = "release"
    var versionConfigKey = "version_config"
    /**
     * Optional string resource shown as a toast when the active network reports it is unavailable.
     */
    var networkErrorToastRes: Int? = null
    /**
     * Overrides the negative button text only when an upgrade is forced; otherwise base_quit is
     * used.
     */
    var forceQuitTextRes: Int? = null

    /**
     * Returns false to suppress the dialog when the stored record is for the same latest_version
     * and either it has been shown 3 or more times or it was last shown less than 3 days ago. A
     * different version, no record, or no stored time all give true.
     */
    private suspend fun checkNeedShowDialog(activity: Activity, config: VersionConfig): Boolean {
        // 读取更新弹窗显示相关数据
        val updateDialogDetailJsonStr = DataStoreUtil.output(
            activity,
            LAST_UPDATE_DIALOG_DETAIL,
            ""
        )
        // An empty value means no dialog has been recorded yet, so the method falls through to
        // true.
        if (updateDialogDetailJsonStr.isNotEmpty()) {
            val mUpdateDialogBean: UpdateDialogBean? =
                Gson().fromJson(updateDialogDetailJsonStr, UpdateDialogBean::class.java)
            if (mUpdateDialogBean != null) {
                // app更新，重置数据
                if (config.android.latest_version !=
                    mUpdateDialogBean.mLastDialogShowVersion) {
                    BaseLibLogger.INSTANCE.debug("checkNeedShowDialog version change , need reset")
                } else {
                    if (mUpdateDialogBean.mShowTimes >= 3) {
                        return false
                    }
                    val currentTime = System.currentTimeMillis()
                    val lastShowTime = mUpdateDialogBean.mLastDialogShowTime ?: return true
                    // 3 days equals 259,200,000 ms, which still fits in Int; for example, a dialog
                    // shown 2 days ago returns false here.
                    if (currentTime - lastShowTime < 1000 * 60 * 60 * 24 * 3) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Does not check the throttle itself; callers decide whether to show. The force-quit flag here
     * comes only from require_version and ignores alwaysShowDialog.
     */
    internal suspend fun showUpgradeDialog(
        activity: Activity,
        android: Android,
        alwaysShowDialog: Boolean
    ) {
        val appForceQuit = isAppVersionBelow(activity, android.require_version)
        BaseLibLogger.INSTANCE.debug("showUpgradeDialog_start $appForceQuit")
        // Stops a second dialog from stacking on one that is already visible.
        if (upgradeDialog?.isShowing == true) return

        DataStoreUtil.input(
            activity.applicationContext,
            "ignoreTime",
            System.currentTimeMillis()
        )
        // Both analytics events share the same bundle, which carries the new version name.
        Bundle().apply {
            putString("new_version", android.latest_version)
            AthenaSender.sendAthenaData("wl_update_show", this)
            AthenaSender.sendAthenaData("wl_update_cl", this)
        }
        // The dialog is built on the main dispatcher because view inflation and showing a window
        // need the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            if (customDialogHandler != null) {
                customDialogHandler?.invoke(activity, android, appForceQuit, alwaysShowDialog)
            } else {
                upgradeDialog = PickerDialog.PickerDialogBuilder(activity)
                    .apply {
                        setContentView(
                            LayoutInflater.from(activity).inflate(R.layout.dialog_update_layout, null)
                        )
                        setTitle(activity.getString(R.string.base_find_new_version))
                        // In a forced upgrade the negative button becomes a quit action instead of
                        // "not now".
                        val negativeBtnRes = if (appForceQuit) {
                            forceQuitTextRes ?: R.string.base_quit
                        } else {
                            R.string.base_not_update
                        }
                        setNegativeButton(
                            negativeBtnRes,
                            UpdateLaterClickListener(activity, android, appForceQuit, alwaysShowDialog)
                        )
                        setPositiveButton(
                            activity.getString(R.string.base_update_now),
                            PlayStoreClickListener(activity)
                        )
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }.let { builder ->
                        try {
                            // Showing a dialog for a finishing activity, or on an invalid display
                            // (checked on API 30+), would fail, so upgradeDialog is left null
                            // instead.
                            val builderContext = builder.context
                            // 页面已关闭或显示屏无效时不弹窗
                            if (builderContext is Activity && builderContext.isFinishing) {
                                null
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                                builderContext.display?.isValid == false
                            ) {
                                null
                            } else {
                                builder.show().also { dialog ->
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
                                        typeface = Typeface.createFromAsset(dialog.context.assets, "font/roboto_medium.ttf")
                                        setTextColor(dialog.context.getColor(R.color.primary_F80))
                                        background = dialog.context.getDrawable(R.drawable.selector_dialog_bg)
                                    }
                                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
                                        typeface = Typeface.createFromAsset(dialog.context.assets, "font/roboto_medium.ttf")
                                        setTextColor(dialog.context.getColor(R.color.disable_888))
                                        background = dialog.context.getDrawable(R.drawable.selector_dialog_bg)
                                    }
                                    dialog.applyLightScreenMode()
                                }
                            }
                        } catch (e: WindowManager.BadTokenException) {
                            e.printStackTrace()
                            null
                        }
                    }
                BaseLibLogger.INSTANCE.debug("showUpgradeDialog_show")
            }
        }
    }

    /**
     * 两个长度相同的版本号比较，第三位不参与比较
     * 0 相等
     * 1 大于
     * -1 小于
     * 2 不应该出现的情况，不对比
     */
    private fun compareVersions(version1: List<String>, version2: List<String>): Int {
        if (version1.size != version2.size) return 2
        // The returns inside forEachIndexed leave compareVersions itself, since runCatching and
        // forEachIndexed are inline. Only the NumberFormatException from toInt reaches onFailure.
        runCatching {
            version1.forEachIndexed { index, versionStr ->
                if (index != 2) {
                    val version = version2[index].toIntOrNull() ?: return@forEachIndexed
                    if (versionStr.toInt() < version) return -1
                    if (versionStr.toInt() > version) return 1
                }
            }
        }.onFailure { return 2 }
        return 0
    }

    /**
     * True only for a -1 result. A missing versionName, an unknown package, or a length mismatch
     * (result 2) all yield false.
     */
    fun isAppVersionBelow(activity: Activity, targetVersion: String) = kotlin.runCatching {
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        val currentVersion = packageInfo.versionName!!.split(".")
        val otherVersion = targetVersion.split(".")
        compareVersions(currentVersion, otherVersion) == -1
    }.getOrElse { false }

    /**
     * 数据都是最新的，判断是否需要更新，外部调用
     */
    fun isUpdateRequired(context: Context, android: Android) = kotlin.runCatching {
        val newVersionName = android.latest_version.split(".")
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val currentVersionName = packageInfo.versionName!!.split(".")
        val versionCode = currentVersionName[2]
        if (!android.check_versions.isNullOrEmpty() &&
            android.check_versions?.containsKey(versionCode) == true) {
            val minVersion = android.check_versions?.get(versionCode)?.min_version
            val maxVersion = android.check_versions?.get(versionCode)?.max_version
            if (minVersion != null && compareVersions(
                    currentVersionName, minVersion.split(".")
                ) == -1 ) {
                return@runCatching false
            }
            if (maxVersion != null && compareVersions(
                    currentVersionName, maxVersion.split(".")
                ) == 1 ) {
                return@runCatching false
            }
        }
        // A result of 2 (not comparable) is not below 0, so mismatched formats count as no update.
        compareVersions(currentVersionName, newVersionName).apply {
            BaseLibLogger.INSTANCE.debug("check version result = $this")
        } < 0
    }.getOrElse { false }

    /**
     * Reports 1 with false to the callback when there is no network; otherwise the outcome is
     * handled by UpdateCheckListener.
     */
    fun checkUpdate(
        activity: Activity, alwaysShowDialog: Boolean,
        completeCallback: ((Int, Boolean) -> Unit)?
    ) {
        val mConnectivityManager = activity.applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val mNetworkInfo = mConnectivityManager.activeNetworkInfo
        if (mNetworkInfo == null) {
            completeCallback?.invoke(1, false)
            return
        }
        if (!mNetworkInfo.isAvailable) {
            BaseLibLogger.INSTANCE.debug("netWorkAvailable false ")
            networkErrorToastRes?.let {
                ToastUtil.showToastRes(
                    activity,
                    it
                )
            }
            completeCallback?.invoke(1, false)
            return
        }
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A fetch interval of 0 bypasses cached values, so every check goes to the server, with a
        // 15 s timeout.
        mFirebaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .setFetchTimeoutInSeconds(15)
                .build()
        )
        // Passing the activity makes the listener activity-scoped, so Play Services removes it
        // when that activity stops.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(
                activity,
                UpdateCheckListener(
                    mFirebaseRemoteConfig, completeCallback, activity,
                    alwaysShowDialog
                )
            )
    }

    /**
     * Works only from the last config saved by checkUpdateWithConfig; if nothing parses to a
     * config, it reports no update.
     */
    suspend fun hasUpdate(application: Application): Boolean {
        val gson = Gson()
        val versionConfigJsonStr = DataStoreUtil.output(
            application,
            LATEST_VERSION_CONFIG_KEY,
            ""
        )
        val versionConfig = gson.fromJson(versionConfigJsonStr, VersionConfig::class.java)
            ?: return false
        return this.isUpdateRequired(application, versionConfig.android)
    }

    suspend fun checkUpdateWithConfig(
        activity: Activity,
        config: VersionConfig, alwaysShowDialog: Boolean,
        versionConfig: String, completeCallback: ((Int, Boolean) -> Unit)?
    ) {
        // Unlike showUpgradeDialog, alwaysShowDialog here also bypasses the throttle.
        val appForceQuit =
            isAppVersionBelow(activity, config.android.require_version) || alwaysShowDialog
        // The config is saved before the update check, so hasUpdate sees the newest config even
        // when no update is needed.
        DataStoreUtil.input(
            activity.applicationContext, LATEST_VERSION_CONFIG_KEY, versionConfig
        )
        if (!isUpdateRequired(activity.applicationContext, config.android)) {
            completeCallback?.invoke(0, false)
            return
        }
        BaseLibLogger.INSTANCE.info("check update needUpdate true")
        // A forced upgrade still shows the dialog even when the throttle would suppress it.
        if (checkNeedShowDialog(activity, config)) {
            showUpgradeDialog(activity, config.android, alwaysShowDialog)
        } else if (appForceQuit) {
            showUpgradeDialog(activity, config.android, alwaysShowDialog)
        }
        // The callback reports true whenever an update exists, even if the dialog was suppressed.
        completeCallback?.invoke(0, true)
    }

    /**
     * Maintains the throttle record read by checkNeedShowDialog. For example, a stored record for
     * 2.2 with count 2, updated with 2.2, becomes count 3, and later checks for 2.2 then return
     * false. A new version resets the count to 1.
     */
    suspend fun updateDialogBean(
        context: Context,
        latestVersion: String,
    ) {
        val mUpdateDialogBean: UpdateDialogBean
        val gson = Gson()
        val updateDialogDetailJsonStr = DataStoreUtil.output(
            context,
            LAST_UPDATE_DIALOG_DETAIL,
            ""
        )
        mUpdateDialogBean = gson.fromJson(
            updateDialogDetailJsonStr, UpdateDialogBean::class.java
        ) ?: UpdateDialogBean()
        if (mUpdateDialogBean.mLastDialogShowVersion != latestVersion) {
            mUpdateDialogBean.mShowTimes = 1
        } else {
            mUpdateDialogBean.mShowTimes += 1
        }
        mUpdateDialogBean.mLastDialogShowVersion = latestVersion
        mUpdateDialogBean.mLastDialogShowTime = System.currentTimeMillis()
        val newUpdateDialogBeanJson = gson.toJson(mUpdateDialogBean)
        DataStoreUtil.input(
            context,
            LAST_UPDATE_DIALOG_DETAIL,
            newUpdateDialogBeanJson
        )
    }

    @Keep
    class UpdateDialogBean {
        var mLastDialogShowVersion: String? = null
        var mLastDialogShowTime: Long? = null
        var mShowTimes = 0
    }
}
