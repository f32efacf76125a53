/*
 * Flips switchNotify through toggle(), which also fires any checked-change listener attached to
 * that switch.
 */
package com.transsion.module.mine.view.activity

import android.view.View

class MessageSettingsSecondToggleClickListener(private val messageSettingsActivity: MessageSettingsActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        messageSettingsActivity.mBinding.switchNotify.toggle()
    }
}
