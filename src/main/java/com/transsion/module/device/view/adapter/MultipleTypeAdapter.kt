/*
 * RecyclerView adapter that binds items from LiveData to data-binding layouts registered per view
 * type. Each type maps to one ViewDataBinding plus the variable id that receives the item;
 * creation wraps that binding's root, and binding sets the item, the optional click listener, then
 * the subclass hook. Each holder serves as its own LifecycleOwner and moves between CREATED,
 * STARTED or RESUMED and finally DESTROYED as views attach, detach and setLifecycleDestroyed is
 * called. Types must be added before a view of that type is created.
 */
package com.transsion.module.device.view.adapter

import android.util.Log
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.transsion.module.device.view.adapter.SampleAdapter.BindingViewHolder
import java.util.ConcurrentModificationException

@Keep
abstract class MultipleTypeAdapter<T>(
    private val datas: MutableLiveData<List<T>>,
    var lifecycleOwner: LifecycleOwner,
    var clickListenerId: Int = 0,
    var clickListener: ItemViewClickListener<T>? = null
) : RecyclerView.Adapter<BindingViewHolder>() {

    // 记录ViewHolderType与(ViewDataBinding, 数据变量Id)关联的Map
    val bindings: HashMap<Int, Pair<ViewDataBinding, Int>> = HashMap()
    /**
     * Every created holder is kept here so setLifecycleDestroyed can reach them all.
     */
    private val viewHolders = mutableListOf<BindingViewHolder>()

    /**
     * LiveData.observe must run on the main thread, so the adapter has to be built there; updates
     * stop once lifecycleOwner is destroyed.
     */
    init {
        // 数据变化时刷新列表
        datas.observe(lifecycleOwner) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (position < itemCount) {
            // The value of getItemViewType for this position must have been registered with
            // addType, or the lookup throws.
            holder.dataBinding.setVariable(
                bindings[getItemViewType(position)]!!.second, datas.value?.get(position)
            )
            // 绑定click事件
            if (clickListener != null) {
                holder.dataBinding.setVariable(clickListenerId, clickListener)
            }
            onCutomBindViewHolder(holder.dataBinding, datas.value?.get(position))
        }
        // Runs the bindings now so the row shows the new data in this layout pass, not on the next
        // frame.
        holder.dataBinding.executePendingBindings()
    }

    open fun onCutomBindViewHolder(dataBinding: ViewDataBinding, bean: T?) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // 为当前行选择创建行的Id，根据ViewType加载不同的行
        val binding = bindings[viewType]!!
        // 这里是进行初始化
        val viewHolder =
            BindingViewHolder(binding.first.root)
        viewHolders.add(viewHolder)

        viewHolder.dataBinding = binding.first
        // 给viewHolder的binding设置viewHolder作为LifecycleOwner
        viewHolder.dataBinding.setLifecycleOwner(viewHolder)
        // 让viewHolder的LifeCycle至少可以是created
        viewHolder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        return viewHolder
    }


    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Set on detach, so the first attach moves the holder to STARTED, and after a detach the
        // next attach moves it to RESUMED.
        val resume = holder.needsResume
        if (resume) {
            //恢复时，切换到RESUMED
            holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            holder.needsResume = false
        } else {
            //viewHolder的LifeCycle切换到STARTED
            holder.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.needsResume = true
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun addType(viewHolderType: Int, binding: Pair<ViewDataBinding, Int>) {
        bindings[viewHolderType] = binding
    }

    override fun getItemCount(): Int {
        return try {
            // A ConcurrentModificationException from reading the list is caught and reported as
            // zero rows.
            datas.value?.size ?: 0
        } catch (e: ConcurrentModificationException) {
            Log.e(
                "MultipleTypeAdapter",
                "getItemCount: ConcurrentModificationException=${e.message}"
            )
            0
        }
    }

    /**
     * Tell the holders the view is in the destroyed state
     */
    fun setLifecycleDestroyed() {
        // Moving to DESTROYED lets LiveData drop the observers that the bindings added for each
        // holder.
        viewHolders.forEach {
            it.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
