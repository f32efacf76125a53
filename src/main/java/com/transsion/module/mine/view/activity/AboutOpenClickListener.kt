/*
 * Handles a tap on the About screen's open control. It asks ConnectivityManager for the active
 * network's capabilities and proceeds only when that network reports the validated capability. In
 * that case it launches AboutOpenAction as the coroutine body on the activity's lifecycleScope,
 * using the IO dispatcher. In every other case it shows a network-unavailable toast.
 */
package com.transsion.module.mine.view.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.ToastUtil
import com.transsion.module.mine.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutOpenClickListener(private val aboutActivity: AboutActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val applicationContext = aboutActivity.applicationContext
        val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkCapabilities returns null when there is no active network, and the branch
        // below treats that as unusable.
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val isNetUsable: Boolean
        if (networkCapabilities == null) {
            isNetUsable = false
        } else {
            // VALIDATED requires verified internet access, so a network that is connected but
            // offline still falls through to the toast.
            isNetUsable = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            BaseLibLogger.INSTANCE.info("isNetUsable===$isNetUsable")
        }
        if (isNetUsable) {
            // Because the coroutine uses lifecycleScope, it is cancelled when the activity is
            // destroyed.
            aboutActivity.lifecycleScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT,
                AboutOpenAction(aboutActivity)
            )
        } else {
            ToastUtil.showToast(aboutActivity.applicationContext, aboutActivity.getString(R.string.common_network_not_available))
        }
    }
}
