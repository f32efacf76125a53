/*
 * Single-method callback that receives each location fix; the parameter type allows null.
 */
package com.transsion.module.sport.maps.lcoation

import android.location.Location

fun interface LocationUpdateListener {
    fun onLocation(location: Location?)
}
