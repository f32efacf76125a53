/*
 * Asks the view model to show its dialog for the activity in activityRef, skipping when either is
 * null.
 */
package com.transsion.module.mine.view.activity

import android.view.View

class AboutShowDialogClickListener(private val aboutActivity: AboutActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        aboutActivity.activityRef?.get()?.let {
            aboutActivity.viewModel.showDialog(it)
        }
    }
}
