package com.transsion.module.health.view.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.transsion.healthlife.R
import com.transsion.module.health.global.healthModule
import et.AppContextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/**
 * The day's steps shared as a picture: the share screen shows the numbers from its intent on the
 * share card, and the share button draws the card into a JPEG that the chooser hands on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepShareActivityTest {
    @Before
    fun startKoinWithTheHealthModule() {
        // what App's start sets up for these screens: the context holder and the health module
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        GlobalContext.stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(healthModule)
        }
    }

    @After
    fun stopKoin() {
        GlobalContext.stopKoin()
    }

    @Test
    fun theStepCardIsSharedAsAPicture() {
        val app = RuntimeEnvironment.getApplication()
        val day = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).parse("2024.05.01")!!.time
        val intent = Intent(app, StepShareActivity::class.java)
            .putExtra("date_start", day).putExtra("is_day", true)
            .putExtra("step_num", "8000").putExtra("distance", 5.5f).putExtra("calories", "320")
        val activity = Robolectric.buildActivity(StepShareActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        assertEquals("2024.05.01", activity.findViewById<TextView>(R.id.tv_share_time)!!.text.toString())
        assertEquals("8000", activity.findViewById<TextView>(R.id.tv_share_step)!!.text.toString())
        assertTrue(activity.findViewById<View>(R.id.cs_ll)!!.height > 0)

        // the share button drops clicks within half a second of the last one
        looper.idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.cv_share)!!.performClick()
        looper.idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val picture = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName, picture.authority)
        val file = File(app.getExternalFilesDir("Picture/"), picture.lastPathSegment!!)
        assertTrue(file.length() > 0)
    }
}
