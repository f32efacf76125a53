/*
 * Pairs a view id with the visibility value to apply.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import androidx.annotation.IdRes

data class VisibilityBean(
    @IdRes val viewId: Int,
    val visibility: Int   //VISIBLE INVISIBLE GONE
)
