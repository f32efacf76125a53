package com.transsion.module.mine.view.activity

import kotlinx.coroutines.CoroutineScope

/**
 * The version row's work once the network is usable: checks for an app update.
 */
class AboutOpenAction(private val aboutActivity: AboutActivity) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        aboutActivity.viewModel.checkUpdate(aboutActivity)
    }
}
