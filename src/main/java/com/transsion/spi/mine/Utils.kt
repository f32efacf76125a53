package com.transsion.spi.mine

import androidx.appcompat.app.f_2
import java.lang.ref.SoftReference

interface Utils {
    companion object {
        /**
         * Soft reference: the dialog may be reclaimed, so get() can return null.
         */
        var dialogRef: SoftReference<f_2>? = null
    }
}
