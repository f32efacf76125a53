/*
 * Marks on GuideActivity that the user has touched the view. Returning false leaves the event
 * unconsumed, so normal handling continues.
 */
package com.transsion.module.mine.view.activity

import android.view.MotionEvent
import android.view.View

class GuideTouchListener(private val guideActivity: GuideActivity) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        guideActivity.isUserTouch = true
        return false
    }
}
