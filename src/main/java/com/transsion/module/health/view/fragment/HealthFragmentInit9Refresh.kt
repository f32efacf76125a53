/*
 * Pull-to-refresh handler for the health fragment. It loads the saved tips-closed flag. On the
 * main thread it then hides the background-process tips while a refresh is showing, starts a 2.5
 * second timer that ends the refresh animation, and asks the view model to refresh data. Only
 * after both child jobs finish does it request device data, at most once per minute and only when
 * a device is connected.
 */
package com.transsion.module.health.view.fragment

import android.view.View
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.BatteryOptimizationUtil
import com.transsion.common.utils.LogUtil
import com.transsion.hubsdk.api.os.TranSystemProperties
import com.transsion.widgetslib.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HealthFragmentInit9Refresh(private val fragment: HealthFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isTipsClosed = DataStoreUtil.output<Boolean>(fragment.requireContext(), "bg_process_tips_close_state", false)
        fragment.isBgProcessTipsClosed = isTipsClosed

        // 切到主线程更新 UI
        withContext(Dispatchers.Main) {
            if (fragment.mBinding.csBgProcessTopTips.visibility == View.VISIBLE &&
                fragment.mBinding.dampingLayout.refreshHelper.isRefreshing
            ) {
                fragment.mBinding.csBgProcessTopTips.visibility = View.GONE
            }

            // withContext waits for both async children, so the code after this block runs only
            // once the 2500 ms delay and refreshData have both completed.
            async {                           // 再开子协程做延时
                delay(2500)
                // 结束下拉刷新状态
                val refreshHelper = fragment.mBinding.dampingLayout.refreshHelper
                // With offset 0 the finishing flag is cleared and the helper moves back to its
                // initial position if still refreshing. Any other offset marks it finishing, stops
                // the loading view and shows the finish text.
                if (refreshHelper.offset == 0f) {
                    refreshHelper.isFinishing = false
                    if (refreshHelper.isRefreshing) {
                        refreshHelper.moveTo(refreshHelper.initialPosition)
                    }
                } else {
                    refreshHelper.isFinishing = true
                    refreshHelper.loadingView.stop()
                    refreshHelper.tipsText.setText(R.string.os_dampingl_refresh_finish)
                }
                if (!fragment.isBgProcessTipsClosed && !BatteryOptimizationUtil.isIgnoringBatteryOptimizations()) {
                    val systemType = TranSystemProperties.get("ro.tranos.type").toString()
                    LogUtil.logInfo("ToolsUtil, isTranOsType() systemType: $systemType")
                    // 系统类型的匹配结果目前未被使用
                    for (type in arrayOf("hios", "xos", "itel")) {
                        systemType.contains(type)
                    }
                }

            }
            async {
                fragment.viewModel.refreshData()
            }
        }

        // Exceptions from the throttle check and device calls are logged with the fragment tag and
        // not rethrown.
        try {
            // 一分钟内重复刷新则拦截
            if (System.currentTimeMillis() > HealthFragment.lastRefreshTime &&
                System.currentTimeMillis() - HealthFragment.lastRefreshTime < 60_000
            ) {
                // Example: a last refresh at 10,000 ms and a current time of 50,000 ms give 40,000
                // < 60,000, so it returns; at 80,000 ms it proceeds. A lastRefreshTime ahead of
                // the clock is never intercepted.
                LogUtil.logInfo("RefreshData intercept")
                return
            }
            val device = fragment.deviceManager?.getConnectedDevice()
            if (device == null) {
                LogUtil.logInfo("RefreshData no devices")
                return
            }
            LogUtil.logDebug("RefreshData start")
            // The timestamp is set only after a connected device is found, so attempts without a
            // device do not start the one-minute window.
            HealthFragment.lastRefreshTime = System.currentTimeMillis()
            fragment.deviceManager!!.asyncTypeData(63)
            LogUtil.logDebug("RefreshData end")
            fragment.viewModel.getWatchDial()
        } catch (e: Exception) {
            LogUtil.logError("${fragment.TAG},${e.message}")
        }
    }
}
