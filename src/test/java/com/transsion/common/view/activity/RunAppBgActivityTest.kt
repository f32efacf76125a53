package com.transsion.common.view.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProcessManagementBinding
import com.transsion.common.R
import com.transsion.common.global.Contants
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The background-running guide's keep-alive entry opens the guide page in the
 * in-app web page, which shows its title and loads the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RunAppBgActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun openGuidePage(): Intent {
        AppContextHolder.sApplication = app
        val guide = Robolectric.buildActivity(RunAppBgActivity::class.java).setup().get()
        val root = guide.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        DataBindingUtil.getBinding<ProcessManagementBinding>(root)!!.aliveItem.performClick()
        // the stored environment switch is read off the main thread, the page opens on it
        var next: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(guide).nextStartedActivity
            if (next != null) break
            Thread.sleep(20)
        }
        assertNotNull("the keep-alive entry opens a page", next)
        return next!!
    }

    @Test
    fun theKeepAliveEntryOpensTheGuidePage() {
        val page = openGuidePage()
        assertEquals(WebviewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.startsWith(Contants.twsModalUrl + "?privilegeName=autoBoot&"))
        assertEquals(app.getString(R.string.common_app_bg_alive), page.getStringExtra("title"))
    }

    @Test
    fun theWebPageShowsItsTitleAndLoadsItsUrl() {
        val page = openGuidePage()
        val web = Robolectric.buildActivity(WebviewActivity::class.java, page).setup().get()
        assertEquals(page.getStringExtra("title"), web.getBinding().toolbar.title)
        assertEquals(page.getStringExtra("url"), shadowOf(web.webView!!).lastLoadedUrl)
    }
}
