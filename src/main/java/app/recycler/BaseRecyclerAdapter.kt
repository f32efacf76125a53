package app.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar.GroupStructure

/**
 * A grouped list: each group is an optional head (when the head layout is not 0), its children and
 * getFooterCount() footers, in that order. Item types: 1 head, 2 footer, 3 child. Nothing shows
 * until ready is set.
 */
abstract class BaseRecyclerAdapter(val context: Context) : RecyclerView.Adapter<CachedViewHolder>() {
    var onItemActionListener: OnItemActionListener? = null
    var ready = false
    private val structures = ArrayList<GroupStructure>()

    abstract fun getHeadLayout(): Int
    abstract fun getChildLayout(): Int
    open fun getFooterLayout(): Int = 0
    abstract fun isHeadClickable(): Boolean
    abstract fun isChildClickable(): Boolean
    abstract fun getGroupCount(): Int
    abstract fun getChildCount(groupPosition: Int): Int
    abstract fun getFooterCount(): Int
    abstract fun bindHeadView(viewHolder: CachedViewHolder, groupPosition: Int)
    abstract fun bindFooterView(viewHolder: CachedViewHolder, groupPosition: Int)
    abstract fun bindChildView(viewHolder: CachedViewHolder, groupPosition: Int, childPosition: Int)

    private fun sizeOf(s: GroupStructure): Int =
        (if (s.hasHeader) 1 else 0) + s.childrenCount + (if (s.hasFooter) getFooterCount() else 0)

    override fun getItemCount(): Int {
        structures.clear()
        if (!ready) return 0
        var count = 0
        for (group in 0 until getGroupCount()) {
            val s = GroupStructure(getChildCount(group), getHeadLayout() != 0, getFooterCount() > 0)
            structures.add(s)
            count += sizeOf(s)
        }
        return count
    }

    /** The group that holds the item at position, or -1. */
    fun groupIndex(position: Int): Int {
        if (structures.isEmpty()) itemCount
        var start = 0
        structures.forEachIndexed { index, s ->
            start += sizeOf(s)
            if (position < start) return index
        }
        return -1
    }

    private fun groupStart(groupIndex: Int): Int {
        var start = 0
        for (i in 0 until groupIndex) start += sizeOf(structures[i])
        return start
    }

    /** The child index within the group of the item at position; -1 for a head or a footer. */
    fun positionOfChild(groupIndex: Int, position: Int): Int {
        if (groupIndex < 0) return -1
        val s = structures[groupIndex]
        val child = position - groupStart(groupIndex) - (if (s.hasHeader) 1 else 0)
        return if (child in 0 until s.childrenCount) child else -1
    }

    fun itemType(position: Int): Int {
        val group = groupIndex(position)
        if (group < 0) return 0
        val s = structures[group]
        val offset = position - groupStart(group)
        return when {
            s.hasHeader && offset == 0 -> 1
            positionOfChild(group, position) >= 0 -> 3
            else -> 2
        }
    }

    override fun getItemViewType(position: Int): Int = itemType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CachedViewHolder {
        val layout = when (viewType) {
            1 -> getHeadLayout()
            2 -> getFooterLayout()
            else -> getChildLayout()
        }
        return CachedViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: CachedViewHolder, position: Int) {
        val group = groupIndex(position)
        when (itemType(position)) {
            1 -> {
                bindHeadView(holder, group)
                holder.itemView.setOnClickListener(if (isHeadClickable()) ItemClickListener(this, holder, group, -1) else null)
            }
            2 -> bindFooterView(holder, group)
            else -> {
                val child = positionOfChild(group, position)
                bindChildView(holder, group, child)
                holder.itemView.setOnClickListener(if (isChildClickable()) ItemClickListener(this, holder, group, child) else null)
            }
        }
    }
}
