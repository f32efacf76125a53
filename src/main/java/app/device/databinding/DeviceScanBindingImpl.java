/*
 * Concrete binding that turns the scan view model's LiveData scan state into visibility and text
 * on the scan screen. Setting the view model, a LiveData change and invalidateAll set bits 2, 1
 * and 4 of dirtyFlags. executeBindings then takes and clears those bits, reads the current scan
 * state and recomputes every visibility in one pass. The LiveData is re-registered on each pass,
 * so onFieldChange marks the state bit whenever its value changes.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindings;

import com.transsion.module.device.R;
import com.transsion.module.device.viewmodel.DeviceScanViewModel;
import com.transsion.spi.devicemanager.device.ScanctState;
import com.transsion.widgetslib.view.OSLoadingView;

public final class DeviceScanBindingImpl extends DeviceScanBinding2 {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_tv_title_scan, 9);
        sViewsWithIds.put(R.id.device_iv_close_scan, 10);
        sViewsWithIds.put(R.id.ll_btn, 11);
        sViewsWithIds.put(R.id.device_tv_scan, 12);
        sViewsWithIds.put(R.id.tv_support_device, 13);
    }
    @NonNull
    private final TextView tvBottomHint;
    /**
     * Bit 1 means the scan-state LiveData changed, bit 2 the view model was replaced, bit 4 a full
     * invalidation. Any of the three (mask 7) triggers a full recompute.
     */
    private long dirtyFlags;

    public DeviceScanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Allocates 14 slots, one more than the highest index, 13, used in the id map.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private DeviceScanBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Every view is cast out of its mapped slot and handed to DeviceScanBinding2. Slot 9 is
        // mapped but kept by no field, and slot 4 is held privately below.
        super(bindingComponent, root, (ImageView) bindings[10], (ImageView) bindings[7],
                (RecyclerView) bindings[2], (OSLoadingView) bindings[3],
                (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[1],
                (LinearLayout) bindings[11], (TextView) bindings[13]);
        // Starts with every bit set. invalidateAll just below replaces this with 4 and schedules
        // the first rebind.
        dirtyFlags = -1L;
        // Clears the tags that were read during mapping. The root's library tag is then reused to
        // point back at this binding.
        ivScanIcon.setTag(null);
        rvDevices.setTag(null);
        loadingView.setTag(null);
        tvScanHint.setTag(null);
        tvDeviceCount.setTag(null);
        tvScanStatus.setTag(null);
        tvScanAction.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        tvBottomHint = (TextView) bindings[4];
        tvBottomHint.setTag(null);
        // Stores this binding under the library's dataBinding tag id, so code holding only the
        // root view can look the binding up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A full invalidation supersedes any pending bits, because
            // executeBindings recomputes everything whenever any of the low three bits is set.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings copies and clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 39 is accepted; any other id returns false to signal that the value was
        // not applied.
        if (39 == variableId) {
            setViewModel((DeviceScanViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceScanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Notifies property listeners under the same id 39 before scheduling the rebind that
        // applies the new model.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the scan-state LiveData registered in executeBindings. Any
                // other id is ignored and returns false.
                return onChangeViewModelScanState((LiveData<ScanctState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelScanState(LiveData<ScanctState> scanState, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // Marks bit 1 so the next executeBindings recomputes. Returning true lets the
                // library schedule that rebind.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so changes that arrive while views are
        // being updated set fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceScanViewModel viewModel = this.viewModel;
        ScanctState viewModelScanStateGetValue = null;
        boolean completeDeviceFound;
        boolean scanningDeviceFound;
        boolean notInit;
        String scanActionText;
        int emptyVisibility;

        // Any of bits 1, 2 or 4 triggers the recompute. For example, invalidateAll's 4 gives 4 & 7
        // = 4, which is non-zero.
        if ((dirtyFlags & 7) != 0) {
            LiveData<ScanctState> viewModelScanState = null;
            if (viewModel != null) {
                // read viewModel.scanState
                viewModelScanState = viewModel.getScanState();
            }
            // Re-registers local field 0 on every pass, so a new view model's LiveData replaces
            // the old one and a null one leaves nothing observed.
            updateLiveDataRegistration(0, viewModelScanState);

            if (viewModelScanState != null) {
                // read viewModel.scanState.getValue()
                viewModelScanStateGetValue = viewModelScanState.getValue();
            }

            // With a null view model or a null value, every equality test here is false, and
            // notInit is true because null differs from STATE_INIT.
            completeDeviceFound = viewModelScanStateGetValue == ScanctState.STATE_COMPLETE_DEVICE_FOUND;
            scanningDeviceFound = viewModelScanStateGetValue == ScanctState.STATE_SCANNING_DEVICE_FOUND;
            notInit = viewModelScanStateGetValue != ScanctState.STATE_INIT;
            boolean completeDeviceEmpty = viewModelScanStateGetValue == ScanctState.STATE_COMPLETE_DEVICE_EMPTY;
            // These extra bits, from 8 up to 65536, only record in the local copy which branch
            // each state took. Of them, only bit 16 is read, below.
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= completeDeviceFound ? 64 : 32;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= scanningDeviceFound ? 1024 : 512;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= notInit ? 16 : 8;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= completeDeviceEmpty ? 65536 : 32768;
            }
            // Chooses the found-device string only for STATE_COMPLETE_DEVICE_FOUND. Every other
            // state, including scanning with devices found, shows the scanning string.
            scanActionText = tvScanAction.getResources().getString(completeDeviceFound
                    ? R.string.device_scanning_find_device : R.string.device_scanning);
            // The empty-state icon and texts show only for STATE_COMPLETE_DEVICE_EMPTY.
            emptyVisibility = completeDeviceEmpty ? View.VISIBLE : View.GONE;
        } else {
            // These defaults never reach the views, because the view updates at the end run under
            // the same mask 7 test.
            scanActionText = null;
            completeDeviceFound = false;
            notInit = false;
            emptyVisibility = 0;
            scanningDeviceFound = false;
        }
        // bit 16 marks a state other than STATE_INIT
        boolean loadingHidden = (dirtyFlags & 16) != 0
                && viewModelScanStateGetValue != ScanctState.STATE_SCANNING_DEVICE_EMPTY;

        int devicesVisibility;
        int scanActionVisibility;
        if ((dirtyFlags & 7) != 0) {
            // The device list shows in either found state. For example,
            // STATE_SCANNING_DEVICE_FOUND gives completeDeviceFound false but scanningDeviceFound
            // true, so deviceFound becomes true.
            boolean deviceFound = completeDeviceFound;
            if (scanningDeviceFound) {
                deviceFound = true;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= deviceFound ? (256 | 4096) : (128 | 2048);
            }
            devicesVisibility = deviceFound ? View.VISIBLE : View.GONE;
            // When hidden, the action text keeps its space (INVISIBLE), while the list collapses
            // (GONE).
            scanActionVisibility = deviceFound ? View.VISIBLE : View.INVISIBLE;
        } else {
            scanActionVisibility = 0;
            devicesVisibility = 0;
        }

        int loadingVisibility;
        if ((dirtyFlags & 7) != 0) {
            // loadingHidden ends true only for a state other than STATE_INIT and
            // STATE_SCANNING_DEVICE_EMPTY. STATE_COMPLETE_DEVICE_FOUND hides the loading view;
            // STATE_INIT and STATE_SCANNING_DEVICE_EMPTY keep it visible. A null state also hides
            // it, since bit 16 is set and null differs from STATE_SCANNING_DEVICE_EMPTY.
            if (!notInit) {
                loadingHidden = false;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= loadingHidden ? 16384 : 8192;
            }
            loadingVisibility = loadingHidden ? View.GONE : View.VISIBLE;
        } else {
            loadingVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 7) != 0) {

            // All views are written together and only when mask 7 is set, so a pass with none of
            // those bits leaves them untouched.
            this.ivScanIcon.setVisibility(emptyVisibility);
            this.rvDevices.setVisibility(devicesVisibility);
            this.loadingView.setVisibility(loadingVisibility);
            this.tvScanHint.setVisibility(emptyVisibility);
            this.tvDeviceCount.setVisibility(emptyVisibility);
            this.tvScanStatus.setVisibility(emptyVisibility);
            // Text goes through the app's TextViewBindings adapter rather than a direct setText
            // call.
            TextViewBindings.setText(this.tvScanAction, scanActionText);
            this.tvScanAction.setVisibility(scanActionVisibility);
            // The bottom hint follows the loading view's visibility exactly.
            this.tvBottomHint.setVisibility(loadingVisibility);
        }
    }
}
