/*
 * Binds the HRV health card to a HealthViewModel. Each of five LiveData values owns one bit of
 * mDirtyFlags: the state text, the summary-shown flag, isMirrored, the has-data flag and the
 * integer HRV value. Bit 0x20 marks a new view model and 0x40 a full invalidation. Setters and
 * change callbacks only set bits under the object lock. executeBindings later snapshots the bits,
 * re-reads just the LiveData whose masks are hit, and re-registers each under the local id that p
 * dispatches on. It then pushes visibility, text, the chart drawable and mirroring into the views.
 */
package health.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.binding.TextViewBindings;
import graphics.DrawableLoader;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.health.R;
import com.transsion.module.health.viewmodel.HealthViewModel;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HrvCardBinding extends BloodOxygenBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These views are found by id rather than by binding tag. Each number is the view's slot in
    // the array mapBindings returns, so cl_hrv lands in bindings[8], which the constructor hands
    // to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_hrv,8);
    sViewsWithIds.put(R.id.ll_hrv,9);
  }

  // views
  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView statusText;

  public HrvCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills a 10-slot array from root. Slots 0 to 7 are the views the private
    // constructor reads, and the id table above supplies slots 8 and 9.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private HrvCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, (View) bindings[6], (View) bindings[7], (FrameLayout) bindings[0], (TextView) bindings[5], (ConstraintLayout) bindings[8], bindingComponent);
    // This all-bits value lasts only until invalidateAll below replaces it with the single bit
    // 0x40.
    this.mDirtyFlags = -1L;
    this.container.setTag(null);
    this.hintText = (TextView) bindings[1];
    this.hintText.setTag(null);
    this.arrowImage = (ImageView) bindings[2];
    this.arrowImage.setTag(null);
    this.summaryLayout = (LinearLayout) bindings[3];
    this.summaryLayout.setTag(null);
    this.statusText = (TextView) bindings[4];
    this.statusText.setTag(null);
    this.topDivider.setTag(null);
    this.bottomDivider.setTag(null);
    this.valueText.setTag(null);
    // Tagging root with this binding lets the binding be found again from its root view once the
    // child tags are cleared.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first pass, which updates every view because 0x40 is inside every view-update
    // mask executeBindings tests.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment replaces rather than ORs, because 0x40 alone already reaches every
        // branch, so pending per-field bits add nothing.
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A non-zero value means some bit set by a setter, callback or invalidateAll has not yet
        // been consumed by executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the variable id this binding treats as the view model, the same id
    // notifyPropertyChanged reports. Any other id is ignored and reported by returning false.
    if (10 == variableId) {
      setViewModel((HealthViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HealthViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x20 is in every per-field mask, so a new view model makes the next pass re-read all
      // five LiveData. With a null model each reads as null or false.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public boolean p(int localFieldId, int fieldId, Object object) {
    // localFieldId is the id each LiveData was registered under in executeBindings. The cases map
    // 0 to bit 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10, and each returns true. Unknown ids
    // return false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelHrvStateText((MutableLiveData<String>) object, fieldId);
        case 1 :
            return onChangeViewModelHrvSummaryShown((MutableLiveData<Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelIsTrendAvailable((MutableLiveData<Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelHasData((MutableLiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangeViewModelHrvValue((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHrvStateText(MutableLiveData<String> viewModelHrvStateText, int fieldId) {
    // Only fieldId 0 counts as a change of the whole value; any other field id returns false
    // without marking anything dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHrvSummaryShown(MutableLiveData<Boolean> viewModelHrvSummaryShown, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsTrendAvailable(MutableLiveData<Boolean> viewModelIsTrendAvailable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasData(MutableLiveData<Boolean> viewModelHasData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHrvValue(MutableLiveData<Integer> viewModelHrvValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot is taken and cleared under the lock, so bits set by callbacks while this
        // pass runs stay in place for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    HealthViewModel viewModel = this.viewModel;
    // Locale direction is sampled only on a full invalidation. Later passes leave bottomDivider's
    // scale alone, since the setScaleX call is guarded by the same bit.
    long initialFlags = dirtyFlags & 0x40L;
    int layoutScaleX;
    if (initialFlags != 0L) {
        // mirror the chart for right-to-left locales
        boolean isRtlLocale = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        if (initialFlags != 0L) {
            dirtyFlags |= isRtlLocale ? 256L : 128L;
        }
        // A scale of -1 mirrors bottomDivider horizontally when the default locale lays out right
        // to left.
        layoutScaleX = isRtlLocale ? -1 : 1;
    } else {
        layoutScaleX = 0;
    }
    // The text style is passed only when valueText is being re-bound, that is when any of bits
    // 0x8, 0x10, 0x20 or 0x40 is set.
    int valueStyle = (dirtyFlags & 0x78L) != 0L ? com.transsion.common.R.style.text_72_din_medium_black : 0;
    String stateText;
    int summaryHiddenVisibility;
    boolean noData;
    Drawable chartBackground;
    int summaryVisibility;
    int arrowScaleX;
    int hasDataVisibility;
    // Each nested block tests its own field bit together with 0x60, so a new view model or a full
    // invalidation refreshes every field.
    if ((0x7fL & dirtyFlags) != 0L) {
        if ((dirtyFlags & 0x61L) != 0L) {
            MutableLiveData<String> viewModelHrvStateText = null;
            if (viewModel != null) {
                viewModelHrvStateText = viewModel.getHrvTimeLiveData();
            }
            // Registering under id 0 makes later changes arrive in p as case 0, which sets bit 0x1
            // and so re-enters this block.
            updateLiveDataRegistration(0, viewModelHrvStateText);
            if (viewModelHrvStateText != null) {
                stateText = viewModelHrvStateText.getValue();
            } else {
                stateText = null;
            }
        } else {
            stateText = null;
        }
        long summaryFlags = dirtyFlags & 0x62L;
        hasDataVisibility = 8;
        if (summaryFlags != 0L) {
            MutableLiveData<Boolean> viewModelHrvSummaryShown = null;
            if (viewModel != null) {
                viewModelHrvSummaryShown = viewModel.getHrvStateLiveData();
            }
            updateLiveDataRegistration(1, viewModelHrvSummaryShown);
            // safeUnbox turns a null LiveData or null value into false. A missing flag therefore
            // shows hintText and arrowImage and hides summaryLayout.
            boolean summaryShown = safeUnbox(viewModelHrvSummaryShown != null ? viewModelHrvSummaryShown.getValue() : null);
            if (summaryFlags != 0L) {
                if (summaryShown) {
                    dirtyFlags |= 0x1000L | 0x100000L;
                } else {
                    dirtyFlags |= 0x800L | 0x80000L;
                }
            }
            summaryVisibility = summaryShown ? 0 : 8;
            summaryHiddenVisibility = summaryShown ? 8 : 0;
        } else {
            summaryHiddenVisibility = 0;
            summaryVisibility = 0;
        }
        long trendFlags = dirtyFlags & 0x64L;
        if (trendFlags != 0L) {
            MutableLiveData<Boolean> viewModelIsTrendAvailable = null;
            if (viewModel != null) {
                viewModelIsTrendAvailable = viewModel.isMirrored;
            }
            updateLiveDataRegistration(2, viewModelIsTrendAvailable);
            // isMirrored true gives an arrow scale of -1, flipping the arrow image; false or null
            // gives 1.
            boolean isTrendAvailable = safeUnbox(viewModelIsTrendAvailable != null ? viewModelIsTrendAvailable.getValue() : null);
            if (trendFlags != 0L) {
                dirtyFlags |= isTrendAvailable ? 1024L : 512L;
            }
            arrowScaleX = isTrendAvailable ? -1 : 1;
        } else {
            arrowScaleX = 0;
        }
        // Bit 0x10 is in this mask because the number can only be shown after hasData chooses
        // between the value and the no-data line.
        if ((dirtyFlags & 0x78L) != 0L) {
            MutableLiveData<Boolean> viewModelHasData = null;
            if (viewModel != null) {
                viewModelHasData = viewModel.getHrvHasDataLiveData();
            }
            updateLiveDataRegistration(3, viewModelHasData);
            boolean hasData = safeUnbox(viewModelHasData != null ? viewModelHasData.getValue() : null);
            if ((dirtyFlags & 0x68L) != 0L) {
                if (hasData) {
                    dirtyFlags |= 0x10000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000L;
                }
            }
            noData = !hasData;
            if ((dirtyFlags & 0x78L) != 0L) {
                if (noData) {
                    dirtyFlags |= 0x4000L;
                } else {
                    // Bit 0x2000 means data exists, and it later gates whether the HRV value
                    // LiveData is read and formatted at all.
                    dirtyFlags |= 0x2000L;
                }
            }
            // The chart and the divider and status visibility depend only on hasData. A value-only
            // change (bit 0x10) takes the else branch, and the guard at the view updates leaves
            // those views untouched.
            if ((dirtyFlags & 0x68L) != 0L) {
                if (hasData) {
                    hasDataVisibility = 0;
                }
                // The chart is loaded with bottomDivider's context and becomes bottomDivider's
                // background: the plain chart when there is data, the no-data chart otherwise.
                Context context = bottomDivider.getContext();
                int chartDrawable = hasData ? R.drawable.health_ic_card_hrv_chart : R.drawable.health_ic_card_hrv_chart_no_data;
                chartBackground = DrawableLoader.getDrawable(context, chartDrawable);
            } else {
                hasDataVisibility = 0;
                chartBackground = null;
            }
        } else {
            noData = false;
            hasDataVisibility = 0;
            chartBackground = null;
        }
    } else {
        noData = false;
        summaryHiddenVisibility = 0;
        summaryVisibility = 0;
        hasDataVisibility = 0;
        arrowScaleX = 0;
        chartBackground = null;
        stateText = null;
    }
    String formattedValue;
    // This block is reached only when hasData is true. With no data, the value LiveData is neither
    // read nor re-registered on this pass.
    if ((dirtyFlags & 0x2000L) != 0L) {
        MutableLiveData<Integer> viewModelHrvValue = null;
        if (viewModel != null) {
            viewModelHrvValue = viewModel.getHrvValueLiveData();
        }
        updateLiveDataRegistration(4, viewModelHrvValue);
        formattedValue = StringFormatKt.format2("%d", viewModelHrvValue != null ? viewModelHrvValue.getValue() : null);
    } else {
        formattedValue = null;
    }
    long valueFlags = dirtyFlags & 0x78L;
    // If hasData is false, the health_no_data_line string is shown whatever the number. If it is
    // true, the "%d"-formatted value is shown. If no bit of 0x78 is set, value stays null and
    // valueText is not touched.
    String value = valueFlags != 0L ? noData ? valueText.getResources().getString(R.string.health_no_data_line) : formattedValue : null;
    if ((dirtyFlags & 0x68L) != 0L) {
        // hasDataVisibility is 0 (visible) with data and 8 (gone) without; it applies to both
        // topDivider and statusText.
        topDivider.setVisibility(hasDataVisibility);
        bottomDivider.setBackground(chartBackground);
        statusText.setVisibility(hasDataVisibility);
    }
    // setScaleX exists from API 11, hence the SDK check.
    if ((0x40L & dirtyFlags) != 0L && getBuildSdkInt() >= 11) {
        bottomDivider.setScaleX(layoutScaleX);
    }
    if ((dirtyFlags & 0x62L) != 0L) {
        // hintText and arrowImage are visible exactly when summaryLayout is gone, and the reverse.
        hintText.setVisibility(summaryHiddenVisibility);
        arrowImage.setVisibility(summaryHiddenVisibility);
        summaryLayout.setVisibility(summaryVisibility);
    }
    if ((0x64L & dirtyFlags) != 0L && getBuildSdkInt() >= 11) {
        arrowImage.setScaleX(arrowScaleX);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
        TextViewBindings.setText(statusText, stateText);
    }
    if (valueFlags != 0L) {
        BindAdapter.setSuffixedText(valueText, value, null, valueStyle, 0, 0);
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
