package viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import download.DialDownloadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * One dial of the dial centre: downloads its file from downloadUrl into dialDir/fileType/fileName,
 * then asks for the upload to the watch (uploadState true) once the file is there.
 */
class DialCenterDetailViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private val client = OkHttpClient()

        /** The folder that holds the downloaded dials, one sub-folder a file type. */
        fun dialDir(context: Context): String = context.filesDir.path + File.separator + "dial"
    }

    var scope: CoroutineScope? = null
    var downloadUrl = ""
    var fileName = ""
    var fileType = ""
    val dialDir: String = dialDir(application)
    var file: File? = null
    val downloadState = MutableLiveData<DialDownloadState>()
    val uploadState = MutableLiveData(false)
    var downloader: Job? = null

    /** The screen's one action: upload a downloaded dial, else download it. */
    fun applyDial() {
        if (downloadState.value is DialDownloadState.Downloaded) {
            uploadState.value = true
        } else if (downloader?.isActive != true) {
            downloader = scope?.launch { download() }
        }
    }

    private suspend fun download() {
        val target = file ?: return
        val url = downloadUrl
        downloadState.value = DialDownloadState.Downloading(url, 0)
        val call = client.newCall(Request.Builder().url(url).build())
        // A cancelled downloader stops the transfer itself, not only the wait for it.
        currentCoroutineContext().job.invokeOnCompletion { call.cancel() }
        val error = withContext(Dispatchers.IO) {
            try {
                call.execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) return@withContext "HTTP " + response.code
                    target.parentFile?.mkdirs()
                    val part = File(target.path + ".part")
                    body.byteStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                    if (!part.renameTo(target)) "cannot write $target" else null
                }
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
        }
        downloadState.value =
            if (error == null) DialDownloadState.Downloaded(url) else DialDownloadState.Failed(url, error)
    }
}
