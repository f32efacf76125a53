/*
 * Concrete time-range binding that only locates views. It maps eight slots through the id table,
 * hands five of them to the base class and tags the root with itself. Its rebind cycle is
 * invalidateAll setting one flag and executeBindings clearing it.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.transsion.module.device.R;

public final class ZenTimeRangeBindingImpl extends ZenTimeRangeBinding {

    /**
     * Slots 1 to 7 come from these ids; slot 0 is the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public ZenTimeRangeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots cover indices 0 through 7.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_start_time, 2);
        sViewsWithIds.put(R.id.iv_start_time_arrow, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.rl_end_time, 5);
        sViewsWithIds.put(R.id.iv_end_time_arrow, 6);
        sViewsWithIds.put(R.id.tv_end_time, 7);
    }

    /**
     * Any non-zero value means a rebind is pending. There are no per-variable bits, since nothing
     * is bound.
     */
    private long dirtyFlags;

    private ZenTimeRangeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 3 and 6 are mapped but kept by no field.
        super(bindingComponent, root, (RelativeLayout) bindings[5], (RelativeLayout) bindings[2],
                (Toolbar) bindings[1], (TextView) bindings[7], (TextView) bindings[4]);
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
        // Accepts every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply; resetting the flags ends the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }

    }
}
