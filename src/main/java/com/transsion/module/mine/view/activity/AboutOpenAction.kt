package com.transsion.module.mine.view.activity

import kotlinx.coroutines.CoroutineScope

/**
 * The version row's work once the network is usable: checks for an app update.
 */
fun AboutOpenAction(aboutActivity: AboutActivity): suspend CoroutineScope.() -> Unit = {
    aboutActivity.viewModel.checkUpdate(aboutActivity)
}
