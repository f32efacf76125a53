// Stand-in for the dp-to-pixel extension (com.caltenex.util.px) of the watch vendor SDK (not available here).
package com.caltenex.util

val Int.px: Int
    get() = DensityUtil.dpIntToPx(this)
