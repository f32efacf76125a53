/*
 * Declares the views and the two bindable variables for the device_item_device_connected layout,
 * leaving how they are filled to a subclass. The constructor only stores the fifteen views it is
 * given. DeviceConnectedListBindingImpl passes these views in from its mapped array and implements
 * the two setters, which also raise change notifications. inflate builds the layout with no
 * binding component.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.module.device.view.widget.LoadingImageView;
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel;
import com.transsion.spi.devicemanager.device.HealthDeviceClient;
import com.transsion.module.device.R;

public abstract class DeviceConnectedListBinding extends androidx.databinding.a0_2 {

    public static final int NO_FLAGS = 0;

    /**
     * Filled from slot 9. Its visibility, and the divider's, follow the view model's
     * aiFeatureEnabled value.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from slot 0, the root of the layout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout startLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout endLayout;

    /**
     * Receives the battery-view transition name, and is mirrored horizontally in right-to-left
     * locales.
     */
    @androidx.annotation.NonNull
    public final ImageView startArrow;

    /**
     * Shown only while the device client is non-null and reports STATE_CONNECTED.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout headerLayout;

    @androidx.annotation.NonNull
    public final ImageView statusIcon;

    @androidx.annotation.NonNull
    public final LoadingImageView deviceImage;

    @androidx.annotation.NonNull
    public final LinearLayout batteryContainer;

    @androidx.annotation.NonNull
    public final RecyclerView deviceList;

    @androidx.annotation.NonNull
    public final TextView batteryText;

    @androidx.annotation.NonNull
    public final TextView deviceNameView;

    @androidx.annotation.NonNull
    public final ImageView cancelIcon;

    /**
     * Displays the view model's featureHint text.
     */
    @androidx.annotation.NonNull
    public final TextView stateText;

    /**
     * Displays the view model's aiTextTip text.
     */
    @androidx.annotation.NonNull
    public final TextView batteryLevelText;

    @androidx.annotation.NonNull
    public final View divider;

    /**
     * Read by the subclass's e() pass; assign it through setViewModel, because only the setter
     * flags the change so the views refresh.
     */
    @Bindable
    public DeviceConnectedListViewModel viewModel;

    /**
     * Same rule as viewModel: set it through setDeviceClient, which flags every client-driven view
     * for refresh.
     */
    @Bindable
    public HealthDeviceClient deviceClient;

    public DeviceConnectedListBinding(Object _bindingComponent, View _root, ConstraintLayout contentLayout,
                                         ConstraintLayout startLayout, ConstraintLayout endLayout, ImageView startArrow,
                                         ConstraintLayout headerLayout, ImageView statusIcon, LoadingImageView deviceImage,
                                         LinearLayout batteryContainer, RecyclerView deviceList, TextView batteryText,
                                         TextView deviceNameView, ImageView cancelIcon, TextView stateText,
                                         TextView batteryLevelText, View divider) {
        super(3, _root, _bindingComponent);
        this.contentLayout = contentLayout;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.startArrow = startArrow;
        this.headerLayout = headerLayout;
        this.statusIcon = statusIcon;
        this.deviceImage = deviceImage;
        this.batteryContainer = batteryContainer;
        this.deviceList = deviceList;
        this.batteryText = batteryText;
        this.deviceNameView = deviceNameView;
        this.cancelIcon = cancelIcon;
        this.stateText = stateText;
        this.batteryLevelText = batteryLevelText;
        this.divider = divider;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable DeviceConnectedListViewModel viewModel);

    public abstract void setDeviceClient(@androidx.annotation.Nullable HealthDeviceClient deviceClient);

    public static DeviceConnectedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component; root and attachToRoot are forwarded unchanged.
        return inflateInternal(inflater, R.layout.device_item_device_connected, root, attachToRoot, null);
    }
}
