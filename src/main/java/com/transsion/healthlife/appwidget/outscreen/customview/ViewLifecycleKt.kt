/*
 * Finds a child view by mapping a local R id through TranResManager for the view's context and
 * searching the tree with the mapped id, giving null when nothing matches.
 */
@file:JvmName("ViewLifecycleKt")

package com.transsion.healthlife.appwidget.outscreen.customview

import android.view.View
import androidx.annotation.IdRes
import com.transsion.healthlife.appwidget.outscreen.R
import com.transsion.secondaryhome.TranResManager

fun findRemoteViewId(view: View, @IdRes viewId_id: Int): View? {
    return view.findViewById<View>(
        TranResManager.getId(
            view.context,
            R::class.java,
            viewId_id
        )
    )
}
