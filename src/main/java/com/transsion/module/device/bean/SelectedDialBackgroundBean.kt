/*
 * Holds a chosen dial image Uri, which may be null, and whether it is used as the background.
 */
package com.transsion.module.device.bean

import android.net.Uri

data class SelectedDialBackgroundBean(var path: Uri?, var isBackground: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedDialBackgroundBean) return false
        if (path != other.path) return false
        if (isBackground != other.isBackground) return false
        return true
    }

    override fun hashCode(): Int {
        // In Kotlin, hashCode on a null Uri returns 0, so a null path hashes to just the flag
        // term, 0 or 1.
        var result = path.hashCode()
        result = 31 * result + (if (isBackground) 1 else 0)
        return result
    }
}
