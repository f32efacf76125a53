/*
 * Routes a click by mode. Mode 0 toggles a CallInActivity's call-in setting or asks for
 * permissions, and any other mode opens the privacy center from a SelectResetMethodActivity.
 */
package com.transsion.module.device.view.activity

import android.content.Intent

class CallInOrResetClickListener(private val target: android.app.Activity, private val mode: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> {
                val activity = target as com.transsion.module.device.view.activity.CallInActivity

                // Switching off needs no permissions, since a checked switch skips the check;
                // switching on needs hasAllPermissions.
                if (activity.mBinding.switchCallIn.isChecked || activity.hasAllPermissions()) {
                    activity.viewModel.callInLiveData.apply {
                        // Flips the flag: true posts false, false posts true, and null also posts
                        // false because null == false is false.
                        postValue(value == false)
                    }
                } else {
                    activity.requestPermissions()
                }
            }
            else -> {
                val activity = target as com.transsion.xuanniao.account.pwd.view.SelectResetMethodActivity

                val intent = Intent(activity, com.transsion.xuanniao.account.help.view.PrivacyCenterActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
