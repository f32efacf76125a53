/*
 * Holds a name, an integer value and a view id.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

data class PropertyBean(
    val name: String,
    val value: Int,
    val viewId: Int,
)
