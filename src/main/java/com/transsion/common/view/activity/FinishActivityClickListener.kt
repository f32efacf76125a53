/*
 * Click handler that finishes the held RunAppBgActivity; that activity sets it on its toolbar back
 * icon.
 */
package com.transsion.common.view.activity

import android.view.View

class FinishActivityClickListener(private val activity: RunAppBgActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
