package com.transsion.module.health.view

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.transsion.common.flutter.MainEngineManager
import com.transsion.module.health.view.activity.HeartRateAboutActivity
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The step source dialog shows the phone and the recorded watches; confirming opens the
 * step-counter page, cancelling only closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepSourceDialogTest {
    @Before
    fun setUp() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
    }

    private fun show(): StepSourceDialog {
        val host = Robolectric.buildActivity(HeartRateAboutActivity::class.java).setup().get()
        val dialog = StepSourceDialog().apply {
            arguments = Bundle().apply {
                putString("phone_name", "Phone X")
                putSerializable("watch_name_list", arrayListOf("Watch A", "Watch B"))
            }
        }
        dialog.show(host.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun confirmOpensTheStepCounterPage() {
        MainEngineManager.currentRoute = "id_step"
        val dialog = show()
        assertEquals("Phone X", dialog.mBinding.valueText.text.toString())
        assertEquals(2, dialog.mBinding.recyclerView.adapter?.itemCount)

        dialog.mBinding.unitText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("id_step_counter", MainEngineManager.currentRoute)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun cancelOnlyCloses() {
        MainEngineManager.currentRoute = "id_step"
        val dialog = show()
        dialog.mBinding.cardView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("id_step", MainEngineManager.currentRoute)
        assertFalse(dialog.isAdded)
    }
}
