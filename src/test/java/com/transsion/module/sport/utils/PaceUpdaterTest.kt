package com.transsion.module.sport.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The workout's live pace: seconds per km over the queued (second, metres) samples. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaceUpdaterTest {

    @Test
    fun paceIsTakenOverTheLastFiveSecondsOfSamples() {
        val paces = mutableListOf<Int>()
        val updater = PaceUpdater { paces.add(it) }
        // 3 m a second for 5 s: 15 m in 5 s gives 1000 / 15 * 5 = 333 s per km
        for (second in 0..5) updater.paceSamples.add(second to second * 3f)
        updater.updateTask.run()
        // a longer span is capped at 5 s: 18 m over 6 s counts as 18 m in 5 s, 277 s per km
        updater.paceSamples.add(6 to 18f)
        updater.updateTask.run()
        assertEquals(listOf(333, 277), paces)
    }

    @Test
    fun fewerThanFiveSamplesOrNoneReportNoPace() {
        val paces = mutableListOf<Int>()
        val updater = PaceUpdater { paces.add(it) }
        updater.updateTask.run()
        for (second in 0..3) updater.paceSamples.add(second to second * 3f)
        updater.updateTask.run()
        updater.stop()
        assertEquals(listOf(0, 0, 0), paces)
        assertEquals(0, updater.paceSamples.size)
    }
}
