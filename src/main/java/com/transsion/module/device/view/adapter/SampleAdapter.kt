/*
 * Generic data-binding RecyclerView adapter that inflates one layout for every row and binds each
 * element of a LiveData list to variable brId, with optional view models and a click listener.
 * Observing datas makes every emitted list trigger a full notifyDataSetChanged, and destroy
 * removes that observer. Each BindingViewHolder is its own LifecycleOwner. Its state moves between
 * CREATED, STARTED and RESUMED as its view attaches and detaches, and every holder created is kept
 * in viewHolders so that setLifecycleDestroyed can end them all.
 */
package com.transsion.module.device.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.transsion.common.utils.LogUtil

@Keep
open class SampleAdapter<T>(
    var lifecycleOwner: LifecycleOwner,
    var datas: MutableLiveData<List<T>>,
    var layoutRes: Int,
    var brId: Int,
    var viewModelId: Int = 0,
    var viewModel: ViewModel? = null,
    var viewModelId2: Int = 0,
    var viewModel2: ViewModel? = null,
    var diff: ItemDiffer<T>? = null,
    var itemClickListener: ItemViewClickListener<T>? = null,
    var listenerId: Int = 0
) : RecyclerView.Adapter<SampleAdapter.BindingViewHolder>() {

    val viewHolders: MutableList<BindingViewHolder> = mutableListOf()

    init {
        // Under LiveData rules the observer runs only while lifecycleOwner is at least STARTED.
        datas.observe(lifecycleOwner) {
            LogUtil.logVerbose("AlarmViewModel, 5. size = ${it.size}")
            notifyDataSetChanged()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutRes,
            parent,
            false
        )
        val bindingViewHolder = BindingViewHolder(binding.root).also {
            it.dataBinding = binding
            // The holder is the binding's lifecycle owner only until onBindViewHolder replaces it
            // with the adapter's lifecycleOwner.
            it.dataBinding.lifecycleOwner = it
            // Holders are never removed from this list, so it grows with each holder created.
            viewHolders.add(it)
        }
        bindingViewHolder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        return bindingViewHolder
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        with(holder) {
            // A holder that was detached earlier comes back RESUMED, while a first attach only
            // reaches STARTED.
            if (needsResume) {
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                needsResume = false
            } else {
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Flags the holder so that its next attach moves it to RESUMED.
        holder.needsResume = true
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Requires datas.value to be non-null, since getItemCount reports 0 rows when it is null.
        holder.dataBinding.setVariable(brId, datas.value!![position])
        if (viewModel != null) {
            holder.dataBinding.setVariable(viewModelId, viewModel)
        }
        if (viewModel2 != null) {
            holder.dataBinding.setVariable(viewModelId2, viewModel2)
        }
        if (itemClickListener != null) {
            holder.dataBinding.setVariable(listenerId, itemClickListener)
        }
        holder.dataBinding.lifecycleOwner = lifecycleOwner
        // Applies the new variables now rather than on the next frame, so the row is correct
        // before it is drawn.
        holder.dataBinding.executePendingBindings()
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored because the superclass call rebinds the whole row through the
        // two-argument onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads)
    }

    fun destroy() {
        datas.removeObservers(lifecycleOwner)
    }

    override fun getItemCount(): Int {
        return datas.value?.size ?: 0
    }

    interface ItemDiffer<T>

    class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view), LifecycleOwner {

        var needsResume = false
        lateinit var dataBinding: ViewDataBinding
        val lifecycleRegistry = LifecycleRegistry(this)

        init {
            lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        }

        override val lifecycle: Lifecycle
            get() = lifecycleRegistry
    }

    /**
     * Moves every holder ever created to DESTROYED, which ends any observers registered against
     * those holders.
     */
    fun setLifecycleDestroyed() {
        viewHolders.forEach {
            it.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
