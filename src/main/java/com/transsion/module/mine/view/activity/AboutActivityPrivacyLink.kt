package com.transsion.module.mine.view.activity

import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.api.UserRepository
import com.transsion.module.mine.R

// Fetches the privacy URL for the current locale and opens it, showing the loading state meanwhile
suspend fun AboutActivity.openPrivacyLink() {
    viewModel.checkingFlow.tryEmit(true)
    val locale: String = resources.configuration?.locales?.get(0).toString()
    try {
        val privacyUrl = UserRepository.getPrivacyLink()?.privacyPolicy
        // A null URL opens nothing and shows no toast.
        if (privacyUrl != null) openUrlInBrowser(privacyUrl)
    } catch (exp: java.lang.Exception) {
        ToastUtil.showToast(
            applicationContext,
            getString(R.string.common_network_not_available)
        )
    } finally {
        // Runs on success, null URL and failure alike, so the loading state always ends.
        viewModel.checkingFlow.tryEmit(false)
    }
}
