/*
 * Binding for a layout whose only bound view is one `TextView`, with no variables and no observed
 * fields. The constructor clears that view's tag, stores itself on root and calls `m()`, which
 * sets the single invalidate-all bit. `e()` only clears that bit and writes nothing.
 */
package sport.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.a0_2;
import androidx.databinding.DataBindingComponent;

public final class SportTextBinding extends SportBaseBinding {

    /**
     * Starts at -1 until `m()` sets it to 0x1, and `k()` reports pending work until `e()` zeroes
     * it.
     */
    public long mDirtyFlags = -1L;

    public SportTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, a0_2.o(bindingComponent, root, 1, null, null));
    }

    private SportTextBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((TextView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        r();
    }

    /**
     * No fields are observed, so no change ever marks a bit here.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Returns true for any variable id, without storing the value.
     */
    @Override
    public final boolean w(int variableId, @Nullable Object variable)  {
        return true;
    }

    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
