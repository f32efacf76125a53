/*
 * Binds a LiveData list into a RecyclerView where each view type maps to one already inflated data
 * binding and the variable id that receives the item. Callers register each type with addType
 * before items of that type are created or bound, and getItemViewType (0 unless overridden) picks
 * the type per position. Any list change triggers a full notifyDataSetChanged, and each holder has
 * its own lifecycle, which attach and detach move and setLifecycleDestroyed ends.
 */
package com.transsion.baselib.view

import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.transsion.baselib.interfaces.ItemViewClickListener

@Keep
abstract class MultipleTypeAdapter<T : Any>(
    private val datas: LiveData<List<T>>,
    var lifecycleOwner: LifecycleOwner,
    var clickListenerId: Int = 0,
    var clickListener: ItemViewClickListener<T>? = null
) : RecyclerView.Adapter<SampleAdapter.BindingViewHolder>() {
    /**
     * Keyed by view type: first is the binding whose root becomes the item view, second is the
     * variable id for the item. A type that was not registered throws on create or bind.
     */
    val bindings = HashMap<Int, Pair<ViewDataBinding, Int>>()
    private val viewHolders = ArrayList<SampleAdapter.BindingViewHolder>()

    init {
        datas.observe(lifecycleOwner, Observer {
            notifyDataSetChanged()
        })
    }

    override fun onBindViewHolder(holder: SampleAdapter.BindingViewHolder, position: Int) {
        // The item, and the click listener under clickListenerId when one is set, are only set for
        // positions inside the current list size; pending bindings run either way.
        if (position < itemCount) {
            holder.dataBinding.setVariable(
                bindings[getItemViewType(position)]!!.second,
                datas.value?.get(position)
            )
            clickListener?.apply {
                holder.dataBinding.setVariable(this@MultipleTypeAdapter.clickListenerId, this)
            }
        }
        holder.dataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleAdapter.BindingViewHolder {
        return SampleAdapter.BindingViewHolder(bindings[viewType]!!.first.root).apply {
            viewHolders.add(this)
            dataBinding = bindings[viewType]!!.first
            dataBinding.setLifecycleOwner(this)
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    override fun onViewAttachedToWindow(holder: SampleAdapter.BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: SampleAdapter.BindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    fun addType(id: Int, binding: Pair<ViewDataBinding, Int>) {
        bindings[id] = binding
    }

    override fun getItemCount(): Int {
        return datas.value?.size ?: 0
    }

    fun setLifecycleDestroyed() {
        viewHolders.forEach {
            it.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
