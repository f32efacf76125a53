package app.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.transsion.module.device.bean.HistoryConnectDeviceEntity;
import com.transsion.module.device.view.adapter.ItemViewClickListener;
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

/**
 * Base for a connected-device list row: nine views plus three bindable variables (view model,
 * function entity, click listener).
 */
public abstract class AbstractDeviceConnectedItemBinding extends androidx.databinding.a0_2 {

    /**
     * Views are assigned by argument position, and the order differs from the field order.
     * Swapping same-typed arguments, such as the three dividers or the two TextViews, still
     * compiles but binds the wrong view.
     */
    public AbstractDeviceConnectedItemBinding(Object adaptedObject, View root, View actionDivider, View footerDivider, View itemDivider, TextView subtitleText, TextView titleText, ImageView iconEnd, ImageView iconStart, OSLoadingView loadingView, Switch toggleSwitch) {
        super(3, root, adaptedObject);
        this.actionDivider = actionDivider;
        this.footerDivider = footerDivider;
        this.itemDivider = itemDivider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.loadingView = loadingView;
        this.toggleSwitch = toggleSwitch;
    }

    @androidx.databinding.c_2
    public DeviceConnectedListViewModel viewModel;

    @androidx.databinding.c_2
    public HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity functionEntity;

    @androidx.databinding.c_2
    public ItemViewClickListener itemClickListener;

    @z0.n0_2
    public final View actionDivider;
    @z0.n0_2
    public final View footerDivider;
    @z0.n0_2
    public final View itemDivider;
    @z0.n0_2
    public final TextView subtitleText;
    @z0.n0_2
    public final Switch toggleSwitch;
    @z0.n0_2
    public final ImageView iconEnd;
    @z0.n0_2
    public final ImageView iconStart;
    @z0.n0_2
    public final TextView titleText;
    @z0.n0_2
    public final OSLoadingView loadingView;
}
