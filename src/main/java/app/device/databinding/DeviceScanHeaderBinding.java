/*
 * Abstract data-binding holder for the scan screen header. It keeps the scan and help icons, a
 * bindable SwitchViewModel field and an abstract setViewModel that DeviceScanHeaderBindingImpl
 * implements. The static inflate builds it from the module's main device layout through
 * inflateInternal.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;
import annotation.Nullable;

import com.transsion.module.device.viewmodel.SwitchViewModel;
import com.transsion.module.device.R;

public abstract class DeviceScanHeaderBinding extends androidx.databinding.a0_2 {
  public static final int DEFAULT_VALUE;

  /**
   * Written by setViewModel in DeviceScanHeaderBindingImpl, which also sets a dirty bit and
   * requests a rebind. Assigning the field directly skips both steps.
   */
  @Bindable
  public SwitchViewModel viewModel;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView helpIcon;

  static {
    DEFAULT_VALUE = 0;
  }

  public DeviceScanHeaderBinding(Object _bindingComponent, View _root, ImageView scanIcon,
      ImageView helpIcon) {
    super(1, _root, _bindingComponent);
    this.scanIcon = scanIcon;
    this.helpIcon = helpIcon;
  }

  public abstract void setViewModel(@Nullable SwitchViewModel viewModel);

    public static DeviceScanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.device_fragment_main, root, attachToRoot, null);
    }
}
