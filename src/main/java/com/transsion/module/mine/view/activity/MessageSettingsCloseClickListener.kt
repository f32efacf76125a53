/*
 * Closes the message settings screen by finishing MessageSettingsActivity.
 */
package com.transsion.module.mine.view.activity

import android.view.View

class MessageSettingsCloseClickListener(private val messageSettingsActivity: MessageSettingsActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        messageSettingsActivity.finish()
    }
}
