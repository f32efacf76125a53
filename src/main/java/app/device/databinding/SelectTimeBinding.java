/*
 * Abstract binding for the time-selection layout, with cancel and confirm buttons, a date-time
 * picker and a title. inflate creates it from device_fragment_select_time, and setViewModel is
 * left to the subclass.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.device.viewmodel.ZenViewModel;
import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;
import com.transsion.module.device.R;

public abstract class SelectTimeBinding extends ViewDataBinding {


    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final OSDateTimePicker timePicker;

    @NonNull
    public final TextView tvTitle;

    protected SelectTimeBinding(Object bindingComponent, View root, Button btnCancel, Button btnConfirm, OSDateTimePicker timePicker, TextView tvTitle) {
        // Zero observed local fields, so no LiveData drives these views.
        super(bindingComponent, root, 0);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.timePicker = timePicker;
        this.tvTitle = tvTitle;
    }


    public static final int sDefaultFlags = 0;
    /**
     * SelectTimeBindingImpl accepts this call but keeps nothing from it.
     */
    public abstract void setViewModel(@Nullable ZenViewModel viewModel);

    /**
     * Takes the parent and attach flag from the caller and passes no binding component to
     * inflateInternal.
     */
    public static SelectTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.device_fragment_select_time, root, attachToRoot, null);
    }
}
