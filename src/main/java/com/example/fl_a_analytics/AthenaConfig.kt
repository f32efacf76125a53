package com.example.fl_a_analytics

/**
 * The analytics app id that sendAthenaData reports under; while it is null nothing is reported.
 */
object AthenaConfig {
    var appId: Int? = null
}
