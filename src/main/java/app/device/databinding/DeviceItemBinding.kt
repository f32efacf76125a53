/*
 * Binds one scanned-device row. The connection state decides which of the state icon, loading view
 * and status text are visible; the device client supplies the image, MAC text and name; and the
 * scan view model decides whether the card is hidden. All nine views are found through layout
 * tags, so no id table is passed. Setters raise bits 0x2 for the device client, 0x4 for the click
 * listener and 0x8 for the view model, the observed connect-state LiveData raises 0x1 through p,
 * and invalidateAll sets 0x10. Row clicks go through a ClickListener that reads the current client
 * and listener at click time.
 */
package app.device.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import callback.ClickListener
import com.transsion.module.device.bean.LifeHealthDeviceClient
import com.transsion.module.device.databanding.DataBandingAdapter
import com.transsion.module.device.view.adapter.ItemViewClickListener
import com.transsion.module.device.view.widget.LoadingImageView
import com.transsion.module.device.viewmodel.DeviceScanViewModel
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.widgetslib.view.OSLoadingView

class DeviceItemBinding : DeviceScanBinding, ClickListener.Listener {
    /**
     * All bits are set at first, so bindings are pending; the constructor's invalidateAll leaves
     * only 0x10.
     */
    var mDirtyFlags: Long = -1
    val mCallback24: ClickListener

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root, 9, null, null
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[1] as View, bindings[8] as FrameLayout, bindings[5] as ImageView, bindings[2] as LoadingImageView,
        bindings[6] as OSLoadingView, bindings[4] as TextView, bindings[7] as TextView, bindings[3] as TextView
    ) {
        deviceCard.setTag(null)
        itemContainer.setTag(null)
        stateIcon.setTag(null)
        loadingImage.setTag(null)
        loadingView.setTag(null)
        macText.setTag(null)
        statusText.setTag(null)
        nameText.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        root.setTag(R.id.dataBinding, this)
        mCallback24 = ClickListener(this, 1)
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
            // 0x10 lies in every mask used by executeBindings, so it re-evaluates every view and
            // installs the click listener.
            mDirtyFlags = 16
        }
        requestRebind()
    }

    override fun p(
        localFieldId: Int, fieldId: Int,
        `object`: Any?
    ): Boolean {
        // Only local field 0, the connect-state LiveData registered in executeBindings, is
        // observed.
        if (localFieldId != 0) {
            return false
        }
        // 0: 全部属性变化
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            mDeviceClient = `object` as LifeHealthDeviceClient?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(5)
            requestRebind()
        } else if (3 == variableId) {
            // Setting the click listener raises 0x4, which no mask in executeBindings includes;
            // the listener is read only when a click arrives.
            mItemClickListener = `object` as ItemViewClickListener<*>?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(3)
            requestRebind()
        } else if (39 == variableId) {
            mViewModel = `object` as DeviceScanViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(39)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onCallbackClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        // deviceClient
        val deviceClient = mDeviceClient
        // itemClickListener
        val itemClickListener = mItemClickListener as ItemViewClickListener<LifeHealthDeviceClient?>?
        if (itemClickListener != null) {
            // The client and listener are read when the click happens, so a row re-bound to
            // another client reports that client; without a listener the click is dropped.
            itemClickListener.onClick(callbackArg_0, deviceClient)
        }
    }

    override fun executeBindings() {
        var mDirtyFlags: Long = 0
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val deviceClient: LifeHealthDeviceClient? = mDeviceClient
        val viewModel: DeviceScanViewModel? = mViewModel
        var firstHealthDeviceClient: HealthDeviceClient? = null
        var connectState: ConnectState? = null
        var stateInit = false
        var stateConnectFail = false
        var loadingViewVisibility = 0
        var healthDeviceClient: HealthDeviceClient? = null
        var deviceName: String? = null
        // Mask 0x1b is 0x1|0x2|0x8|0x10; the inner mask 0x13 drops the view-model bit because the
        // connection state depends only on the client.
        if ((mDirtyFlags and 0x1bL) != 0L) {
            if ((mDirtyFlags and 0x13L) != 0L) {
                // read deviceClient.mLifeConnectState
                val lifeConnectState = deviceClient?.mLifeConnectState
                // Registering as local field 0 re-binds the row when the state LiveData emits;
                // with a null client, null is registered and connectState stays null.
                updateLiveDataRegistration(0, lifeConnectState)
                // read deviceClient.mLifeConnectState.getValue()
                connectState = lifeConnectState?.value
                stateInit = connectState == ConnectState.STATE_INIT
                stateConnectFail = connectState == ConnectState.STATE_CONNECT_FAIL
                val stateConnecting = connectState == ConnectState.STATE_CONNECTING
                if ((mDirtyFlags and 0x13L) != 0L) {
                    // 0x2000 marks a state other than INIT and 0x8000 a state other than
                    // CONNECT_FAIL; both gate checks further down.
                    mDirtyFlags = mDirtyFlags or (if (stateInit) 0x4000L else 0x2000L)
                }
                if ((mDirtyFlags and 0x13L) != 0L) {
                    mDirtyFlags = mDirtyFlags or (if (stateConnectFail) 0x10000L else 0x8000L)
                }
                if ((mDirtyFlags and 0x13L) != 0L) {
                    mDirtyFlags = mDirtyFlags or (if (stateConnecting) 1024L else 512L)
                }
                loadingViewVisibility = if (stateConnecting) View.VISIBLE else View.GONE
            }
            if ((mDirtyFlags and 0x1aL) != 0L) {
                // read deviceClient.mHealthDeviceClient
                healthDeviceClient = deviceClient?.mHealthDeviceClient
                // The name is read only when the client changed or everything was invalidated,
                // since the view-model bit alone cannot alter it.
                if ((mDirtyFlags and 0x12L) != 0L && healthDeviceClient != null) {
                    // read deviceClient.mHealthDeviceClient.getDeviceName()
                    deviceName = healthDeviceClient.getDeviceName()
                }
            }
        }
        var deviceCardVisibility = 0
        if ((mDirtyFlags and 0x1aL) != 0L) {
            // 当前设备是扫描列表中的第一个设备时隐藏
            var isFirstDevice = false
            if (viewModel != null) {
                val deviceList = viewModel.deviceList.value
                if (deviceList != null) {
                    firstHealthDeviceClient = deviceList.firstOrNull()?.mHealthDeviceClient
                }
                // Compares with ==. If deviceList is null and the client has no
                // mHealthDeviceClient, both sides are null and the card is hidden; a null view
                // model always leaves it visible. deviceList is read but not observed, so list
                // changes alone do not re-run this.
                isFirstDevice = firstHealthDeviceClient == healthDeviceClient
            }
            if ((mDirtyFlags and 0x1aL) != 0L) {
                mDirtyFlags = mDirtyFlags or (if (isFirstDevice) 256L else 128L)
            }
            deviceCardVisibility = if (isFirstDevice) View.GONE else View.VISIBLE
        }
        // stateIconShown ends up true for INIT or NOT_SUPPORT: the NOT_SUPPORT test needs 0x2000
        // (not INIT), and INIT sets it to true afterwards.
        var stateIconShown =
            (mDirtyFlags and 0x2000L) != 0L && connectState == ConnectState.STATE_NOT_SUPPORT
        val stateDisconnected =
            (mDirtyFlags and 0x8000L) != 0L && connectState == ConnectState.STATE_DISCONNECTED
        var statusTextShown = true
        var stateIconVisibility = 0
        var statusTextVisibility = 0
        // Example: CONNECTING gives icon GONE, loading VISIBLE and status GONE, while CONNECT_FAIL
        // gives icon GONE, loading GONE and status VISIBLE.
        if ((mDirtyFlags and 0x13L) != 0L) {
            if (stateInit) {
                stateIconShown = true
            }
            if (!stateConnectFail) {
                statusTextShown = stateDisconnected
            }
            if ((mDirtyFlags and 0x13L) != 0L) {
                mDirtyFlags = mDirtyFlags or (if (stateIconShown) 64L else 32L)
            }
            if ((mDirtyFlags and 0x13L) != 0L) {
                mDirtyFlags = mDirtyFlags or (if (statusTextShown) 4096L else 2048L)
            }
            stateIconVisibility = if (stateIconShown) View.VISIBLE else View.GONE
            statusTextVisibility = if (statusTextShown) View.VISIBLE else View.GONE
        }
        if ((mDirtyFlags and 0x1aL) != 0L) {
            deviceCard.setVisibility(deviceCardVisibility)
        }
        if ((mDirtyFlags and 0x10L) != 0L) {
            itemContainer.setOnClickListener(mCallback24)
        }
        if ((mDirtyFlags and 0x13L) != 0L) {
            stateIcon.setVisibility(stateIconVisibility)
            loadingView.setVisibility(loadingViewVisibility)
            statusText.setVisibility(statusTextVisibility)
        }
        if ((mDirtyFlags and 0x12L) != 0L) {
            DataBandingAdapter.setDeviceImage(loadingImage, healthDeviceClient)
            // The MAC text is updated only for a non-null device and otherwise keeps its previous
            // text, while the image and name still receive null.
            healthDeviceClient?.let { DataBandingAdapter.setScanDeviceMac(macText, it) }
            TextViewBindingAdapter.setText(nameText, deviceName)
        }
    }
}
