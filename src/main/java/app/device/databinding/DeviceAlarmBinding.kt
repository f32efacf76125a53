/*
 * Binds an alarm-list layout to an AlarmViewModel: the secondary constructor maps the root's views
 * into a six-slot array, and setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then consumes those bits under the lock and installs a SampleAdapter fed by the
 * view model's alarm list LiveData.
 */
package app.device.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.transsion.module.device.R
import com.transsion.module.device.view.adapter.SampleAdapter
import com.transsion.module.device.viewmodel.AlarmViewModel

class DeviceAlarmBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AlarmEditBindingBase(
    bindingComponent,
    root,
    bindings[5] as TextView,
    bindings[3] as TextView,
    bindings[4] as ImageView,
    bindings[2] as Toolbar
) {
    /**
     * Bit 1 marks a view-model change and bit 2 a full invalidation; init's invalidateAll replaces
     * the all-set start value with 2.
     */
    var dirtyFlags: Long = -1L
    val alarmRecyclerView: RecyclerView

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_INDEX_MAP)
    )

    init {
        (bindings[0] as FrameLayout).setTag(null)
        alarmRecyclerView = bindings[1] as RecyclerView
        alarmRecyclerView.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 12 is used by this layout; any other id returns false.
        if (12 == variableId) {
            setViewModel(variable as AlarmViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: AlarmViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var aLong = 0L
        synchronized(this) {
            aLong = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Mask 3 covers both bits, so either event builds a new adapter; the view model must be
        // set before this pass, since it is unwrapped with !!, and the RecyclerView's context must
        // be a LifecycleOwner.
        if ((aLong and 3L) != 0L) {
            val lifecycleOwner = alarmRecyclerView.context as LifecycleOwner
            val alarmLiveData = viewModel!!.alarmListLiveData
            alarmRecyclerView.adapter =
                SampleAdapter(lifecycleOwner, alarmLiveData, R.layout.device_item_alarm, 1, 12, viewModel)
        }
    }

    companion object {
        /**
         * key = ID,value = index
         */
        @JvmField
        val VIEW_INDEX_MAP: SparseIntArray = SparseIntArray().apply {
            put(R.id.toolbar, 2)
            put(R.id.iv_device_alarm_count, 3)
            put(R.id.iv_device_no_alarm, 4)
            put(R.id.cv_add, 5)
        }
    }
}
