/*
 * Fills the device row from a HealthDeviceClient and a DeviceConnectedListViewModel, driven by a
 * bit set of pending changes. The two setters and the three LiveData change handlers each OR their
 * own bit into mDirtyFlags, and m() sets bit 0x40, which every view-writing mask includes. e()
 * takes and clears the bits under the lock and derives each value only when a bit feeding it is
 * set. It then writes only the views whose mask matches. Client bits drive the name, visibilities,
 * transition names and adapter-drawn images; view-model bits drive the two texts and the content
 * visibility.
 */
package app.device.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.module.device.R;
import com.transsion.module.device.bean.HistoryConnectDeviceEntity;
import com.transsion.module.device.databanding.DataBandingAdapter;
import com.transsion.module.device.view.widget.LoadingImageView;
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel;
import com.transsion.spi.devicemanager.device.ConnectState;
import com.transsion.spi.devicemanager.device.HealthDeviceClient;

import java.util.Locale;

public final class DeviceConnectedListBindingImpl extends DeviceConnectedListBinding {

    /**
     * Assigns slots 12 to 15 by view id. The constructor also reads slots 0 to 11, which this map
     * does not name.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_service_expiration, 12);
        sViewsWithIds.put(R.id.iv_cancel, 13);
        sViewsWithIds.put(R.id.rl_content_container, 14);
        sViewsWithIds.put(R.id.device_rv_history_connected_device, 15);
    }

    /**
     * Bits 0x1, 0x2 and 0x4 are the featureHint, aiFeatureEnabled and aiTextTip LiveData; 0x8 is
     * deviceClient, 0x20 is viewModel and 0x40 is a full rebind. Bits from 0x80 up are set only
     * inside e(), to record which branch a value took. The -1 start holds every bit until m()
     * narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;

    public DeviceConnectedListBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private DeviceConnectedListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order must follow the superclass parameters, so contentLayout is slot 9 and
        // startLayout is slot 0, the root; a wrong index binds the wrong view.
        super(bindingComponent, root, (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[12], (ImageView) bindings[7], (ConstraintLayout) bindings[2],
                (ImageView) bindings[5], (LoadingImageView) bindings[3], (LinearLayout) bindings[6],
                (RecyclerView) bindings[15], (TextView) bindings[8], (TextView) bindings[4],
                (ImageView) bindings[13], (TextView) bindings[10], (TextView) bindings[1],
                (View) bindings[11]);
        // Clears the tags of the twelve views from slots 0 to 11; the views from slots 12 to 15
        // are left untouched.
        contentLayout.setTag(null);
        startLayout.setTag(null);
        startArrow.setTag(null);
        headerLayout.setTag(null);
        statusIcon.setTag(null);
        deviceImage.setTag(null);
        batteryContainer.setTag(null);
        batteryText.setTag(null);
        deviceNameView.setTag(null);
        stateText.setTag(null);
        batteryLevelText.setTag(null);
        divider.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x40. That bit alone
            // still reaches every view write in e().
            mDirtyFlags = 64L;
        }
        r();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            // Any pending bit counts, so this stays true until e() clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 39 go through the setters so that the dirty bit and the notification both
        // happen. Id 9 is accepted but its value is not stored.
        if (4 == variableId) {
            setDeviceClient((HealthDeviceClient) variable);
        }
        else if (9 == variableId) {
            // the layout binds nothing to this variable, so its value is only type-checked
            HistoryConnectDeviceEntity.HistoryConnectDeviceHeadEntity headEntity =
                    (HistoryConnectDeviceEntity.HistoryConnectDeviceHeadEntity) variable;
        }
        else if (39 == variableId) {
            setViewModel((DeviceConnectedListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable DeviceConnectedListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in masks 0x61, 0x62 and 0x64, so a new view model refreshes both texts
            // and the content visibility on the next e().
            mDirtyFlags |= 32L;
        }
        // 39 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(39);
        r();
    }

    @Override
    public final void setDeviceClient(@androidx.annotation.Nullable HealthDeviceClient deviceClient) {
        this.deviceClient = deviceClient;
        synchronized (this) {
            // Bit 0x8 is in mask 0x48, which gates every client-driven view write.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // localFieldId 0, 1 and 2 match the first argument given to x() for featureHint,
        // aiFeatureEnabled and aiTextTip in e().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeatureHint((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAiFeatureEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAiTextTip((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeatureHint(MutableLiveData<String> ViewModelFeatureHint, int fieldId) {
        // Only fieldId 0 marks the hint dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAiFeatureEnabled(MutableLiveData<Boolean> ViewModelAiFeatureEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAiTextTip(MutableLiveData<String> ViewModelAiTextTip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // Copying and zeroing under the lock means changes arriving during this pass set fresh
        // bits for the next call instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HealthDeviceClient deviceClient = this.deviceClient;
        DeviceConnectedListViewModel viewModel = this.viewModel;
        // Layout direction is read only when bit 0x40 is set, so a new client or view model alone
        // never re-mirrors the icons.
        long localeFlags = 0x40L & dirtyFlags;
        boolean connected = true;
        int mirrorScale;
        if (localeFlags != 0L) {
            boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
            if (localeFlags != 0L) {
                dirtyFlags |= rtl ? 0x1000L : 0x800L;
            }
            // icons are mirrored horizontally in right-to-left locales
            mirrorScale = rtl ? -1 : 1;
        } else {
            // This 0 is never applied, because the scale is written only under the same 0x40 bit.
            mirrorScale = 0;
        }
        // 0x48 covers a full rebind or a new client. For example, setDeviceClient alone leaves
        // 0x8, so this branch runs while the view-model section below is skipped, since 0x8 & 0x67
        // is 0.
        long clientFlags = 0x48L & dirtyFlags;
        boolean hasClient;
        String batteryTextTransition;
        String deviceNameTransition;
        String deviceStateTransition;
        String batteryContainerTransition;
        String batteryViewTransition;
        String deviceIconTransition;
        String deviceName;
        int batteryVisibility;
        if (clientFlags != 0L) {
            ConnectState connectState;
            String mac;
            // With no client, name, state and mac are all null, so the transition names are built
            // from a null mac and the device counts as disconnected.
            if (deviceClient != null) {
                deviceName = deviceClient.getDeviceName();
                connectState = deviceClient.getMConnectState();
                mac = deviceClient.getMac();
            } else {
                deviceName = null;
                connectState = null;
                mac = null;
            }
            hasClient = deviceClient != null;
            if (clientFlags != 0L) {
                dirtyFlags |= hasClient ? 0x100L : 0x80L;
            }
            // Any state other than STATE_CONNECTED, including null, makes connected false, which
            // sets batteryVisibility to GONE.
            if (connectState != ConnectState.STATE_CONNECTED) {
                connected = false;
            }
            batteryTextTransition = unnamed.TransitionNames.of("transition_device_battery_text", mac);
            deviceNameTransition = unnamed.TransitionNames.of("transition_device_name", mac);
            deviceStateTransition = unnamed.TransitionNames.of("transition_device_state", mac);
            batteryContainerTransition = unnamed.TransitionNames.of("transition_device_battery_container", mac);
            batteryViewTransition = unnamed.TransitionNames.of("transition_device_battery_view", mac);
            deviceIconTransition = unnamed.TransitionNames.of("transition_device_icon", mac);
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= connected ? 0x10000L : 0x8000L;
            }
            batteryVisibility = connected ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written, because the client views are updated only under
            // the same 0x48 mask.
            batteryVisibility = 0;
            hasClient = false;
            batteryTextTransition = null;
            batteryViewTransition = null;
            deviceNameTransition = null;
            deviceStateTransition = null;
            deviceIconTransition = null;
            deviceName = null;
            batteryContainerTransition = null;
        }
        int contentVisibility;
        String featureHint;
        String aiTextTip;
        // 0x67 is 0x40, 0x20 and the three LiveData bits. Each inner mask adds one LiveData bit,
        // so an aiTextTip change (0x4) recomputes only aiTextTip, since 0x4 misses 0x61 and 0x62.
        if ((dirtyFlags & 0x67L) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                MutableLiveData<String> viewModelFeatureHint;
                if (viewModel != null) {
                    viewModelFeatureHint = viewModel.featureHint;
                } else {
                    viewModelFeatureHint = null;
                }
                // Slot 0 here is the localFieldId that p() routes to onChangeViewModelFeatureHint.
                x(0, viewModelFeatureHint);
                if (viewModelFeatureHint != null) {
                    featureHint = viewModelFeatureHint.getValue();
                } else {
                    featureHint = null;
                }
            } else {
                featureHint = null;
            }
            long aiEnabledFlags = dirtyFlags & 0x62L;
            if (aiEnabledFlags != 0L) {
                MutableLiveData<Boolean> viewModelAiFeatureEnabled;
                if (viewModel != null) {
                    viewModelAiFeatureEnabled = viewModel.aiFeatureEnabled;
                } else {
                    viewModelAiFeatureEnabled = null;
                }
                x(1, viewModelAiFeatureEnabled);
                boolean aiFeatureEnabled = safeUnbox(
                        viewModelAiFeatureEnabled != null ? viewModelAiFeatureEnabled.getValue() : null);
                if (aiEnabledFlags != 0L) {
                    dirtyFlags |= aiFeatureEnabled ? 0x400L : 0x200L;
                }
                // For example, aiFeatureEnabled holding true gives VISIBLE to both contentLayout
                // and divider, while false gives GONE to both.
                contentVisibility = aiFeatureEnabled ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                MutableLiveData<String> viewModelAiTextTip;
                if (viewModel != null) {
                    viewModelAiTextTip = viewModel.aiTextTip;
                } else {
                    viewModelAiTextTip = null;
                }
                x(2, viewModelAiTextTip);
                if (viewModelAiTextTip != null) {
                    aiTextTip = viewModelAiTextTip.getValue();
                } else {
                    aiTextTip = null;
                }
            } else {
                aiTextTip = null;
            }
        } else {
            contentVisibility = 0;
            aiTextTip = null;
            featureHint = null;
        }
        boolean showHeader;
        // Bit 0x100 is set earlier in this pass only when the client branch ran with a non-null
        // client, so the state is read again only in that case.
        if ((dirtyFlags & 0x100L) != 0L) {
            ConnectState connectState;
            if (deviceClient != null) {
                connectState = deviceClient.getMConnectState();
            } else {
                connectState = null;
            }
            showHeader = connectState == ConnectState.STATE_CONNECTED;
        } else {
            showHeader = false;
        }
        long headerFlags = dirtyFlags & 0x48L;
        int headerVisibility;
        // Example: a non-null client in STATE_CONNECTED gives VISIBLE. A null client, or any other
        // state, leaves showHeader false and the header GONE.
        if (headerFlags != 0L) {
            if (!hasClient) {
                showHeader = false;
            }
            if (headerFlags != 0L) {
                dirtyFlags |= showHeader ? 0x4000L : 0x2000L;
            }
            headerVisibility = showHeader ? View.VISIBLE : View.GONE;
        } else {
            headerVisibility = 0;
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
            this.divider.setVisibility(contentVisibility);
        }
        // setScaleX needs API 11. The -1 or 1 from the locale check is applied to startArrow and
        // statusIcon together.
        if ((dirtyFlags & 0x40L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            float scale = mirrorScale;
            this.startArrow.setScaleX(scale);
            this.statusIcon.setScaleX(scale);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            // setTransitionName exists from API 21, so older builds skip only the names; the
            // header, images, battery and name below still update.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.startArrow.setTransitionName(batteryViewTransition);
                this.statusIcon.setTransitionName(deviceStateTransition);
                this.deviceImage.setTransitionName(deviceIconTransition);
                this.batteryContainer.setTransitionName(batteryContainerTransition);
                this.batteryText.setTransitionName(batteryTextTransition);
                this.deviceNameView.setTransitionName(deviceNameTransition);
            }
            this.headerLayout.setVisibility(headerVisibility);
            // These adapter calls receive the client as it is, null included.
            DataBandingAdapter.setDeviceStateBackground(this.statusIcon, deviceClient);
            DataBandingAdapter.setDeviceStateImage(this.statusIcon, deviceClient);
            DataBandingAdapter.setDeviceImage(this.deviceImage, deviceClient);
            DataBandingAdapter.setLoadingImageRect(this.deviceImage, deviceClient);
            this.batteryContainer.setVisibility(batteryVisibility);
            DataBandingAdapter.setDeviceBatteryText(this.batteryText, deviceClient);
            // deviceName is null when there is no client, and the name view receives that null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameView, deviceName);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // stateText shows featureHint. Under mask 0x61, only a hint change, a new view model
            // or a full rebind rewrites it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, featureHint);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // batteryLevelText shows aiTextTip and is rewritten only under mask 0x64.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryLevelText, aiTextTip);
        }
    }
}
