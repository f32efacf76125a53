/*
 * Mode 0 finishes the target as a BrightScreenActivity, and any other mode clears a
 * CountrySelectActivity's search input. A target of the wrong type makes the cast throw.
 */
package com.transsion.module.device.view.activity

class ActivityClickListener(private val target: android.app.Activity, private val mode: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> (target as com.transsion.module.device.view.activity.BrightScreenActivity).finish()
            else -> (target as com.transsion.xuanniao.account.login.view.CountrySelectActivity).searchInput.setText("")
        }
    }
}
