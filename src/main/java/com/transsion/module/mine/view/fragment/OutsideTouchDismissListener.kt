/*
 * A touch anywhere outside the card's on-screen bounds dismisses the GDPR dialog fragment and is
 * consumed; touches inside pass through.
 */
package com.transsion.module.mine.view.fragment

import android.view.MotionEvent
import android.view.View
import mine.databinding.CardLayoutBinding

class OutsideTouchDismissListener(
    val mBinding: CardLayoutBinding,
    val fragment: GdprDialogFragment
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        var isInside = false
        mBinding.cardView?.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + it.measuredWidth
            val bottom = top + it.measuredHeight
            // Bounds are inclusive: a card at left 100 and width 200 gives right 300, so x=300 is
            // inside and x=301 dismisses.
            isInside = (y in top..bottom) && (x in left..right)
        }
        // If cardView is null, isInside stays false and every touch dismisses.
        if (!isInside) {
            fragment.dismiss()
        }
        return !isInside
    }
}
