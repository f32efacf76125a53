package observer

import android.os.Bundle
import androidx.lifecycle.Observer
import com.transsion.module.device.view.activity.DialCenterDetailActivity
import com.transsion.module.device.view.fragment.UploadWatchDialDialogFragment

/** When the dial is to be uploaded, shows the upload dialog with the downloaded file's path. */
class UploadStateObserver(private val activity: DialCenterDetailActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val file = activity.detailViewModel().file ?: return
        val manager = activity.supportFragmentManager
        if (!value || manager.findFragmentByTag(TAG) != null) return
        activity.detailViewModel().uploadState.value = false
        val dialog = UploadWatchDialDialogFragment()
        dialog.arguments = Bundle().apply { putString("KEY_WATCH_DIAL_FILE_PATH", file.path) }
        dialog.show(manager, TAG)
    }

    private companion object {
        const val TAG = "UploadWatchDialDialogFragment"
    }
}
