package com.transsion.module.device.view.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.sun.net.httpserver.HttpServer
import com.transsion.healthlife.R
import com.transsion.module.device.TestWatch
import com.transsion.module.device.global.deviceModule
import com.transsion.module.device.view.fragment.DeviceDialCenterMyFragment
import com.transsion.module.device.view.fragment.DeviceDialCenterRecommendFragment
import com.transsion.module.device.view.fragment.UploadWatchDialDialogFragment
import et.AppContextHolder
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import viewmodel.DialCenterDetailViewModel

/**
 * The dial centre: its pager's two pages, and one dial's screen that downloads the dial
 * and uploads it to the connected test watch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialCenterScreensTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val watch = TestWatch()

    @Before
    fun setUp() {
        AppContextHolder.sApplication = app
        XLog.init()
        GlobalContext.stopKoin()
        startKoin {
            androidContext(app)
            modules(deviceModule)
        }
        watch.connect()
    }

    @After
    fun tearDown() {
        TestWatch.disconnect()
        GlobalContext.stopKoin()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        return activity
    }

    @Test
    fun theSecondTabShowsTheDialsDownloadedBefore() {
        File(DialCenterDetailViewModel.dialDir(app), "bin/sunrise.bin").apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(1))
        val activity = open<DialCenterActivity>(Intent(app, DialCenterActivity::class.java))
        val fragments = activity.supportFragmentManager
        waitFor("the recommended page") { fragments.findFragmentByTag("f0") is DeviceDialCenterRecommendFragment }

        val second = activity.findViewById<TextView>(R.id.device_tv_tab_second)!!
        second.performClick()
        waitFor("the user's dial listed") {
            val list = (fragments.findFragmentByTag("f1") as? DeviceDialCenterMyFragment)?.view
                ?.findViewById<RecyclerView>(R.id.device_rv_dial_list)
            (list?.getChildAt(0) as? TextView)?.text == "sunrise.bin"
        }
        assertEquals(app.getColor(R.color.primary_F80), second.currentTextColor)
    }

    @Test
    fun aDialIsDownloadedThenItsFileIsSentToTheWatch() {
        val bytes = ByteArray(3000) { it.toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/dials/sunrise.bin") { exchange ->
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val activity = open<DialCenterDetailActivity>(Intent(app, DialCenterDetailActivity::class.java)
                .putExtra("KEY_DOWNLOAD_FILE_URL", "http://127.0.0.1:${server.address.port}/dials/sunrise.bin")
                .putExtra("KEY_DOWNLOAD_FILE_NAME", "sunrise.bin")
                .putExtra("KEY_DOWNLOAD_FILE_TYPE", "bin")
                .putExtra("KEY_DIAL_NAME", "Sunrise"))
            assertEquals("Sunrise", activity.findViewById<TextView>(R.id.device_dial_name)!!.text)
            val button = activity.findViewById<Button>(R.id.device_btn_dial_apply)!!

            button.performClick()
            waitFor("the download") { button.text == app.getString(R.string.device_dial_apply) }
            val file = File(DialCenterDetailViewModel.dialDir(app), "bin/sunrise.bin")
            assertArrayEquals(bytes, file.readBytes())

            button.performClick()
            waitFor("the upload dialog") {
                activity.supportFragmentManager.fragments.any { it is UploadWatchDialDialogFragment }
            }
            waitFor("the file sent to the watch") { watch.values("sendDialBinFile").isNotEmpty() }
            assertEquals(file.path, (watch.values("sendDialBinFile").single()[0] as File).path)
        } finally {
            server.stop(0)
        }
    }
}
