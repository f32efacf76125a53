package com.transsion.common.utils

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Waits for [check] with the main looper running, as the app's callbacks run there; fails after [timeoutMillis]. */
fun waitFor(what: String, timeoutMillis: Long = 20_000, check: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!check()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
