/*
 * Binds a layout holding a toolbar, a hint text and a RecyclerView to an AppListViewModel, and
 * installs a list adapter whenever the view model is set or the whole binding is invalidated.
 * Construction maps the tagged and id-registered views into a four-slot array, clears their tags
 * and calls invalidateAll. setVariable or setViewModel then raise dirty bits, which
 * executeBindings consumes under a lock. Bit 0x1 marks a new view model and 0x2 a full
 * invalidation; no fields are observed, so nothing else causes a rebind.
 */
package app.device.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.transsion.module.device.R
import com.transsion.module.device.view.adapter.SampleAdapter
import com.transsion.module.device.viewmodel.AppListViewModel

class AppListBinding2 : AppListBinding {
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass clears
     * it; the constructor's invalidateAll then narrows it to 0x2.
     */
    var mDirtyFlags: Long = -1

    val recyclerView: RecyclerView

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 4, null, sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[3] as TextView, bindings[2] as Toolbar
    ) {
        (bindings[0] as LinearLayout).setTag(null)
        recyclerView = bindings[1] as RecyclerView
        recyclerView.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun p(
        localFieldId: Int, fieldId: Int,
        `object`: Any?
    ): Boolean {
        // No observable fields are registered here, so changes reported by observed objects never
        // mark this binding dirty.
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        // Only variable id 13 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (13 == variableId) {
            setViewModel(`object` as AppListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: AppListViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlags: Long = 0
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val viewModel: AppListViewModel? = mViewModel
        // Mask 3 covers both the view-model bit and the invalidation bit, so either one builds a
        // fresh adapter; for example, flags 0x1 after setViewModel give 0x1 and 3 = 1.
        if ((mDirtyFlags and 3L) != 0L) {
            // 以RecyclerView所在的LifecycleOwner创建应用列表适配器
            val recyclerView = this.recyclerView
            val context: Context = recyclerView.getContext()
            // The view's context must implement LifecycleOwner, otherwise this cast throws
            // ClassCastException.
            val owner = context as LifecycleOwner
            recyclerView.setAdapter(
                SampleAdapter<Any?>(
                    owner,
                    viewModel!!.mNotifyAppList as MutableLiveData<List<Any?>>,
                    R.layout.device_item_app_mes,
                    25,
                    13,
                    viewModel
                )
            )
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Slots 2 and 3 of the binding array come from these ids; slots 0 and 1 are the tagged
         * root layout and the RecyclerView.
         */
        init {
            sViewsWithIds.put(R.id.toolbar, 2)
            sViewsWithIds.put(R.id.device_app_mes_hint, 3)
        }
    }
}
