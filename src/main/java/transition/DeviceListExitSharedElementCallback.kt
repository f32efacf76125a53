package transition

import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.Fragment
import log.LogUtil

/**
 * The list's exit shared-element callback: on the way back from the detail page, names whose row
 * is no longer on screen are dropped, so the return transition only moves views that exist.
 */
class DeviceListExitSharedElementCallback(private val fragment: Fragment) : SharedElementCallback() {
    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        sharedElements.entries.removeAll { !it.value.isAttachedToWindow }
        LogUtil.log("${fragment.javaClass.simpleName} exit shared elements: ${sharedElements.keys}")
    }
}
