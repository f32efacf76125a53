/*
 * Touch listener that dismisses the popup when a press lands outside its content area, using the
 * window touch slop as a margin. It returns false, so the touch is never consumed.
 */
package com.transsion.module.sport.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.PopupWindow
import com.transsion.module.sport.view.BaseBindingActivity

class PopupDismissTouchListener(activity: BaseBindingActivity<*>, window: PopupWindow) :
    View.OnTouchListener {
    val context: Context = activity
    val popupWindow = window

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val contentView = popupWindow.contentView

            val x = event.x.toInt()
            val y = event.y.toInt()

            val touchSlop = ViewConfiguration.get(context).scaledWindowTouchSlop
            // Left, right and bottom edges are tested, but not the top. With slop 10 and width
            // 200, a press at x=5 or x=215 dismisses the popup, while a press at x=100, y=-50 does
            // not.
            if (x < touchSlop || x > contentView.width + touchSlop || y > contentView.height + touchSlop) {
                popupWindow.dismiss()
            }
        }
        return false
    }
}
