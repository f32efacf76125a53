package app.ota

import android.app.Application
import com.jieli.jl_bt_ota.model.base.BaseError
import et.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The VP family's JieLi upgrade, as the VP driver calls it: OtaController unpacks the
 * firmware zip, finds the .ufw image and starts the engine; with no watch the engine reports its
 * error and the image is deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtaControllerTest {

    private class Recorder : OtaController.OtaListener {
        var error: BaseError? = null
        var started = false
        override fun onReconnect(targetMac: String, newMacAddress: String) {}
        override fun onOtaStopped() {}
        override fun onOtaStarted() { started = true }
        override fun onOtaError(error: BaseError) { this.error = error }
        override fun onDeviceReady() {}
        override fun onDeviceConnectFailed() {}
        override fun onProgress(progress: Float) {}
    }

    private fun zipWith(dir: File, entry: String): File {
        val zip = File(dir, "fw.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry(entry))
            it.write(byteArrayOf(1, 2, 3))
            it.closeEntry()
        }
        return zip
    }

    @Test
    fun startOtaUnpacksStartsAndReportsTheEngineError() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "ota-test").apply { deleteRecursively(); mkdirs() }
        val zip = zipWith(dir, "update.ufw")
        val recorder = Recorder()
        OtaController.InstanceHolder.instance.startOta(zip.path, recorder)
        assertNotNull(recorder.error)
        assertFalse(recorder.started)
        assertEquals(File(dir, "update.ufw").path, HBandOtaManager.InstanceHolder.instance.bluetoothOption.firmwareFilePath)
        // the unpacked image is deleted after the error
        assertFalse(File(dir, "update.ufw").exists())
    }

    @Test
    fun startOtaIgnoresAFileThatIsNoZipAndAZipWithNoImage() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "ota-test2").apply { deleteRecursively(); mkdirs() }
        val recorder = Recorder()
        OtaController.InstanceHolder.instance.startOta(File(dir, "fw.bin").path, recorder)
        OtaController.InstanceHolder.instance.startOta(zipWith(dir, "readme.txt").path, recorder)
        assertNull(recorder.error)
    }

    @Test
    fun managerIsBuiltBeforeTheApplicationContextIsSet() {
        // as the Java readers see it before the Application's onCreate: the field is still null
        val holder = AppContextHolder::class.java.getField("sApplication")
        val saved = holder.get(null)
        holder.set(null, null)
        try {
            val manager = HBandOtaManager(RuntimeEnvironment.getApplication())
            assertNull(manager.bluetoothOption.firmwareFilePath)
        } finally {
            holder.set(null, saved)
        }
    }

    @Test
    fun reconnectAddressIsTheOldOnePlusOneInItsLastByte() {
        AppContextHolder.sApplication = RuntimeEnvironment.getApplication()
        val controller = OtaController()
        var seen: Pair<String, String>? = null
        val listener = object : OtaController.OtaListener by Recorder() {
            override fun onReconnect(targetMac: String, newMacAddress: String) { seen = targetMac to newMacAddress }
        }
        UpgradeCallback(listener, controller, null).onNeedReconnect("11:22:33:44:55:FF", false)
        assertEquals("11:22:33:44:55:FF" to "11:22:33:44:55:00", seen)
        LeScanner.InstanceHolder.instance.handler?.removeCallbacksAndMessages(null)
    }
}
