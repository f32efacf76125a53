/*
 * Holds title bar settings, exposed as plain Java fields through @JvmField. Only title and
 * onBackClick take part in equality and hashing, so instances that differ only in icons,
 * visibility or the other callbacks compare equal.
 */
package com.transsion.module.sport.view.widget

import android.view.View
import androidx.annotation.DrawableRes

class TitleBarProperty(@JvmField val title: String, @JvmField val onBackClick: () -> Unit) {

    /**
     * Defaults to 0, which is never a valid resource id.
     */
    @JvmField
    @DrawableRes
    var backIconResId: Int = 0

    @JvmField
    @DrawableRes
    var rightIconResId: Int = 0
    /**
     * The title bar is hidden unless this is changed.
     */
    @JvmField
    var visibility: Int = View.GONE
    @JvmField
    var onRightClick: (() -> Unit)? = null
    @JvmField
    var onMenuClick: (() -> Unit)? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleBarProperty) return false

        if (title != other.title) return false
        // Plain lambda instances compare by identity, so equality needs the same callback object.
        if (onBackClick != other.onBackClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Combines the two equality fields with the usual multiplier of 31, to stay consistent
        // with equals.
        result = 31 * result + onBackClick.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels the fields with m-prefixed names and leaves out the icons, visibility and other
        // callbacks.
        return "TitleBarProperty(mTitle=$title, mOnBackClick=$onBackClick)"
    }
}
