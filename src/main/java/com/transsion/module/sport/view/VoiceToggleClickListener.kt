package com.transsion.module.sport.view

import android.view.View

/**
 * Each click flips the screen's vibration switch.
 */
class VoiceToggleClickListener(private val activity: SportVoiceSettingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.mBinding.vibrationSwitch.toggle()
    }
}
