package com.transsion.common.view

import android.app.Activity
import android.view.View

/**
 * A toolbar's back button: closes the screen it belongs to. Its callers (the weather screen, index
 * 1, and the month picker, index 2) only pass their activity and their index.
 */
class CloseClickListener(private val activity: Activity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
