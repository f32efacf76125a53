/*
 * Abstract base for the device-scan screen binding. It keeps the close and scan icons, the device
 * list, a loading indicator, several status texts, a button row and the bindable scan view model.
 * DeviceScanBindingImpl fills these fields from a mapped view array and implements setViewModel
 * and the rebinding logic.
 */
package app.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.module.device.viewmodel.DeviceScanViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public abstract class DeviceScanBinding2 extends ViewDataBinding {
    
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivScanIcon;

    @NonNull
    public final RecyclerView rvDevices;

    @NonNull
    public final OSLoadingView loadingView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvScanHint;

    @NonNull
    public final TextView tvDeviceCount;

    @NonNull
    public final TextView tvScanStatus;

    @NonNull
    public final TextView tvScanAction;

    @NonNull
    public final LinearLayout llButtons;

    @NonNull
    public final TextView tvSupportDevice;

    @Bindable
    protected DeviceScanViewModel viewModel;

    /**
     * Receives every view already cast by the subclass from its mapped array and only stores them.
     * No view is looked up here.
     */
    protected DeviceScanBinding2(Object bindingComponent, View root, ImageView ivClose, ImageView ivScanIcon, RecyclerView rvDevices, OSLoadingView loadingView, TextView tvTitle, TextView tvScanHint, TextView tvDeviceCount, TextView tvScanStatus, TextView tvScanAction, LinearLayout llButtons, TextView tvSupportDevice) {
        // The third argument is the number of observed local fields. The 1 matches the single
        // scan-state LiveData that the subclass registers under local id 0.
        super(bindingComponent, root, 1);
        this.ivClose = ivClose;
        this.ivScanIcon = ivScanIcon;
        this.rvDevices = rvDevices;
        this.loadingView = loadingView;
        this.tvTitle = tvTitle;
        this.tvScanHint = tvScanHint;
        this.tvDeviceCount = tvDeviceCount;
        this.tvScanStatus = tvScanStatus;
        this.tvScanAction = tvScanAction;
        this.llButtons = llButtons;
        this.tvSupportDevice = tvSupportDevice;
    }

    
    public static final int sDefaultFlags = 0;
    /**
     * Implemented by the subclass, which stores the model, marks bit 2 dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable DeviceScanViewModel viewModel);
}
