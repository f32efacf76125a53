/*
 * Abstract data-binding holder for a time selection layout. It keeps the cancel and confirm
 * buttons, the date-time picker and a title view, and its inflate builds it from the bright-screen
 * time selection layout through inflateInternal. setViewModel here takes no argument, and there is
 * no bindable model field.
 */
package app.device.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import annotation.NonNull;

import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;
import com.transsion.module.device.R;

public abstract class TimeSelectBinding extends androidx.databinding.a0_2 {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final OSDateTimePicker timePicker;

  @NonNull
  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Both buttons share the Button type, so passing cancel and confirm in swapped order compiles
   * and exchanges them without any error.
   */
  public TimeSelectBinding(Object _bindingComponent, View _root, Button cancelButton, Button confirmButton,
      OSDateTimePicker timePicker, TextView titleText) {
    super(0, _root, _bindingComponent);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
    this.titleText = titleText;
  }

  public abstract void setViewModel();

    public static TimeSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.device_fragment_bright_screen_select_time, root, attachToRoot, null);
    }
}
