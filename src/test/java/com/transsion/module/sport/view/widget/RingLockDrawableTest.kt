package com.transsion.module.sport.view.widget

import android.app.Application
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.transsion.module.sport.R
import et.AppContextHolder
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The ring drawn while the stop button is held. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RingLockDrawableTest {

    private fun touch(button: Button, action: Int) {
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5f, 5f, 0))
    }

    /** Keeps the main looper running for about [ms] of the clock the drawable reads. */
    private fun hold(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    @Test
    fun aSecondHoldAfterAFullCountdownFillsTheRingFromZeroAgain() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        XLog.init()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = Button(activity)
        val ring = RingLockDrawable(
            button, activity.lifecycleScope, R.dimen.margin_6px, R.color.sport_color_f54, R.color.sport_color_fee, Paint.Cap.BUTT
        )

        touch(button, MotionEvent.ACTION_DOWN)
        hold(1200)
        touch(button, MotionEvent.ACTION_UP)
        assertTrue("${ring.elapsedTime}", ring.elapsedTime >= ring.countDownDuration)

        touch(button, MotionEvent.ACTION_DOWN)
        hold(300)
        assertTrue("${ring.elapsedTime}", ring.elapsedTime < ring.countDownDuration)
        touch(button, MotionEvent.ACTION_UP)
    }
}
