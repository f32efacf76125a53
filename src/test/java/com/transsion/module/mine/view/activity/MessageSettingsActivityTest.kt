package com.transsion.module.mine.view.activity

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.module.mine.viewmodel.MessageSettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Message settings. Turning the step notification off asks first: cancel puts the switch
 * back on, confirm stores the setting off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageSettingsActivityTest {
    @Before
    fun startKoinWithTheMineModule() {
        val app = RuntimeEnvironment.getApplication()
        // the view model's definition from the mine module (its module file waits for the mine tab)
        startKoin {
            androidContext(app)
            modules(module { viewModel { MessageSettingsViewModel(get()) } })
        }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    private fun switchOffAndAnswer(activity: MessageSettingsActivity, button: Int) {
        activity.mBinding.switchGoal.isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("step_notification_dialog") as DialogFragment?
        assertNotNull("the step notification dialog is shown", dialog)
        dialog!!.dialog!!.findViewById<android.view.View>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun turningTheStepNotificationOffAsksFirst() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MessageSettingsActivity::class.java).setup().get()
        // the stored switches load off the main thread
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.viewModel.initialized.value == true) break
            Thread.sleep(50)
        }
        assertTrue(activity.mBinding.switchGoal.isChecked)

        switchOffAndAnswer(activity, com.transsion.common.R.id.tv_Negative)
        assertTrue(activity.mBinding.switchGoal.isChecked)

        switchOffAndAnswer(activity, com.transsion.common.R.id.tv_positive)
        assertFalse(activity.mBinding.switchGoal.isChecked)
        assertEquals(false, activity.viewModel.stepNotificationSwitch.value)
        var stored = true
        for (i in 0 until 50) {
            stored = runBlocking { DataStoreUtil.output(app, "key_show_step_notification", true) }
            if (!stored) break
            Thread.sleep(50)
        }
        assertFalse(stored)
    }
}
