/*
 * Holds the views of one row in a connected-device function list as final fields set by the
 * constructor. Three bindable fields carry the row's data: the list view model, the function
 * entity the row shows and the row's click listener. No code here assigns them, so they start as
 * null.
 */
package app.device.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.transsion.module.device.bean.HistoryConnectDeviceEntity;
import com.transsion.module.device.view.adapter.ItemViewClickListener;
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public abstract class AbstractDeviceConnectedItemBinding extends androidx.databinding.a0_2 {

    /**
     * As in the other bindings here, root and the adapted object reach the superclass in swapped
     * order, with the constant 3. Each view argument lands in the field of the same name.
     */
    public AbstractDeviceConnectedItemBinding(Object adaptedObject, View root, View dividerHorizontal, View dividerVertical, View redPoint, TextView subTitleText, TextView titleText, ImageView iconImage, ImageView nextImage, OSLoadingView loadingView, Switch functionSwitch) {
        super(3, root, adaptedObject);
        this.dividerHorizontal = dividerHorizontal;
        this.dividerVertical = dividerVertical;
        this.redPoint = redPoint;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.nextImage = nextImage;
        this.loadingView = loadingView;
        this.functionSwitch = functionSwitch;
    }

    @androidx.databinding.Bindable
    public DeviceConnectedListViewModel viewModel;

    @androidx.databinding.Bindable
    public HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity functionEntity;

    @androidx.databinding.Bindable
    public ItemViewClickListener itemClickListener;

    @androidx.annotation.NonNull
    public final View dividerHorizontal;
    @androidx.annotation.NonNull
    public final View dividerVertical;
    @androidx.annotation.NonNull
    public final View redPoint;
    @androidx.annotation.NonNull
    public final TextView subTitleText;
    @androidx.annotation.NonNull
    public final Switch functionSwitch;
    @androidx.annotation.NonNull
    public final ImageView iconImage;
    @androidx.annotation.NonNull
    public final ImageView nextImage;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final OSLoadingView loadingView;
}
