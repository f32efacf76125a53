package com.transsion.module.health.view.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.transsion.healthlife.R
import com.transsion.module.health.global.healthModule
import com.transsion.module.health.view.fragment.StepShareFragment
import androidx.recyclerview.widget.RecyclerView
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

    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun open(): StepShareActivity {
        val day = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).parse("2024.05.01")!!.time
        val intent = Intent(app, StepShareActivity::class.java)
            .putExtra("date_start", day).putExtra("is_day", true)
            .putExtra("step_num", "8000").putExtra("distance", 5.5f).putExtra("calories", "320")
        val activity = Robolectric.buildActivity(StepShareActivity::class.java, intent).setup().get()
        looper.idle()
        return activity
    }

    @Test
    fun theStepCardIsSharedAsAPicture() {
        val activity = open()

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

    @Test
    fun aTileOrACroppedPhotoBecomesTheCardBackground() {
        val activity = open()
        val card = activity.supportFragmentManager.findFragmentById(R.id.fl_share_content) as StepShareFragment
        val tiles = activity.findViewById<RecyclerView>(R.id.rv_share)!!
        // the camera tile, then the seven pictures; the first picture is chosen at the start
        assertEquals(8, tiles.adapter!!.itemCount)
        assertEquals(1, card.viewModel.getCurrentIndex())

        tiles.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.bg_pic)!!.performClick()
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(3, card.viewModel.getCurrentIndex())
        assertEquals(View.VISIBLE, tiles.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.iv_pic_select)!!.visibility)
        assertEquals(View.GONE, tiles.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_pic_select)!!.visibility)

        // the crop screen's result: the photo replaces the picture, and no tile stays chosen
        val photo = Uri.fromFile(File(app.cacheDir, "crop.png"))
        card.onCropResult(601, photo)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(photo, card.viewModel.shareUri.value)
        assertEquals(-1, card.viewModel.getCurrentIndex())
    }
}
