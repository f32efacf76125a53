package com.transsion.common.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shrinks a view to [scale] while it is pressed and lets it spring back on release.
 */
class SpringTouchListener(private val scale: Float) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(scale).scaleY(scale).setDuration(PRESS_MS).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                v.animate().scaleX(1f).scaleY(1f).setDuration(RELEASE_MS).start()
        }
        // Returning false leaves the click to the view's own listener.
        return false
    }

    companion object Attacher {
        private const val PRESS_MS = 100L
        private const val RELEASE_MS = 200L

        @JvmStatic
        fun attach(view: View, scale: Float) {
            view.setOnTouchListener(SpringTouchListener(scale))
        }
    }
}
