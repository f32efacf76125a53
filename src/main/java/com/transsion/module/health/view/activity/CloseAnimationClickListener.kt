/*
 * Closes the AnimationActivity it was built for whenever its view is clicked.
 */
package com.transsion.module.health.view.activity

import android.view.View

class CloseAnimationClickListener constructor(private val activity: AnimationActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }

}
