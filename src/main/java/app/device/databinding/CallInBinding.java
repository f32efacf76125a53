/*
 * Abstract binding for the incoming-call screen. It holds the root frame, a switch, a toolbar and
 * a title view. The static inflate builds an instance from the device_activity_call_in layout. The
 * view model is read through getViewModel and written by whatever implements setViewModel.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.module.device.viewmodel.CallInViewModel;
import com.transsion.module.device.R;

public abstract class CallInBinding extends androidx.databinding.a0_2 {


    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final Switch switchCallIn;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected CallInViewModel viewModel;

    protected CallInBinding(Object bindingComponent, View root, FrameLayout flRoot, Switch switchCallIn, Toolbar toolbar, TextView tvTitle) {
        // Hands 2, the root view and the binding component to a0_2 before storing the four views.
        super(2, root, bindingComponent);
        this.flRoot = flRoot;
        this.switchCallIn = switchCallIn;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }


    public static final int sDefaultFlags = 0;
    public abstract void setViewModel(@Nullable CallInViewModel viewModel);

    @Nullable
    public CallInViewModel getViewModel() {
        return viewModel;
    }

    public static CallInBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent, without attaching and with a null binding component, so the
        // returned root has no parent until the caller places it.
        return inflateInternal(inflater, R.layout.device_activity_call_in, null, false, null);
    }
}
