/*
 * Concrete ZenBinding that mirrors the view model's Boolean disturb-state LiveData onto a single
 * switch. setViewModel, a LiveData change and invalidateAll set bits 2, 1 and 4 of dirtyFlags.
 * executeBindings takes and clears them, re-registers the LiveData as local field 0, and sets the
 * switch's checked state from its current value.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.transsion.module.device.R;
import com.transsion.module.device.viewmodel.ZenViewModel;

public final class DoNotDisturbBindingImpl extends ZenBinding {

    /**
     * Assigns slots 2 to 11 to views found by id. Slot 0, the root LinearLayout, and slot 1, the
     * switch, are not listed; the constructor clears their tags after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_do_not_disturb, 3);
        sViewsWithIds.put(R.id.rl_start_time, 4);
        sViewsWithIds.put(R.id.tv_start_time_text, 5);
        sViewsWithIds.put(R.id.iv_start_time_arrow, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.rl_end_time, 8);
        sViewsWithIds.put(R.id.tv_end_time_text, 9);
        sViewsWithIds.put(R.id.iv_end_time_arrow, 10);
        sViewsWithIds.put(R.id.tv_end_time, 11);
    }
    @NonNull
    private final Switch doNotDisturbSwitch;
    /**
     * Bit 1 means the LiveData changed, bit 2 the view model was replaced, bit 4 a full
     * invalidation. Any of them (mask 7) rebinds the switch.
     */
    private long dirtyFlags;

    public DoNotDisturbBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 12 slots cover indices 0 through 11.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DoNotDisturbBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 3, 8, 4, 2, 11, 9, 7 and 5 go to ZenBinding in that order. Slots 6 and 10 are
        // mapped but kept by no field.
        super(bindingComponent, root, (LinearLayout) bindings[3], (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[4], (Toolbar) bindings[2],
                (TextView) bindings[11], (TextView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[5]);
        // Starts with every bit set; invalidateAll below replaces this with 4 and schedules the
        // first rebind.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // The switch is the only view written during binding and is kept privately here rather
        // than in ZenBinding.
        doNotDisturbSwitch = (Switch) bindings[1];
        doNotDisturbSwitch.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, which alone is enough for executeBindings to redo
            // the whole binding.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Accepts only variable id 35; other ids report false.
        if (35 == variableId) {
            setViewModel((ZenViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Notifies id 35 listeners, then schedules the rebind that reads the new model's LiveData.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the disturb-state LiveData registered in executeBindings; any
                // other id returns false.
                return onChangeViewModelDisturbState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDisturbState(LiveData<Boolean> disturbState, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // Marks the LiveData bit. Returning true lets the library schedule the rebind.
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so updates arriving mid-bind trigger another
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelDisturbStateGet = false;
        LiveData<Boolean> viewModelDisturbState = null;
        Boolean viewModelDisturbStateGetValue = null;
        ZenViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 7) != 0) {

            if (viewModel != null) {
                // read viewModel.disturbState
                viewModelDisturbState = viewModel.getDisturbState();
            }
            // Passing null here, whether from no view model or a model returning null, leaves
            // local field 0 observing nothing.
            updateLiveDataRegistration(0, viewModelDisturbState);


            if (viewModelDisturbState != null) {
                // read viewModel.disturbState.getValue()
                viewModelDisturbStateGetValue = viewModelDisturbState.getValue();
            }


            // read safeUnbox(viewModel.disturbState.getValue())
            viewModelDisturbStateGet = ViewDataBinding.safeUnbox(viewModelDisturbStateGetValue);
        }
        // batch finished
        if ((dirtyFlags & 7) != 0) {

            // safeUnbox turns a missing view model, a null LiveData or a null value into false, so
            // the switch is unchecked in each of those cases.
            this.doNotDisturbSwitch.setChecked(viewModelDisturbStateGet);
        }
    }
}
