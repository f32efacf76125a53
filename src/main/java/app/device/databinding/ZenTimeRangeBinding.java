/*
 * Abstract binding for a start-and-end time range screen, with a toolbar, two rows and two time
 * labels. inflate creates it from device_activity_bright_screen with no parent, and
 * ZenTimeRangeBindingImpl supplies the views.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.device.R;

public abstract class ZenTimeRangeBinding extends ViewDataBinding {




    @NonNull
    public final RelativeLayout rlStartTime;

    @NonNull
    public final RelativeLayout rlEndTime;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvEndTime;


    protected ZenTimeRangeBinding(Object bindingComponent, View root, RelativeLayout rlStartTime, RelativeLayout rlEndTime, Toolbar toolbar, TextView tvStartTime, TextView tvEndTime) {
        // Zero observed local fields: the time labels are not tied to LiveData here.
        super(bindingComponent, root, 0);
        this.rlStartTime = rlStartTime;
        this.rlEndTime = rlEndTime;
        this.toolbar = toolbar;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
    }

    
    public static final int sDefaultFlags = 0;

    @NonNull
    public static ZenTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an instance whose root has no parent, for the caller to place; no binding
        // component is used.
        return ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_bright_screen, null, false, null);
    }
}
