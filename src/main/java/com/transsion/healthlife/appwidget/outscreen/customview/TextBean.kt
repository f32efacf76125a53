/*
 * Pairs a string with the id of the view that shows it.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

data class TextBean(val text: String, val viewId: Int)
