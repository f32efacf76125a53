package com.transsion.healthlife.view

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The step-goal dialog: it cannot be cancelled, so its card is the way on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepGoalDialogTest {
    @Test
    fun aTapOnTheCardHandsTheDialogToTheCallback() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var tapped: AlertDialog? = null
        val dialog = StepGoalDialog().apply { callback = DialogActionListener { tapped = it } }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireDialog().findViewById<View>(2131362122)!!.performClick()
        assertSame(dialog.requireDialog(), tapped)
    }
}
