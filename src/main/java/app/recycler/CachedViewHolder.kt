/*
 * A RecyclerView holder whose findView caches findViewById results by id in a SparseArray; ids
 * with no matching view are looked up again on every call.
 */
package app.recycler

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CachedViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    val viewCache: SparseArray<View> = SparseArray<View>()

    /** Finds the view with the given id, caching the lookup. */
    fun <T : View?> findView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = itemView.findViewById(id)
            viewCache.put(id, view)
        }
        return view as T
    }
}
