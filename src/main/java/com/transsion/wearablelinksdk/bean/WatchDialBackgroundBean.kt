/*
 * Holds a dial background bitmap and its thumbnail; timeout defaults to 30.
 */
package com.transsion.wearablelinksdk.bean

import android.graphics.Bitmap

import core.c_2

@c_2
data class WatchDialBackgroundBean(var bitmap: Bitmap, var thumBitmap: Bitmap, val timeout:Int = 30)
