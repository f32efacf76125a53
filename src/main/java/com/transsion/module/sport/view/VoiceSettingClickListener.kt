/*
 * Starts SportVoiceSettingActivity from the run home fragment when the bound view is clicked.
 */
package com.transsion.module.sport.view

import android.content.Intent
import android.view.View

class VoiceSettingClickListener(private val runFragment: SportRunHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        runFragment.startActivity(Intent(runFragment.requireContext(), SportVoiceSettingActivity::class.java))
    }
}
