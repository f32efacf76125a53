package com.lormeza.syncservice.ota.network

import android.app.Application
import org.robolectric.RuntimeEnvironment
import cloud.ota.OtaServer
import download.Downloader
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Wiz: the firmware version query and the download, checked by MD5, from the stand-in firmware server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtaNetworkManagerTest {
    private lateinit var server: OtaServer
    private val events = LinkedBlockingQueue<Any>()
    private val firmware = ByteArray(20_000) { (it * 7).toByte() }

    private val listener = object : IOtaNetworkListener {
        override fun queryOtaVersionResult(otaData: OtaData) { events.add(otaData) }
        override fun downloadOtaDfuResult(resultCode: Int, result: String) { events.add(resultCode to result) }
        override fun downloadOtaDfuProgress(progress: Int) {}
        override fun downloadOtaDfuStart() {}
    }

    @Before
    fun setUp() {
        server = OtaServer()
        server.publish("WP3", "1.2.0", "wp3-1.2.0.bin", firmware, "fixes")
        Downloader.otaBaseUrl = server.url()
        OtaNetworkManager.getInstance().init(RuntimeEnvironment.getApplication())
        OtaNetworkManager.getInstance().setOtaNetworkListener(listener)
    }

    @After
    fun tearDown() {
        OtaNetworkManager.getInstance().removeNetworkListener()
        Downloader.otaBaseUrl = null
        server.stop()
    }

    /** The next listener event; the main looper runs meanwhile, should the answer be posted to it. */
    private fun next(): Any {
        repeat(100) {
            events.poll(100, TimeUnit.MILLISECONDS)?.let { return it }
            ShadowLooper.idleMainLooper()
        }
        throw AssertionError("no answer")
    }

    private fun query(version: String): OtaData {
        OtaNetworkManager.getInstance().queryOtaVersion(OtaParm().apply { deviceModel = "WP3"; currentVersion = version })
        return next() as OtaData
    }

    @Suppress("UNCHECKED_CAST")
    private fun download(data: OtaData, md5: String): Pair<Int, String> {
        OtaNetworkManager.getInstance().downloadOtaDfu(data.filePath, "wp3.bin", md5)
        return next() as Pair<Int, String>
    }

    @Test
    fun newerFirmwareIsFoundAndDownloadedWithItsMd5Checked() {
        val data = query("1.1.9")
        assertTrue(data.isHasNewVersion)
        assertEquals("1.2.0", data.version)
        assertEquals(firmware.size, data.fileSize)

        val (code, path) = download(data, data.fileMd5)
        assertEquals(OtaNetworkManager.DOWNLOAD_CODE_SUCCESS, code)
        assertArrayEquals(firmware, File(path).readBytes())
    }

    @Test
    fun aWatchOnTheLatestVersionGetsNoUpdateAndABadDigestFailsTheDownload() {
        assertFalse(query("1.10.0").isHasNewVersion)

        val data = query("1.1")
        assertEquals(OtaNetworkManager.DOWNLOAD_CODE_FAIL_REASON_MD5, download(data, "0".repeat(32)).first)
    }
}
