/*
 * Network callback that requests the remote plan when a network becomes available and no current
 * plan is held locally. Loss of the network is only logged.
 */
package com.transsion.module.health.global

import android.net.ConnectivityManager
import android.net.Network
import com.transsion.common.utils.LogUtil
import plan.WholePlanStore.WholePlanStoreHelper.currentPlan

class WholePlanNetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        LogUtil.logVerbose("WholePlanManager#registerDefaultNetworkCallback() network is available: $network")
        val currentPlan = WholePlanManager.currentPlan()
        // If a plan is already present, nothing is fetched, so reconnecting never replaces an
        // existing plan.
        if (currentPlan == null) {
            WholePlanManager.getRemotePlan(System.currentTimeMillis())
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        LogUtil.logError("WholePlanManager#registerDefaultNetworkCallback() network is lost: $network")
    }
}
