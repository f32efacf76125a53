/*
 * Binds a map tip banner and a weak-GPS label to a MapViewModel. Three LiveData values drive the
 * views: tips sets the banner text, showTips shows or removes the banner container, and
 * showGpsWeak shows or removes the title view. Each LiveData is registered under a local field id.
 * When one changes, onFieldChange maps its id to a dirty bit, and the next executeBindings
 * re-reads only the values whose bits are set. A tap on the title view goes through ClickListener
 * to onItemClick, which runs the view model's tipsAction.
 */
package sport.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.TextViewBindings
import com.transsion.common.view.adapter.BindAdapter
import com.transsion.module.sport.R
import com.transsion.module.sport.viewmodel.MapViewModel
import listeners2.ClickListener

class MapTipBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : MapBinding(bindingComponent, root, bindings[2] as TextView), ClickListener.ClickCallback {

    /**
     * Bits: 0x1 tips, 0x2 showTips, 0x4 showGpsWeak, 0x8 view model replaced, 0x10 full rebind.
     * Bits 0x20 to 0x100 only record which branch a Boolean took.
     */
    var dirtyFlags: Long = -1L

    val container: RelativeLayout
    val titleView2: TextView
    val clickListener: ClickListener

    constructor(root: View, bindingComponent: DataBindingComponent?): this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 3, null, null)
    )

    init {
        container = bindings[0] as RelativeLayout
        container.tag = null
        titleView2 = bindings[1] as TextView
        titleView2.tag = null
        titleView.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Callback id 1 is the only one created here, and onItemClick does not read the position
        // it gets.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun onItemClick(position: Int, view: View?) {
        // If there is no view model or no tipsAction, the tap does nothing.
        mapViewModel?.tipsAction.let {
            it?.invoke()
        }
    }


    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val mapViewModel = this.mapViewModel
        var tipsVisible = 0
        var tips: String? = null
        var titleViewVisibility = 0
        // 31 covers all five input bits. Each inner mask adds 0x8 and 0x10 to its own LiveData
        // bit, for example 25 = 0x10 + 0x8 + 0x1, so a new view model or a full rebind re-reads
        // every value and re-registers its observer.
        if (dirtyFlags and 31L != 0L) {

            if (dirtyFlags and 25L != 0L) {
                val tipsData = mapViewModel?.tips
                // Registering under id 0 replaces the observer on whatever LiveData was there
                // before, so an old view model stops feeding this binding. onFieldChange turns a
                // change on id 0 back into bit 0x1.
                updateLiveDataRegistration(0, tipsData)
                tips = tipsData?.value
            }

            if (dirtyFlags and 26L != 0L) {
                val showTips = mapViewModel?.showTips
                updateLiveDataRegistration(1, showTips)
                // A null view model or a null value unboxes to false, which removes the banner
                // with GONE.
                val showTips1 = safeUnbox(showTips?.value as Boolean?)
                if (dirtyFlags and 26L != 0L) {
                    dirtyFlags = if (showTips1) {
                        dirtyFlags and 256L.inv() or 256L
                    } else {
                        dirtyFlags and 128L.inv() or 128L
                    }
                }
                tipsVisible = if (showTips1) View.VISIBLE else View.GONE
            }

            if (dirtyFlags and 28L != 0L) {
                val showGpsWeak = mapViewModel?.showGpsWeak
                updateLiveDataRegistration(2, showGpsWeak)
                val showGpsWeak1 = safeUnbox(showGpsWeak?.value)
                if (dirtyFlags and 28L != 0L) {
                    dirtyFlags = if (showGpsWeak1) {
                        dirtyFlags and 64L.inv() or 64L
                    } else {
                        dirtyFlags and 32L.inv() or 32L
                    }
                }
                titleViewVisibility = if (showGpsWeak1) View.VISIBLE else View.GONE
            }
        }
        if (dirtyFlags and 26L != 0L) {
            container.visibility = tipsVisible
        }
        if (dirtyFlags and 25L != 0L) {
            TextViewBindings.setText(titleView2, tips)
        }
        // 16 is the full-rebind bit alone, so the click listener and the rounded background are
        // set only after invalidateAll, not on each LiveData change.
        if (dirtyFlags and 16L != 0L) {
            titleView.setOnClickListener(clickListener)
            val color_fff_363636 = getColorFromResource(titleView, R.color.sport_color_fff_363636)
            BindAdapter.setRoundedBackground(
                titleView, titleView.resources.getDimension(R.dimen.margin_33px),
                titleView.resources.getDimension(R.dimen.margin_33px), color_fff_363636
            )
        }
        if (dirtyFlags and 28L != 0L) {
            titleView.visibility = titleViewVisibility
        }

    }

    /**
     * The ids match the registrations in executeBindings: 0 tips, 1 showTips, 2 showGpsWeak. An
     * unknown id returns false, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, ref: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeMapViewModelTips(ref as MutableLiveData<String?>?, fieldId)
            }
            1 -> {
                return onChangeMapViewModelShowTips(ref as LiveData<Boolean?>?, fieldId)
            }
            2 -> {
                return onChangeMapViewModelShowGpsWeak(ref as MutableLiveData<Boolean?>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, a change of the LiveData value, sets the tips bit; any other field id is
     * ignored.
     */
    private fun onChangeMapViewModelTips(ref: MutableLiveData<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeMapViewModelShowTips(ref: LiveData<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeMapViewModelShowGpsWeak(ref: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) return true else false

        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Id 22 is the view model variable. Setting it marks 0x8, which masks 25, 26 and 28 all
     * include, so every LiveData is re-read and re-registered on the next pass.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            22 -> {
                mapViewModel = value as MapViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                notifyPropertyChanged(22)
                requestRebind()
                return true
            }
            else -> return false
        }
    }

    override fun setMapViewModel(mapViewModel: MapViewModel?) {
        this.mapViewModel = mapViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }
}
