// Stands in for a shrunk name of the list-adapter library's BaseQuickAdapter: hands on to it.
// d(holder, item) is convert; a is the data list; i the child click ids; k picks each position's
// layout; d (the field) is the item click listener; h keeps the list the adapter is shown in; f is
// told when a new data list is set.
package com.chad.library.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import databinding.LayoutResolver

abstract class a_2<T, VH : BaseViewHolder>(data: List<T>) :
    BaseQuickAdapter<T, VH>(0, if (data is MutableList<T>) data else data.toMutableList()) {

    fun interface DataChangeListener {
        fun onDataChanged()
    }

    var k: LayoutResolver<T>? = null
    val i: LinkedHashSet<Int> get() = getChildClickViewIds()
    var f: DataChangeListener? = null
    var h: RecyclerView? = null

    var a: List<T>
        get() = data
        set(value) = setNewInstance(if (value is MutableList<T>) value else value.toMutableList())

    var d: OnItemClickListener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    abstract fun d(holder: VH, item: T)

    override fun convert(holder: VH, item: T) = d(holder, item)

    override fun getDefItemViewType(position: Int): Int =
        k?.resolveLayout(position, data) ?: super.getDefItemViewType(position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        k?.let { createBaseViewHolder(parent, it.layouts.get(viewType)) } ?: super.onCreateDefViewHolder(parent, viewType)
}
