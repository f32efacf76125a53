/*
 * Orders TimestampSource items by ascending timestamp, returning their difference converted to
 * Int.
 */
package com.pritezo.melritec.sdk.v2.utils

import app.optional.TimestampSource

object SleepItemComparator : Function2<TimestampSource, TimestampSource, Int> {
    override fun invoke(o1: TimestampSource, o2: TimestampSource): Int {
        return (o1.timestamp - o2.timestamp).toInt()
    }
}
