/*
 * Feature list for connected devices, built on MultipleTypeAdapter and fed by a LiveData list of
 * HistoryConnectDeviceEntity. Each item's type picks its layout: 1 for the dial row, 2 for the
 * common row and 3 for the unbinding row. onCreateViewHolder registers all three bindings before
 * handing off to the superclass, and onCutomBindViewHolder then sets type-specific variables and
 * visibility on the bound row.
 */
package com.transsion.module.device.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleCoroutineScope
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel
import app.device.databinding.AbstractDeviceConnectedItemBinding
import app.device.databinding.AbstractDialListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceConnectedListFeatureAdapter constructor(
    mContext: FragmentActivity,
    mConnectedListViewModel: DeviceConnectedListViewModel,
    owner: LifecycleCoroutineScope,
    isEditable: Boolean,
    data: MutableLiveData<List<HistoryConnectDeviceEntity>>,
    lifecycleOwner: LifecycleOwner,
    mClickListener: ItemViewClickListener<HistoryConnectDeviceEntity>
): MultipleTypeAdapter<HistoryConnectDeviceEntity>(data, lifecycleOwner, 3, mClickListener) {

    internal val mContext: Context = mContext
    internal val viewModel = mConnectedListViewModel
    internal val isEditable = isEditable
    internal val data = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SampleAdapter.BindingViewHolder {
        // Each layout is paired with the variable id that the superclass binding uses for that
        // type, and all three are inflated again on every call, whatever viewType is requested.
        addType(1, DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.device_item_feature_device_dial, parent, false) to 6)
        addType(3, DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.device_item_feature_device_untying, parent, false) to 38)
        addType(2, DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.device_item_feature_device_common, parent, false) to 8)
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // A null list or a null element falls back to type 2, but a position past the end of the
        // list still throws.
        return data.value?.get(position)?.type ?: 2
    }

    override fun onCutomBindViewHolder(dataBinding: ViewDataBinding, item: HistoryConnectDeviceEntity?) {
        val deviceEntity = item as HistoryConnectDeviceEntity?
        deviceEntity?.apply {
            if(type == 2) {
                // Type-2 rows get the view model as variable 39 and the click listener as variable
                // 3.
                dataBinding.setVariable(39, viewModel)
                dataBinding.setVariable(3, clickListener)
                if(this is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
                    val binding = dataBinding as AbstractDeviceConnectedItemBinding
                    // When bit 0x20 of viewState is clear the loading view is hidden, and when it
                    // is set the view keeps its current visibility.
                    if(viewState and 0x20 > 0) {

                    }else {
                        binding.loadingView.visibility = View.GONE
                    }
                }
            }
            if(type == 1 && this is HistoryConnectDeviceEntity.HistoryConnectDeviceDialEntity){
                LogUtil.logInfo("DeviceConnectedListFeatureAdapter, refresh dials")
                val dataBinding2 = dataBinding as AbstractDialListBinding
                // The dial preview list is shown only when isShowPreviewDials returns true.
                val shouldShowDials = mHealthDeviceClient.isShowPreviewDials()
                val recyclerView = dataBinding2.recyclerView
                if(!shouldShowDials){
                    recyclerView.visibility = View.GONE
                } else{
                    recyclerView.visibility = View.VISIBLE
                }

                // Dials are loaded on Dispatchers.Default in a new scope created on each bind,
                // apart from any lifecycle.
                CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
                    loadDialList(dataBinding2, this@apply)
                }
            }
        }
    }
}
