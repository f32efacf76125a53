/*
 * Sets grid span sizes: a position whose adapter item type is 3 takes one column, and every other
 * position fills the full span count, as do all positions when no adapter is set.
 */
package app.recycler

import androidx.recyclerview.widget.GridLayoutManager
import com.sybenex.widgetlib.timeSelect.base.GroupedGridLayoutManager

class GroupSpanSizeLookup(val layoutManager: GroupedGridLayoutManager) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val spanCount = layoutManager.getSpanCount()
        val adapter: BaseRecyclerAdapter? = layoutManager.adapter
        // With spanCount 4, a type-3 item fills one of four columns, while any other item fills
        // all four.
        if (adapter != null && adapter.itemType(position) == 3) {
            val groupIndex: Int = adapter.groupIndex(position)
            adapter.positionOfChild(groupIndex, position)
            return 1 //每个子项占据 1 个列
        }
        return spanCount
    }
}
