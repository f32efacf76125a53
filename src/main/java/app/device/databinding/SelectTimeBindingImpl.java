/*
 * Concrete select-time binding that maps five view slots and wires up the base fields, but writes
 * no data to views. setVariable routes id 35 to a setViewModel that keeps nothing, and
 * executeBindings only clears the pending flag that invalidateAll set.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.transsion.module.device.R;
import com.transsion.module.device.viewmodel.ZenViewModel;
import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;

public final class SelectTimeBindingImpl extends SelectTimeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    public SelectTimeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SelectTimeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3 is the cancel button, 4 the confirm button, 2 the picker and 1 the title,
        // matching the id map. Slot 0 is the root FrameLayout.
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[4],
                (OSDateTimePicker) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_time_title, 1);
        sViewsWithIds.put(R.id.select_time_picker, 2);
        sViewsWithIds.put(R.id.device_select_time_cancel, 3);
        sViewsWithIds.put(R.id.device_select_time_confirm, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value just marks a pending rebind.
            dirtyFlags = 2;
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
        // Returns true for id 35 even though setViewModel discards the value. Other ids return
        // false.
        if (35 == variableId) {
            setViewModel((ZenViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no field, no flag and no rebind, so the view model has no effect on this layout.
     */
    @Override
    public void setViewModel(@Nullable ZenViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, and it ends the true result of
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0;
        }

    }
}
