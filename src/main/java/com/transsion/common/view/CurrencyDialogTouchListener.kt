/*
 * Closes a CurrencyDialog when a finger lifts outside its root view, either by finishing the
 * Activity or through dismissDialog(false, false), then notifies the bean's outside-touch listener
 * and consumes the event.
 */
package com.transsion.common.view

import android.app.Activity
import android.view.MotionEvent
import android.view.View

class CurrencyDialogTouchListener(val dialog: CurrencyDialog) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val root = dialog.mBinding.root
            val x = event.x.toInt()
            val y = event.y.toInt()
            // Edges count as inside: with a root 300 pixels wide, x = 300 still returns false.
            if (y >= 0 && x >= 0 && x <= root.width && y <= root.height) {
                return false
            }
            // A null bean still lets the touch close the dialog.
            if (dialog.bean?.mCancelable == false) return false
            if (dialog.isFinishOnTouchOutside)
                (dialog.requireContext() as Activity).finish()
            else
                dialog.dismissDialog(false, false)
            dialog.bean?.mOnTouchOutsideListener?.onTouchOutside()
            return true
        }
        return false
    }

}
