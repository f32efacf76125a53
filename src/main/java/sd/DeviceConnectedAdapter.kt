package sd

import androidx.recyclerview.widget.RecyclerView

/** The detail page's list adapter type: the page only refreshes it, so any RecyclerView adapter fits. */
typealias DeviceConnectedAdapter = RecyclerView.Adapter<*>
