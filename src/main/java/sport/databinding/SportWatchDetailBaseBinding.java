/*
 * Abstract base for the watch detail binding that keeps six final TextViews for duration,
 * distance, calories, heart rate, pace and speed. It also holds a bindable
 * SportWatchDetailViewModel, which subclasses assign through setViewModel. The constructor stores
 * the views in parameter order and passes 6 to the superclass with the root and component.
 */
package sport.databinding;

import android.view.View;
import android.widget.TextView;

import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;

/**
 * 手表详情BaseDataBinding
 */
public abstract class SportWatchDetailBaseBinding extends androidx.databinding.a0_2 {
  @androidx.annotation.NonNull
  public final TextView mCaloriesText;

  @androidx.annotation.NonNull
  public final TextView mDistanceText;

  @androidx.annotation.NonNull
  public final TextView mDurationText;

  @androidx.annotation.NonNull
  public final TextView mHeartRateText;

  @androidx.annotation.NonNull
  public final TextView mPaceText;

  @androidx.annotation.NonNull
  public final TextView mSpeedText;

  /**
   * Left for subclasses to assign in their setViewModel implementation.
   */
  @androidx.databinding.Bindable
  public SportWatchDetailViewModel mViewModel;

  /**
   * Views must be passed in the order duration, distance, calories, heart rate, pace, speed, or
   * fields end up holding the wrong TextView.
   */
  public SportWatchDetailBaseBinding(Object _bindingComponent, View _root, TextView mDurationText,
      TextView mDistanceText, TextView mCaloriesText, TextView mHeartRateText, TextView mPaceText,
     TextView mSpeedText) {
    super(6, _root, _bindingComponent);

    this.mDurationText = mDurationText;

    this.mDistanceText = mDistanceText;

    this.mCaloriesText = mCaloriesText;

    this.mHeartRateText = mHeartRateText;

    this.mPaceText = mPaceText;

    this.mSpeedText = mSpeedText;

  }

  public abstract void setViewModel(
      @androidx.annotation.Nullable SportWatchDetailViewModel mViewModel);
}
