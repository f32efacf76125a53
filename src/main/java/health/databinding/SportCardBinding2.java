/*
 * Binds a sport card's views to six LiveData sources on a HealthViewModel: mirroring, a
 * distance-or-calorie value and its unit type, an icon resource, a recent-sport flag and a motion
 * record time. p marks bits 0–5 of mDirtyFlags as those sources change, setViewModel marks bit 6
 * and m sets bit 7 for a full refresh. e takes and clears the mask under the instance lock,
 * re-reads only the dirty sources, passes each to x, and then applies scale, visibility, icon and
 * text to the affected views.
 */
package health.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.transsion.common.view.MarqueeTextView;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.health.R;
import com.transsion.module.health.viewmodel.HealthViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SportCardBinding2 extends SportCardBaseBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_sport_bg, 8);
    sViewsWithIds.put(R.id.iv_sport_gif, 9);
    sViewsWithIds.put(R.id.iv_sport_no_gif, 10);
    sViewsWithIds.put(R.id.ll_card, 11);
  }

  /**
   * Starts at -1, every bit set, until the constructor's call to m replaces it with 0x80.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView tvSportTitle;

  @NonNull
  public final RelativeLayout rlSportInfo;

  @NonNull
  public final ImageView ivSportIcon;

  public SportCardBinding2(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 12, null, sViewsWithIds));
  }

  private SportCardBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] os) {
    // Slots of os go to the base as 0 frameRoot, 8 ivSportBg, 9 ivSportGif, 11 llCard, 4
    // clContent, 5 tvValue, 3 tvTitle and 6 tvUnit; slots 1, 2 and 7 are kept in this class.
    super(bindingComponent, view, (FrameLayout) os[0], (ImageView) os[8], (ImageView) os[9],  (LinearLayout) os[11],  (ConstraintLayout) os[4], (TextView) os[5], (MarqueeTextView) os[3], (TextView) os[6]);
    this.frameRoot.setTag(null);
    this.clContent.setTag(null);
    this.tvSportTitle = (TextView) os[1];
    this.tvSportTitle.setTag(null);
    this.rlSportInfo = (RelativeLayout) os[2];
    this.rlSportInfo.setTag(null);
    this.ivSportIcon = (ImageView) os[7];
    this.ivSportIcon.setTag(null);
    this.tvValue.setTag(null);
    this.tvTitle.setTag(null);
    this.tvUnit.setTag(null);
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // m sets the full-refresh bit so the first e pass binds every view.
    m();
  }

  @Override
  public final void m() {
    synchronized (this) {
      // Assigns 0x80 instead of OR-ing: bit 7 is in every group mask, so pending bits need not be
      // kept.
      mDirtyFlags = 128L;
    }
    r();
  }

  @Override
  public final boolean k() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean p(int localFieldId, int fieldId, Object object) {
    // localFieldId matches the ids given to x in e: 0 mirroring, 1 distance-or-calorie value, 2
    // icon, 3 recent-sport flag, 4 unit type, 5 record time; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsRtl((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelSportValue((LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelSportIconRes((MutableLiveData<Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelHasSportData((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelIsDistanceUnit((MutableLiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelSportText((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsRtl(MutableLiveData<Boolean> viewModelIsRtl, int fieldId) {
    // Only fieldId 0 sets the bit and returns true; the five other handlers apply the same rule to
    // bits 1–5.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSportValue(LiveData viewModelSportValue, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSportIconRes(MutableLiveData<Integer> viewModelSportIconRes, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasSportData(MutableLiveData<Boolean> viewModelHasSportData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsDistanceUnit(MutableLiveData<Boolean> viewModelIsDistanceUnit, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSportText(LiveData viewModelSportText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void e() {
    long dirtyFlags;
    // The mask is copied and cleared under the lock so changes arriving during the view writes set
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    HealthViewModel viewModel = this.viewModel;
    int unitTextStyle;
    int valueTextStyle;
    // 0xd2 covers the value, unit-type, model and full-refresh bits; both styles are chosen only
    // when tvUnit is rewritten.
    if ((dirtyFlags & 0xd2L) != 0L) {
      unitTextStyle = com.transsion.common.R.style.text_30_bold_grey;
      valueTextStyle = com.transsion.common.R.style.text_72_din_medium_black;
    } else {
      valueTextStyle = 0;
      unitTextStyle = 0;
    }
    // Only valueC starts as null, because the record-time block leaves it unassigned when its
    // LiveData is null.
    String valueC = null;
    int rtlAnim;
    String unitText;
    int ivSportIconMImageResource;
    int contentVisibility;
    int infoVisibility;
    String valueF;
    if ((dirtyFlags & 0xffL) != 0L) {
        // Mirroring comes from viewModel.isMirrored and is re-read on its own change, a new model
        // or a full refresh; rtlAnim is -1 when it is true and 1 otherwise.
        long rtlDirtyFlags = dirtyFlags & 0xc1L;
        if (rtlDirtyFlags != 0L) {

                MutableLiveData<Boolean> ViewModelL = null;
                if (viewModel != null) {
                    ViewModelL = viewModel.isMirrored;
                }
            x(0, ViewModelL);

                    boolean valueL = androidx.databinding.a0_2.u(ViewModelL != null ? ViewModelL.getValue() : null);
                if(rtlDirtyFlags != 0L) {
                    if(valueL) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    rtlAnim = valueL ? -1 : 1;
        } else {
            rtlAnim = 0;
        }
        // Value and unit type are read and passed to x together since both feed the single tvUnit
        // update at the end; a change to either one re-reads both.
        long unitDirtyFlags = dirtyFlags & 0xd2L;
        if (unitDirtyFlags != 0L) {

                MediatorLiveData ViewModelF = null;
                MutableLiveData<Boolean> ViewModelD = null;
                if (viewModel != null) {
                    // The distance-or-calorie source is cast to MediatorLiveData and its value to
                    // String, as is the record-time source below.
                    ViewModelF = (MediatorLiveData) viewModel.getMDistOrCal();
                    ViewModelD = viewModel.isDistanceTypeLiveData();
                }
            x(1, ViewModelF);
            x(4, ViewModelD);

                    valueF = ViewModelF != null ? (String) ViewModelF.getValue() : null;
                    boolean valueDAndroidStringCommonKm = androidx.databinding.a0_2.u(ViewModelD != null ? ViewModelD.getValue() : null);
                if(unitDirtyFlags != 0L) {
                    if(valueDAndroidStringCommonKm) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // km for distance, otherwise kcal
                    unitText = valueDAndroidStringCommonKm ? this.tvUnit.getResources().getString(R.string.common_km) : this.tvUnit.getResources().getString(R.string.common_kcal);
        } else {
            unitText = null;
            valueF = null;
        }
        // The icon resource from getSportIconLiveData reaches ivSportIcon whenever it, the model
        // or a full refresh is dirty.
        if ((dirtyFlags & 0xc4L) != 0L) {

                MutableLiveData<Integer> ViewModelE = null;
                if (viewModel != null) {
                    ViewModelE = viewModel.getSportIconLiveData();
                }
            x(2, ViewModelE);

                    ivSportIconMImageResource = androidx.databinding.a0_2.s(ViewModelE != null ? ViewModelE.getValue() : null);
        } else {
            ivSportIconMImageResource = 0;
        }
        long dataDirtyFlags = dirtyFlags & 0xc8L;
        if (dataDirtyFlags != 0L) {

                MutableLiveData<Boolean> ViewModelA = null;
                if (viewModel != null) {
                    ViewModelA = viewModel.getHasRecentSportLiveData();
                }
            x(3, ViewModelA);

                    boolean valueA = androidx.databinding.a0_2.u(ViewModelA != null ? ViewModelA.getValue() : null);
                if(dataDirtyFlags != 0L) {
                    if(valueA) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // Content and info are mutually exclusive: with recent sport data clContent is
                    // VISIBLE and tvSportTitle, rlSportInfo and tvTitle are GONE; without it the
                    // reverse.
                    contentVisibility = valueA ? android.view.View.VISIBLE : android.view.View.GONE;
                    infoVisibility = valueA ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            contentVisibility = 0;
            infoVisibility = 0;
        }

        if ((dirtyFlags & 0xe0L) != 0L) {

                MediatorLiveData ViewModelC = null;
                if (viewModel != null) {
                    ViewModelC = (MediatorLiveData) viewModel.getMMotionRecordTime();
                }
            x(5, ViewModelC);

                if (ViewModelC != null) {
                    valueC = (String) ViewModelC.getValue();
                }
        }
    } else {
        valueC = null;
        valueF = null;
        unitText = null;
        infoVisibility = 0;
        ivSportIconMImageResource = 0;
        rtlAnim = 0;
        contentVisibility = 0;
    }
    // rlSportInfo and ivSportIcon share one scale, -1 or 1, and are set only when a0_2.o is at
    // least 11.
    if ((dirtyFlags & 0xc1L) != 0L) {
        if(androidx.databinding.a0_2.o >= 11) {

            this.rlSportInfo.setScaleX(rtlAnim);
            this.ivSportIcon.setScaleX(rtlAnim);
        }
    }
    if ((dirtyFlags & 0xc8L) != 0L) {

        this.clContent.setVisibility(contentVisibility);
        this.tvSportTitle.setVisibility(infoVisibility);
        this.rlSportInfo.setVisibility(infoVisibility);
        this.tvTitle.setVisibility(infoVisibility);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {

        this.ivSportIcon.setImageResource(ivSportIconMImageResource);
    }
    if ((dirtyFlags & 0xe0L) != 0L) {

        // tvValue shows the motion record time; a null source writes null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, valueC);
    }
    if ((dirtyFlags & 0xd2L) != 0L) {

        // tvUnit gets the distance-or-calorie value with the unit string as suffix, the two styles
        // chosen above and 0 as the last argument.
        BindAdapter.setSuffixedText(this.tvUnit, valueF, unitText, valueTextStyle, unitTextStyle, 0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.isRtl
      flag 1 (0x2L): viewModel.sportValue
      flag 2 (0x4L): viewModel.sportIconRes
      flag 3 (0x8L): viewModel.hasSportData
      flag 4 (0x10L): viewModel.isDistanceUnit
      flag 5 (0x20L): viewModel.sportText
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/

  @Override
  public final boolean w(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 10 sets the HealthViewModel; any other id returns false.
      if (10 == variableId) {
        setViewModel((HealthViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable HealthViewModel ViewModel) {
    // Bit 0x40 is in every group mask, so a new model, even null, makes the next e re-read all six
    // sources.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(10);
    super.r();
  }

}
