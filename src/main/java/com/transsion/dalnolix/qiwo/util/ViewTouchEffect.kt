/*
 * Adds press feedback to any view by changing a drawable's transparency during touches, without
 * taking the touch events from the view.
 */
package com.transsion.dalnolix.qiwo.util

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

/**
 * 透明度点击反馈：按下时 51，抬起或取消时 255
 */
fun View.touchAlphaEffect() {
    // 点击 View 后，触摸有一定的透明度变化
    setOnTouchListener { v, motionEvent ->
        if (!v.isEnabled) return@setOnTouchListener false
        // Every other action, including DOWN and MOVE, dims the view.
        if (motionEvent.action == MotionEvent.ACTION_CANCEL || motionEvent.action == MotionEvent.ACTION_UP) {
            (if (v is ImageView) v.drawable ?: (v.background) else v.background)?.alpha = 255
        } else {
            (if (v is ImageView) v.drawable ?: (v.background) else v.background)?.alpha = 51
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        return@setOnTouchListener false
    }
}
