package com.transsion.common.view.adapter

import android.app.Application
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The binding adapter the health and device cards show a value with its unit through: the percent
 * sign leads in Turkish.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindAdapterTest {
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun aValueIsShownWithItsUnitAndThePercentSignLeadsInTurkish() {
        val view = TextView(RuntimeEnvironment.getApplication())
        Locale.setDefault(Locale.ENGLISH)
        BindAdapter.setSuffixedText(view, "72", "bpm", 0, 0, 4)
        assertEquals("72 bpm", view.text.toString())
        Locale.setDefault(Locale("tr"))
        BindAdapter.setSuffixedText(view, "50", "%", 0, 0, 4)
        assertEquals("% 50", view.text.toString())
        BindAdapter.setSuffixedText(view, null, null, 0, 0, 0)
        assertEquals(" ", view.text.toString())
    }
}
