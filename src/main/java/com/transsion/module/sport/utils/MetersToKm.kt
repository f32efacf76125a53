@file:JvmName("MetersToKmKt")

package com.transsion.module.sport.utils

/** A distance in metres, in kilometres. */
fun metersToKm(meters: Number): Float = meters.toFloat() / 1000f

@JvmName("metersToKmOf")
fun Number.metersToKm(): Float = metersToKm(this)
