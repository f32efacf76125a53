/*
 * Stops the animation view and finishes AnimationActivity on click, except in mode "all", where
 * clicks are ignored.
 */
package com.transsion.module.health.view.activity

import android.view.View

class StopAnimationClickListener constructor(
    private val activity: AnimationActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.mAnimationViewModel.mode != "all") {
            activity.mBinding.animationView.stopPlay()
            activity.finish()
        }
    }

}
