package app.watch

import android.app.Application
import android.os.Looper
import com.jieli.jl_fatfs.model.FatFile
import com.jieli.jl_rcsp.model.base.BaseError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Watch-face transfer engines: the JieLi dial managers with no watch whose file system
 * answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchDialManagerTest {

    private class Recorder : WatchDialManager.DialUpdateListener {
        val events = mutableListOf<String>()
        override fun onUpdateStart() { events += "start" }
        override fun onUpdateComplete() { events += "complete" }
        override fun onUpdateFailed(err: BaseError) { events += "failed" }
        override fun onBusy() { events += "busy" }
        override fun onDialsLoaded(all: ArrayList<FatFile>) { events += "loaded" }
    }

    @Test
    fun updateDialsReportsTheFailedListingAndReleases() {
        val manager = WatchDialManager.InstanceHolder.INSTANCE
        val recorder = Recorder()
        manager.updateDials(recorder)
        assertEquals(listOf("failed"), recorder.events)
        assertFalse(manager.updating)
        // release2 ran: the listener is dropped and the server dial name emptied
        assertNull(manager.updateListener)
        assertEquals("", manager.currentServerDialName)
    }

    @Test
    fun busyGoesToTheListenerPassedIn() {
        val manager = WatchDialManager.InstanceHolder.INSTANCE
        val stored = Recorder()
        val second = Recorder()
        manager.updateListener = stored
        manager.updating = true
        try {
            manager.updateDials(second)
        } finally {
            manager.updating = false
        }
        assertEquals(listOf("busy"), second.events)
        assertTrue(stored.events.isEmpty())
    }

    @Test
    fun aDialListRefreshThatFailsOrIsBusyReportsAnError() {
        val manager = WatchDialManager.InstanceHolder.INSTANCE
        val dialManager = DialManager.DialOpHolder.instance
        val events = mutableListOf<String>()
        dialManager.callback = object : DialManager.DialManagerCallback {
            override fun onStart() {}
            override fun onComplete(path: String) { events += "complete" }
            override fun onProgress(progress: Int) {}
            override fun onError(errorCode: Int, errorMsg: String) { events += "error" }
        }
        // no watch: the listing fails
        DialListRefreshTask(dialManager).run()
        // another listing is running
        manager.updateListener = Recorder()
        manager.updating = true
        try {
            DialListRefreshTask(dialManager).run()
        } finally {
            manager.updating = false
            manager.updateListener = null
            dialManager.callback = null
        }
        assertEquals(listOf("error", "error"), events)
    }

    @Test
    fun loadFatFilesQueuesOnlyWatchPaths() {
        val manager = WatchDialManager.InstanceHolder.INSTANCE
        val files = arrayListOf(FatFile("/WATCH1", "WATCH1", 10), FatFile("/BGP_W000", "BGP_W000", 2), FatFile("/Watch2", "Watch2", 3))
        WatchDialManager.loadFatFiles(manager, files)
        assertEquals(listOf("/WATCH1", "/Watch2"), manager.pendingFatFiles.map { it.path })
        manager.mainHandler.removeCallbacksAndMessages(null)
        manager.pendingFatFiles.clear()
    }

    @Test
    fun deleteDialByIndexWithNoServerDialWritesTheNewDialAndReportsItsError() {
        WatchDialManager.DialManagerHolder.instance.serverFatFiles.clear()
        val dialManager = DialManager.DialOpHolder.instance
        var error: Pair<Int, String>? = null
        dialManager.callback = object : DialManager.DialManagerCallback {
            override fun onStart() {}
            override fun onComplete(path: String) {}
            override fun onProgress(progress: Int) {}
            override fun onError(errorCode: Int, errorMsg: String) { error = errorCode to errorMsg }
        }
        dialManager.deleteDialByIndex(0, "/data/dial/WATCH5")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // no watch: the file write ends with an error, which reaches the callback on the main thread
        assertTrue(error != null && error!!.first != 0)
        dialManager.callback = null
    }

    @Test
    fun aFailedServerDialDeletionReportsItsErrorAndNoCompletion() {
        WatchDialManager.DialManagerHolder.instance.serverFatFiles.apply { clear(); add(FatFile("/WATCH1", "WATCH1", 10)) }
        val dialManager = DialManager.DialOpHolder.instance
        val events = mutableListOf<String>()
        dialManager.callback = object : DialManager.DialManagerCallback {
            override fun onStart() {}
            override fun onComplete(path: String) { events += "complete $path" }
            override fun onProgress(progress: Int) {}
            override fun onError(errorCode: Int, errorMsg: String) { events += "error ${errorCode != 0}" }
        }
        // no watch: the deletion stops with a nonzero code
        dialManager.deleteDialByIndex(0, "/data/dial/WATCH5")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf("error true"), events)
        dialManager.callback = null
        WatchDialManager.DialManagerHolder.instance.serverFatFiles.clear()
    }
}
