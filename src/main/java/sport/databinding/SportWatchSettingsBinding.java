/*
 * Abstract binding for the watch settings screen. It holds an icon, an included title bar binding
 * and four ViewStubProxy items as final fields from the constructor, plus a bindable watch detail
 * view model set through the abstract setViewModel. The static inflate builds it from the
 * sport_fragment_watch_detail layout.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;

import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;

public abstract class SportWatchSettingsBinding extends androidx.databinding.a0_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @androidx.annotation.NonNull
  public final ImageView mIconView;

  /**
   * A ViewStubProxy's view and binding stay null until its stub is inflated.
   */
  @androidx.annotation.NonNull
  public final androidx.databinding.ViewStubProxy mItemFour;

  @androidx.annotation.NonNull
  public final androidx.databinding.ViewStubProxy mItemOne;

  @androidx.annotation.NonNull
  public final androidx.databinding.ViewStubProxy mItemThree;

  @androidx.annotation.NonNull
  public final androidx.databinding.ViewStubProxy mItemTwo;

  @androidx.annotation.NonNull
  public final SportTitleBarBinding mTitleBar;

  @androidx.databinding.Bindable
  public SportWatchDetailViewModel mViewModel;

  public SportWatchSettingsBinding(Object _bindingComponent, View _root, ImageView mIconView,
      SportTitleBarBinding mTitleBar, androidx.databinding.ViewStubProxy mItemOne, androidx.databinding.ViewStubProxy mItemTwo,
      androidx.databinding.ViewStubProxy mItemThree, androidx.databinding.ViewStubProxy mItemFour) {
    super(1, _root, _bindingComponent);

    this.mIconView = mIconView;

    this.mTitleBar = mTitleBar;

    this.mItemOne = mItemOne;

    this.mItemTwo = mItemTwo;

    this.mItemThree = mItemThree;

    this.mItemFour = mItemFour;

  }

  public abstract void setViewModel(
      @androidx.annotation.Nullable SportWatchDetailViewModel mViewModel);

  /**
   * Passes a null parent, false for attaching, and a null binding component to inflateInternal
   * with the sport_fragment_watch_detail layout.
   */
  public static SportWatchSettingsBinding inflate(android.view.LayoutInflater inflater) {
    return inflateInternal(inflater, com.transsion.module.sport.R.layout.sport_fragment_watch_detail, null, false, null);
  }
}
