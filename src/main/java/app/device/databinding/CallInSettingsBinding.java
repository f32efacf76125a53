/*
 * Wraps a layout with a toolbar and start and end time rows, handing five of its views to
 * ZenTimeRangeAltBinding while mDirtyFlags tracks pending work. The constructor maps the views,
 * stores this binding on the root and calls m(). k() reports whether any flag is set, and e()
 * clears the flags without writing any view. Only variable id 15 is accepted, and p() ignores
 * every field change.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.transsion.module.device.viewmodel.CallInViewModel;

public final class CallInSettingsBinding extends ZenTimeRangeAltBinding {

    /**
     * Maps each view id to its slot in the nine-slot array built by the public constructor; slot
     * 0, the root LinearLayout, has no entry here.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.transsion.module.device.R.id.toolbar,             1);
        sViewsWithIds.put(com.transsion.module.device.R.id.rl_start_time,       2);
        sViewsWithIds.put(com.transsion.module.device.R.id.iv_start_time_arrow, 3);
        sViewsWithIds.put(com.transsion.module.device.R.id.tv_start_time,       4);
        sViewsWithIds.put(com.transsion.module.device.R.id.rl_end_time,         5);
        sViewsWithIds.put(com.transsion.module.device.R.id.iv_end_time_arrow,   6);
        sViewsWithIds.put(com.transsion.module.device.R.id.tv_end_time,         7);
        sViewsWithIds.put(com.transsion.module.device.R.id.tv_open_permission,  8);
    }

    public CallInSettingsBinding(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private CallInSettingsBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only slots 5, 2, 1, 7 and 4 reach the superclass, as end row, start row, toolbar, end
        // text and start text; slots 3, 6 and 8 are not passed on.
        super(bindingComponent, view, (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[2], (Toolbar) bindings[1], (TextView) bindings[7],
                (TextView) bindings[4]);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root under the dataBinding key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    @Override
    public final void m() {
        synchronized (this) {
                // Assigns rather than ORs, so the -1 set in the constructor becomes 2 before r()
                // runs.
                mDirtyFlags = 2L;
        }
        r();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            // the layout binds nothing to this variable, so its value is only type-checked
            CallInViewModel callInViewModel = (CallInViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
