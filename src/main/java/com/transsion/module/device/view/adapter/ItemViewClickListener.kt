/*
 * Base click callback for list items: clicks do nothing, long clicks return true.
 */
package com.transsion.module.device.view.adapter

import android.view.View
import androidx.annotation.Keep

@Keep
abstract class ItemViewClickListener<T> {
    open fun onClick(view: View, t: T) {

    }

    open fun onLongClick(t: T): Boolean {
        return true
    }
}
