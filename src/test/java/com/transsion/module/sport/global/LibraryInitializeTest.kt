package com.transsion.module.sport.global

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.transsion.spi.common.Initialize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.ServiceLoader

/**
 * The sport module's start (an Initialize the app loads through ServiceLoader): its log-export
 * broadcast copies the GPS and xlog folders to the external cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryInitializeTest {

    @Test
    fun theLogBroadcastCopiesTheLogFoldersToTheCache() {
        val app = RuntimeEnvironment.getApplication()
        val init = ServiceLoader.load(Initialize::class.java).first { it is LibraryInitialize }
        init.init(app)
        File(app.filesDir, "gpslog").mkdirs()
        File(app.filesDir, "gpslog/track.txt").writeText("31.2,121.5")

        app.sendBroadcast(Intent("com.transsion.healthlife.sport.log").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        val copy = File(app.externalCacheDir, "gpslog/track.txt")
        for (i in 0 until 100) {
            if (copy.length() == 10L) break // written, not only created
            Thread.sleep(20)
        }
        assertTrue(copy.exists())
        assertEquals("31.2,121.5", copy.readText())
    }
}
