/*
 * Fades the header while the content scrolls: at the top the container is transparent and the
 * arrow fully opaque, over the first 80 pixels the arrow fades out, and beyond that the container
 * takes the window background and the arrow is hidden.
 */
package com.transsion.module.health.view.fragment

import android.view.View
import com.transsion.module.health.R

class ScrollChangeListener(private val fragment: HealthFragment)
    : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (!fragment.viewDestroyed) {
            if (scrollY <= 0) {
                fragment.binding!!.frameContainer.setBackgroundColor(
                    fragment.resources.getColor(
                        R.color.color_transparent
                    )
                )
                fragment.binding!!.arrowIcon.background.setAlpha(255)
            } else if (scrollY <= 80) {
                // Linear fade: scrollY 40 gives alpha 0.5 and an arrow alpha of 127, because 127.5
                // is truncated by toInt.
                val alpha = 1f - (scrollY / 80f)
                fragment.binding!!.arrowIcon.background.setAlpha((255 * alpha).toInt())
                if (alpha >= 0.0f) {
                    fragment.binding!!.frameContainer.setBackgroundColor(
                        fragment.resources.getColor(
                            R.color.color_transparent
                        )
                    )
                }
            } else {
                fragment.binding!!.frameContainer.setBackgroundColor(fragment.resources.getColor(R.color.bg_window))
                fragment.binding!!.frameContainer.alpha = 1f
                fragment.binding!!.arrowIcon.background.setAlpha(0)
            }
        }

    }
}
