/*
 * Click handler that flips the voice switch in the activity's binding on each tap.
 */
package com.transsion.module.sport.view

import android.view.View

class VoiceSettingToggleListener(private val activity: SportVoiceSettingActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.mBinding.voiceSwitch.toggle()
    }
}
