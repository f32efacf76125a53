package observer

import android.app.Activity
import androidx.lifecycle.Observer
import com.transsion.spi.devicemanager.device.ConnectState

/** Closes the dial centre when the watch disconnects: its dials can only be put on a connected watch. */
class DialCenterObserver(private val activity: Activity) : Observer<ConnectState> {
    override fun onChanged(value: ConnectState) {
        if (value == ConnectState.STATE_DISCONNECTED) {
            activity.finish()
        }
    }
}
