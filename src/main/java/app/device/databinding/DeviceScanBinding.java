/*
 * Abstract data-binding holder for a scanned-device entry. It exposes three bindable inputs (the
 * scan view model, the device client and an item click listener) and eight final view references
 * set once in the constructor. Nothing in this class reads the bindable fields or registers
 * observers.
 */
package app.device.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;

import com.transsion.module.device.bean.LifeHealthDeviceClient;
import com.transsion.module.device.view.adapter.ItemViewClickListener;
import com.transsion.module.device.view.widget.LoadingImageView;
import com.transsion.module.device.viewmodel.DeviceScanViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public abstract class DeviceScanBinding extends androidx.databinding.a0_2 {
  /**
   * The bindable inputs are plain public fields with no setter here, so assigning one does not by
   * itself request a rebind.
   */
  @Bindable
  public DeviceScanViewModel mViewModel;

  @Bindable
  public LifeHealthDeviceClient mDeviceClient;

  @Bindable
  public ItemViewClickListener mItemClickListener;

  @NonNull
  public final View deviceCard;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final LoadingImageView loadingImage;

  @NonNull
  public final OSLoadingView loadingView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView macText;

  public DeviceScanBinding(Object _bindingComponent, View _root, View root, FrameLayout container,
      ImageView icon, LoadingImageView loadingImage, OSLoadingView loadingView, TextView nameText,
      TextView statusText, TextView detailText) {
    // Parameter names differ from the fields they fill: root goes to deviceCard, icon to stateIcon
    // and detailText to macText. nameText, statusText and detailText are all TextViews, so a
    // swapped argument still compiles.
    super(1, _root, _bindingComponent);
    this.deviceCard = root;
    this.itemContainer = container;
    this.stateIcon = icon;
    this.loadingImage = loadingImage;
    this.loadingView = loadingView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.macText = detailText;
  }
}
