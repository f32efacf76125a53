/*
 * On click, runs the activity's playAnimationBlock on Dispatchers.IO inside lifecycleScope, which
 * cancels it once the activity is destroyed.
 */
package com.transsion.module.health.view.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayAnimationClickListener constructor(
    private val activity: AnimationActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.playAnimationBlock()
        }
    }

}
