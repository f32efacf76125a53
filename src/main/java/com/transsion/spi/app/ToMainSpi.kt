/*
 * Declares one call that opens a given main activity at the given index, subIndex and route
 * values.
 */
package com.transsion.spi.app

import android.app.Activity

interface ToMainSpi {
    fun toMain(mainActivity: Activity, index: Int, subIndex: Int, from: Int, to: Int, type: Int)
}
