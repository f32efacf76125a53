package observer

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.DialCenterAdapter
import com.transsion.healthlife.R
import com.transsion.module.device.view.fragment.DeviceDialCenterMyFragment
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

/** Shows a dial centre page's list of dials in the page's RecyclerView. */
class DialListObserver(private val fragment: Fragment, private val context: Context) : Observer<List<WatchDialEntity>> {
    override fun onChanged(value: List<WatchDialEntity>) {
        val recyclerView = fragment.view?.findViewById<RecyclerView>(R.id.device_rv_dial_list) ?: return
        val adapter = DialCenterAdapter(value)
        if (fragment is DeviceDialCenterMyFragment) {
            fragment.adapter = adapter
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }
}
