/*
 * Abstract binding for the do-not-disturb time layout, with two rows, a toolbar and two text
 * views. Its inflate builds it from device_activity_no_disturb without a parent.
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

public abstract class ZenTimeRangeAltBinding extends androidx.databinding.a0_2 {




    @NonNull
    public final RelativeLayout rlFirst;

    @NonNull
    public final RelativeLayout rlSecond;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;


    protected ZenTimeRangeAltBinding(Object bindingComponent, View root, RelativeLayout rlFirst, RelativeLayout rlSecond, Toolbar toolbar, TextView tvFirst, TextView tvSecond) {
        // Passes 0, the root and the component to a0_2, then stores the five views.
        super(0, root, bindingComponent);
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.toolbar = toolbar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    
    public static final int sDefaultFlags = 0;

    public static ZenTimeRangeAltBinding inflate(LayoutInflater inflater) {
        // A null parent and attach set to false leave the root detached for the caller to place,
        // and no binding component is passed.
        return inflateInternal(inflater, R.layout.device_activity_no_disturb, null, false, null);
    }
}
