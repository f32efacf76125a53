/*
 * Moves UpdateAction objects in and out of a Bundle as Gson JSON under the "data" key, and drives
 * a view's ViewPropertyAnimator from an AnimatorBean. startAnimator finds the target view by id
 * inside the parent. It applies only the properties whose start and end values differ, plus an
 * optional Bezier interpolator, delay and listener.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.transsion.common.utils.CubicBezierInterpolator

object OutScreenViewAnimator {
    /**
     * A missing or empty "data" entry returns null; malformed JSON is not caught here, so Gson's
     * exception reaches the caller.
     */
    fun getFromBundle(bundle: Bundle): UpdateAction? {
        val cond = bundle.getString("data", "")
        if (cond.isEmpty()) return null
        return Gson().fromJson(cond, UpdateAction::class.java)
    }

    /**
     * Mirror of getFromBundle, so a Bundle built here is read back by it under the same key.
     */
    fun putToBundle(updateAction: UpdateAction): Bundle {
        val bundle = Bundle()
        val string = Gson().toJson(updateAction)
        bundle.putString("data", string)
        return bundle
    }

    fun startAnimator(
        viewParent: ViewGroup,
        animatorBean: AnimatorBean,
        listener: Animator.AnimatorListener? = null
    ) {
        // When the view is not found, the method returns early and the listener is never called.
        val view = viewParent.findViewById<View>(animatorBean.viewId)
        if (view == null) {
            println("gsa find null")
            return
        }
        val animator = view.animate()
        // A false visible flag leaves the current visibility unchanged; it never hides the view.
        if (animatorBean.visible) {
            view.visibility = View.VISIBLE
            view.invalidate()
        }
        animator.setDuration(animatorBean.duration.toLong())
        // For example, startX 0 and endX 120 first set translationX to 0 and then move the view
        // 120 px with xBy; equal values skip movement entirely.
        if (animatorBean.endX - animatorBean.startX != 0) {
            view.translationX = animatorBean.startX.toFloat()
            animator.xBy((animatorBean.endX - animatorBean.startX).toFloat())
        }

        // Only an array of exactly four control points sets a CubicBezierInterpolator; otherwise
        // the animator keeps whatever interpolator it already has.
        if (animatorBean.floatArray != null && animatorBean.floatArray.size == 4) {
            val floatArray = animatorBean.floatArray
            animator.setInterpolator(
                CubicBezierInterpolator(
                    floatArray[0], floatArray[1], floatArray[2], floatArray[3]
                )
            )
        }

        // The alpha animation follows the same rule as translation, with an exact float
        // comparison, so 0.5 to 0.5 leaves alpha untouched.
        if (animatorBean.endAlpha - animatorBean.startAlpha != 0f) {
            view.alpha = animatorBean.startAlpha
            animator.alpha(animatorBean.endAlpha)
        }
        // View.animate() returns the same animator for a view each time, so a listener from an
        // earlier call stays attached when listener is null.
        animator.startDelay = animatorBean.delay
        if (listener != null) {
            animator.setListener(listener)
        }
        animator.start()

    }


}
