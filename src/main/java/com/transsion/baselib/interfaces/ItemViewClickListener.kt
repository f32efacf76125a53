/*
 * Base for item click callbacks; both hooks do nothing by default, and long clicks report handled.
 */
package com.transsion.baselib.interfaces

import android.view.View
import androidx.annotation.Keep

@Keep
abstract class ItemViewClickListener<T> {
    open fun onClick(view: View, model: T) {}
    open fun onLongClick(model: T): Boolean = true
}
