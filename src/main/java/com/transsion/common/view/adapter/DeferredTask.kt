package com.transsion.common.view.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View

import relay.ResponseRelay

/**
 * Type 0 rounds a view's background to half its height once laid out;
 * any other type forwards the second array value to the relay's callback.
 */
class DeferredTask(@JvmField val type: Int, @JvmField val `object`: Any?, @JvmField val `object2`: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Type 0 expects a GradientDrawable and a View; other types make these casts
                // throw.
                val gradientDrawable = `object` as GradientDrawable
                val img = `object2` as View

                gradientDrawable.cornerRadius = img.height / 2f
                img.background = gradientDrawable
            }
            else -> {
                val relay = `object` as ResponseRelay
                val values = `object2` as IntArray
                // The array must hold at least two values; only index 1 is forwarded.
                relay.callback.response(values[1])
            }
        }
    }
}
