/*
 * Pairs a resource id with the id of the view that shows it.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

data class ImageBean(val res: Int, val viewId:Int )
