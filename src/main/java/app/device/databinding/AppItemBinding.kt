/*
 * Binds one row of an app notification list to a NotifyAppUIBean and an AppListViewModel, showing
 * the app icon, its label and a switch tied to the bean's enable LiveData. setVariable marks 0x2
 * for the view model or 0x4 for the bean, and a change in the observed enable LiveData marks 0x1
 * through p. executeBindings takes and clears these bits under a lock, with 0x8 meaning a full
 * refresh, and redraws only what they touch. Row clicks and switch toggles go to onItemClick and
 * onToggleChanged, which forward them to the view model.
 */
package app.device.databinding

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import app.binding.CompoundButtonBindings
import callback.ClickCallback
import callback.OnCheckedChangeListener
import com.transsion.module.device.R
import com.transsion.module.device.bean.NotifyAppUIBean
import com.transsion.module.device.view.widget.RoundImageView
import com.transsion.module.device.viewmodel.AppListViewModel
import androidx.core.graphics.drawable.toBitmap

/**
 * Four views are mapped from the root: slot 0 is the clickable container, 1 the icon, 2 the label
 * and 3 the switch.
 */
class AppItemBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<out Any?>
) :
    NotifyAppBinding(bindingComponent, view),
    ClickCallback.OnClickCallback,
    OnCheckedChangeListener.Listener {
    var mDirtyFlags: Long
    val mboundView0: FrameLayout
    val mboundView1: RoundImageView
    val mboundView2: TextView
    val mboundView3: Switch
    val mCallback2: OnCheckedChangeListener
    val mCallback1: ClickCallback

    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, null))

    /**
     * With no view model the click is dropped; the bean is passed as is, even when null.
     */
    override fun onItemClick(type: Int, view: View) {
        val vm = viewModel
        val data = appUi
        if (vm != null) {
            vm.onItemClick(data)
        }
    }

    /**
     * Forwards the switch, its new state and the bean; no state is changed here, so the view model
     * decides what the toggle does.
     */
    override fun onToggleChanged(type: Int, view: CompoundButton, value: Boolean) {
        val vm = viewModel
        val ui = appUi
        if (vm != null) {
            vm.onSwitchChange(view, value, ui)
        }
    }

    /**
     * Mask 0xd (enable change, bean or full) re-reads the enable LiveData, mask 0xc (bean or full)
     * also reloads the icon and label, and mask 0x8 attaches listeners. A change of the view model
     * alone (0x2) redraws nothing, since the callbacks read it when they fire.
     */
    override fun executeBindings() {
        var pkg: PackageInfo? = null
        var enableGet = false
        var repeatJavaLangBooleanEnableGetEnableGetJavaLangStringAppNameText = 0L
        synchronized(this) {
            repeatJavaLangBooleanEnableGetEnableGetJavaLangStringAppNameText =
                mDirtyFlags
            mDirtyFlags = 0
        }
        val ui = appUi
        if (0xdL and repeatJavaLangBooleanEnableGetEnableGetJavaLangStringAppNameText != 0L) {
            val enable = ui?.enable
            // Registers enable as observed field 0, so a later change in its value reaches p with
            // localFieldId 0.
            updateLiveDataRegistration(0, enable)
            // A null bean, LiveData or value gives false.
            enableGet = safeUnbox(enable?.value)
            if (0xcL and repeatJavaLangBooleanEnableGetEnableGetJavaLangStringAppNameText != 0L && ui != null) {
                pkg = ui.packageInfo
            }
        }
        if (0x8L and repeatJavaLangBooleanEnableGetEnableGetJavaLangStringAppNameText != 0L) {
            mboundView0.setOnClickListener(mCallback1)
            mboundView3.setOnCheckedChangeListener(mCallback2)
        }
        // The icon and label are only set when the bean has package info; otherwise these views
        // keep whatever they last showed.
        if (0xcL and repeatJavaLangBooleanEnableGetEnableGetJavaLangStringAppNameText != 0L && pkg != null) {
            // One fixed package name gets a bundled drawable instead of a package manager lookup.
            if (pkg!!.packageName == "xxx.others.application") {
                mboundView1.setImageResource(R.drawable.device_ic_push_msg_others)
            } else {
                // A package the package manager cannot find falls back to the default activity
                // icon rather than throwing.
                val applicationIcon = try {
                    mboundView1.context.packageManager.getApplicationIcon(pkg.packageName)
                } catch (e: PackageManager.NameNotFoundException) {
                    mboundView1.context.packageManager.defaultActivityIcon
                }
                mboundView1.setImageBitmap(applicationIcon.toBitmap())
            }
            // Without application info, the generic other-application string is used as the label.
            mboundView2.text = if (pkg.applicationInfo == null) {
                mboundView2.context.getString(R.string.device_other_application)
            } else {
                pkg.applicationInfo!!.loadLabel(
                    mboundView2.context.packageManager
                )
            }
        }
        if (0xdL and repeatJavaLangBooleanEnableGetEnableGetJavaLangStringAppNameText != 0L) {
            CompoundButtonBindings.setChecked(mboundView3, enableGet)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * Sets only the full-refresh bit 0x8, which masks 0xd, 0xc and 0x8 all include.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x8L }
        requestRebind()
    }

    override fun p(
        localFieldId: Int,
        fieldId: Int,
        obj: Any?
    ): Boolean {
        // Only field 0, the bean's enable LiveData, is observed; any other id reports no change.
        when (localFieldId) {
            0 -> {
                return onChangeAppUiEnable(obj as LiveData<Boolean?>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeAppUiEnable(
        appUiEnable: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        // fieldId 0 marks bit 0x1, so the next pass re-reads only the switch state; returning true
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    /**
     * Id 13 takes the view model and id 25 the bean; other ids return false and change nothing.
     */
    override fun setVariable(variable: Int, value: Any?): Boolean {
        var variableSet = true
        if (13 == variable) {
            viewModel = value as AppListViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            notifyPropertyChanged(13)
            requestRebind()
        } else if (25 == variable) {
            appUi = value as NotifyAppUIBean?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            notifyPropertyChanged(25)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    init {
        // This value is replaced by invalidateAll at the end of init.
        mDirtyFlags = -0x1
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as RoundImageView
        mboundView1.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as Switch
        mboundView3.tag = null
        // Storing this binding in the root's dataBinding tag lets the root view be mapped back to
        // it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // listeners
        mCallback1 = ClickCallback(this, 1)
        // The ids 1 and 2 reach the callbacks as their type argument, which both ignore.
        mCallback2 = OnCheckedChangeListener(this, 2)
        // This is called last, so the first bind finds every field set.
        invalidateAll()
    }
}
