/*
 * One track point; coordinates stay strings until convertToPart parses them.
 */
package com.transsion.module.sport.data.remote

import androidx.annotation.Keep

@Keep
data class Track(val lat: String?, val lon: String?)
