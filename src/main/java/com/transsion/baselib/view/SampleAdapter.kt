/*
 * Binds a LiveData list into a RecyclerView with one layout, setting the item, up to two optional
 * view models and an optional click listener as data-binding variables by their ids. Any list
 * change triggers notifyDataSetChanged, and destroy removes that observer. Each holder is its own
 * LifecycleOwner whose state follows creation, attach and detach, and setLifecycleDestroyed moves
 * every created holder to DESTROYED.
 */
package com.transsion.baselib.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.transsion.baselib.interfaces.ItemViewClickListener
import java.util.Collections

@Keep
open class SampleAdapter<T : Any>(
    var lifecycleOwner: LifecycleOwner,
    var datas: LiveData<List<T>>,
    var layoutRes: Int,
    var brId: Int,
    var viewModelId: Int = 0,
    var viewModel: ViewModel? = null,
    var viewModelId2: Int = 0,
    var viewModel2: ViewModel? = null,
    var diff: DiffStrategy<T>? = null,
    var itemClickListener: ItemViewClickListener<T>? = null,
    var listenerId: Int = 0
) :
    RecyclerView.Adapter<SampleAdapter.BindingViewHolder>() {
    interface DiffStrategy<T>

    private var mLastList: List<T> = mutableListOf<T>().run { Collections.synchronizedList(this) }
    /**
     * Every holder created is kept here so setLifecycleDestroyed can reach it; this class never
     * removes entries.
     */
    val viewHolders: MutableList<BindingViewHolder> = ArrayList()

    init {
        datas.observe(lifecycleOwner, Observer {
            notifyDataSetChanged()
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutRes, parent, false
        )
        val holder = BindingViewHolder(binding.root)
        holder.dataBinding = binding
        // The binding starts with the holder as owner; onBindViewHolder then replaces it with the
        // adapter's lifecycleOwner.
        holder.dataBinding.setLifecycleOwner(holder)
        viewHolders.add(holder)
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED

        return holder
    }

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Needs a non-null list; with a null value getItemCount reports 0, so no position is
        // bound.
        holder.dataBinding.setVariable(brId, datas.value!![position])
        viewModel?.let {
            holder.dataBinding.setVariable(viewModelId, it)
        }
        viewModel2?.let {
            holder.dataBinding.setVariable(viewModelId2, it)
        }
        itemClickListener?.let {
            holder.dataBinding.setVariable(listenerId, it)
        }
        holder.dataBinding.setLifecycleOwner(lifecycleOwner)
        holder.dataBinding.executePendingBindings()
    }

    /**
     * Payloads are ignored: the base call forwards to the full bind above.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }

    fun destroy() {
        datas.removeObservers(lifecycleOwner)
    }

    override fun getItemCount(): Int {
        return datas.value?.size ?: 0
    }


    /**
     * Starts INITIALIZED and is set to CREATED by onCreateViewHolder.
     */
    class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view), LifecycleOwner {
        lateinit var dataBinding: ViewDataBinding
        var paused = false
        val lifecycleRegistry = LifecycleRegistry(this)

        init {
            lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        }

        /**
         * The first attach gives STARTED; an attach after a detach gives RESUMED, e.g. attach,
         * detach, attach gives STARTED, CREATED, RESUMED.
         */
        fun onAttached() {
            if (paused) {
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                paused = false
            } else {
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
            }
        }

        fun onDetached() {
            // Flags the holder so the next attach resumes it.
            paused = true
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }

        override val lifecycle: Lifecycle get() = lifecycleRegistry
    }

    /**
     * LiveData observers tied to a holder's lifecycle are removed once it reaches DESTROYED.
     */
    fun setLifecycleDestroyed() {
        viewHolders.forEach {
            it.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
