/*
 * Reports whether the device has a network that the system has confirmed reaches the internet.
 */
package com.transsion.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    /**
     * The result rests on NET_CAPABILITY_INTERNET and NET_CAPABILITY_VALIDATED of the active network, not on any earlier
     * connectivity check.
     */
    fun isNetworkValidated(context: Context): Boolean {
        // A null application context counts as not connected.
        val isNetworkAvailable = context.applicationContext?.let {
            val connectivityManager =
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        } ?: kotlin.run {
            false
        }

        // When the active network is not connected, a connected Wi-Fi network still lets the check
        // go on; only when both fail does it return false early.
        if (!isNetworkAvailable) {
            val isWifiAvailable = context.applicationContext?.let {
                val connectivityManager =
                    it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected
                    ?: false
            } ?: kotlin.run {
                false
            }
            if (!isWifiAvailable) {
                return false
            }
        }

        val connectivityManager =
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(activeNetwork)
        LogUtil.logInfo("activeNetwork = $activeNetwork, networkCapabilities = $networkCapabilities")
        // A null network or capabilities gives false through the safe call. A network that has
        // INTERNET but is not VALIDATED, e.g. Wi-Fi behind an unanswered sign-in page, also gives
        // false.
        val validated =
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        LogUtil.logInfo("validated=$validated")
        return validated
    }
}
