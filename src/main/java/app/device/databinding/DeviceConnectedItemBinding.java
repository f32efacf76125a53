/*
 * Abstract data-binding holder for a connected-device list item. It keeps final references to the
 * item's delete and relink text buttons, icon, card layout, title and loading view, each fixed
 * once in the constructor. A concrete subclass supplies setViewModel. The static inflate builds an
 * instance from the module's layout through inflateInternal.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;
import annotation.Nullable;

import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel;
import com.transsion.widgetslib.view.OSLoadingView;
import com.transsion.module.device.R;

public abstract class DeviceConnectedItemBinding extends androidx.databinding.a0_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView deleteDeviceButton;

  @NonNull
  public final TextView relinkDeviceButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final OSLoadingView loadingView;

  static {
    DEFAULT_VALUE = 0;
  }

  public DeviceConnectedItemBinding(Object _bindingComponent, View _root, TextView deleteDeviceButton,
      TextView relinkDeviceButton, AppCompatImageView icon, LinearLayout cardLayout, TextView titleText,
      OSLoadingView loadingView) {
    // Each view is stored exactly as passed. Three parameters are TextViews (delete, relink and
    // title), so passing them in a swapped order still compiles and quietly exchanges the buttons.
    super(0, _root, _bindingComponent);
    this.deleteDeviceButton = deleteDeviceButton;
    this.relinkDeviceButton = relinkDeviceButton;
    this.icon = icon;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.loadingView = loadingView;
  }

  public abstract void setViewModel(@Nullable DeviceConnectedListViewModel viewModel);

    /**
     * root and attachToRoot are passed unchanged to inflateInternal, together with a null binding
     * component.
     */
    public static DeviceConnectedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.device_fragment_disconnect, root, attachToRoot, null);
    }
}
