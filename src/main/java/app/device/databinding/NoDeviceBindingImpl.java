/*
 * Concrete binding for the no-device layout that only locates views. With no variables and no
 * observed data, its rebind cycle is invalidateAll setting a single flag and executeBindings
 * clearing it. The constructor maps five slots, keeps the card and image, and tags the root with
 * this binding.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.transsion.module.device.R;

public final class NoDeviceBindingImpl extends NoDeviceBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    public NoDeviceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NoDeviceBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 is the add-device card and slot 1 the image. Slots 2 and 3 are mapped but held by
        // no field.
        super(bindingComponent, root, (CardView) bindings[4], (ImageView) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // The static initializer runs when the class is initialized, before any constructor, so
        // its position after the constructor in the source does not matter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_no_connect, 1);
        sViewsWithIds.put(R.id.tv_tips1, 2);
        sViewsWithIds.put(R.id.tv_tips2, 3);
        sViewsWithIds.put(R.id.device_btn_add_device, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
        // Reports every variable id as set, though the value is neither stored nor used.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so a rebind only resets the flags.
        synchronized (this) {
            dirtyFlags = 0;
        }

    }
}
