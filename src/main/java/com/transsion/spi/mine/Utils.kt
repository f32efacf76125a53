package com.transsion.spi.mine

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.SoftReference

interface Utils {
    companion object {
        /**
         * The welcome screen, finished once the guide shows. Soft reference: it may be reclaimed,
         * so get() can return null.
         */
        var activity: SoftReference<AppCompatActivity>? = null
    }
}
