/*
 * Holds typed references to a time-picker dialog card: its title and subtitle, hour and minute
 * wheels with their labels, a mode RadioGroup, and cancel and confirm buttons. It only stores the
 * views passed to its constructor and finds none itself, and getRoot returns the CardView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.transsion.widgetslib.widget.timepicker.wheel.WheelView;

import androidx.viewbinding.ViewBinding;
import annotation.NonNull;

public final class TimePickerDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final TextView minuteLabel;

  @NonNull
  public final RelativeLayout pickerContainer;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioGroup modeGroup;

  /**
   * Arguments arrive in a different order from the field declarations, and several share a type
   * (four TextViews, two Buttons, two WheelViews), so a swapped pair still compiles and binds the
   * wrong view; match each argument by parameter name.
   */
  public TimePickerDialogBinding(@NonNull CardView rootView, @NonNull FrameLayout frameContainer,
      @NonNull View divider, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout pickerContainer, @NonNull RadioGroup modeGroup,
      @NonNull LinearLayout buttonContainer, @NonNull TextView hourLabel,
      @NonNull Button cancelButton, @NonNull TextView minuteLabel,
      @NonNull Button confirmButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull WheelView hourWheel,
      @NonNull WheelView minuteWheel) {
    // Every field is final and assigned once here, so the binding cannot be pointed at other views
    // after construction.
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.contentContainer = contentContainer;
    this.pickerContainer = pickerContainer;
    this.modeGroup = modeGroup;
    this.buttonContainer = buttonContainer;
    this.hourLabel = hourLabel;
    this.cancelButton = cancelButton;
    this.minuteLabel = minuteLabel;
    this.confirmButton = confirmButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
