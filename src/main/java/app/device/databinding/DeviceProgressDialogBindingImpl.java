/*
 * Binds the progress dialog layout with no data. The public constructor gathers four views using
 * the id table. The private one checks their types, clears the root's tag, tags the view with this
 * binding and then calls m. Because e only clears the dirty flag, nothing here writes to the hint,
 * the bar or the text, and k reports pending work just between m and e.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.transsion.module.device.R;

public final class DeviceProgressDialogBindingImpl extends ViewOnlyBindingBase {

    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 so every bit reads as set before m first runs; m sets it to 1 and e resets it
     * to 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.device_dialog_progress_hint, 1);
        sViewsWithIds.put(R.id.device_dialog_progress, 2);
        sViewsWithIds.put(R.id.device_dialog_progress_text, 3);
    }

    public DeviceProgressDialogBindingImpl(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private DeviceProgressDialogBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindables) {
        super(bindingComponent, view);
        // The views bound by id must have the expected types.
        RoundCornerProgressBar progressBar = (RoundCornerProgressBar) bindables[2];
        TextView progressHint = (TextView) bindables[1];
        TextView progressText = (TextView) bindables[3];
        ((FrameLayout) bindables[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }
}
