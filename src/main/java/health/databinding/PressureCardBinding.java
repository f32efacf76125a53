/*
 * Binds a pressure card's views to LiveData held by a HealthViewModel. Changes are tracked in the
 * bit mask mDirtyFlags: p sets bits 0–4 when one of five LiveData sources reports, setViewModel
 * sets bit 5, and m sets bit 6 for a full refresh. e takes and clears the mask, re-reads only the
 * sources whose bits are set, passes each to x, and writes visibility, scale, background and text
 * only to views whose inputs changed. Every access to mDirtyFlags is synchronized on the instance,
 * while the view writes in e run outside the lock.
 */
package health.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.transsion.common.utils.StringFormatKt;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.health.R;
import com.transsion.module.health.viewmodel.HealthViewModel;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PressureCardBinding extends HrvCardBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_pressure, 8);
    sViewsWithIds.put(R.id.ll_pressure, 9);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final ImageView ivPressureChart;

  @NonNull
  public final LinearLayout llPressure;

  @NonNull
  public final TextView tvPressureValue;

  public PressureCardBinding(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    this(view, bindingComponent, androidx.databinding.a0_2.o(bindingComponent, view, 10, null, sViewsWithIds));
  }

  private PressureCardBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] os) {
    super(view, (View) os[7], (View) os[6], (FrameLayout) os[0], (TextView) os[5], (ConstraintLayout) os[8], bindingComponent);
    this.frameLayout.setTag(null);
    this.topView.setTag(null);
    this.tvPressure = (TextView) os[1];
    this.tvPressure.setTag(null);
    this.ivPressureChart = (ImageView) os[2];
    this.ivPressureChart.setTag(null);
    this.llPressure = (LinearLayout) os[3];
    this.llPressure.setTag(null);
    this.tvPressureValue = (TextView) os[4];
    this.tvPressureValue.setTag(null);
    this.bottomView.setTag(null);
    this.textView.setTag(null);
    // Tagging the root with this binding under the dataBinding id lets the binding be looked up
    // again from its root view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // m sets the full-refresh bit, so the first e pass binds every view.
    m();
  }

  @Override
  public final void m() {
    synchronized (this) {
      // Assigns rather than ORs: bit 6 is in every group mask e tests from the mask, so any
      // pending bits 0–5 are covered and all groups are recomputed.
      mDirtyFlags = 64L;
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
    // localFieldId matches the ids given to x in e: 0 pressure value, 1 mirroring, 2 detail state,
    // 3 pressure time, 4 has-data; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPressureValue((MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelIsRtl((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelShowPressureDetail((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelPressureStatus((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelHasPressureData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPressureValue(MutableLiveData<Integer> viewModelPressureValue, int fieldId) {
    // Only fieldId 0 sets the bit and reports the change as handled; any other fieldId returns
    // false. The four other handlers apply the same rule to bits 1–4.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRtl(MutableLiveData<Boolean> viewModelIsRtl, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowPressureDetail(MutableLiveData<Boolean> viewModelShowPressureDetail, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPressureStatus(MutableLiveData<String> viewModelPressureStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasPressureData(MutableLiveData<Boolean> viewModelHasPressureData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void e() {
    long dirtyFlags;
    // Copying and clearing the mask under the lock means a change arriving while the views are
    // written sets a bit again for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    HealthViewModel viewModel = this.viewModel;
    // The locale direction is only evaluated on a full refresh (bit 6): rtlAnim is -1 for a
    // right-to-left default locale and 1 otherwise, and the 0 placeholder is never applied because
    // topView's scale is set under the same bit.
    long rtlDirtyFlags = dirtyFlags & 0x40L;
    int rtlAnim;
    if (rtlDirtyFlags != 0L) {
      // the card background is mirrored for right-to-left locales
      boolean rtlLayout = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
      if (rtlDirtyFlags != 0L) {
        if (rtlLayout) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
      rtlAnim = rtlLayout ? -1 : 1;
    } else {
      rtlAnim = 0;
    }
    // Mask 0x71 covers the pressure value, has-data, model and full-refresh bits, so the style is
    // nonzero exactly when the value text is rewritten.
    int valueTextStyle = (dirtyFlags & 0x71L) != 0L ? com.transsion.common.R.style.text_72_din_medium_black : 0;
    int pressureChartScaleX;
    int detailVisibility;
    int summaryVisibility;
    String valueStatus;
    Drawable topViewBackground;
    boolean noData;
    int dataVisibility;
    // 0x7f covers bits 0–6, so any pending change enters this block; otherwise every local keeps
    // its placeholder and none of the view-writing guards below pass.
    if ((dirtyFlags & 0x7fL) != 0L) {
      // Mirroring here comes from viewModel.isMirrored, not from the locale, and flips
      // ivPressureChart: true gives scaleX -1, false gives 1.
      long rtlValueDirtyFlags = dirtyFlags & 0x62L;
      if (rtlValueDirtyFlags != 0L) {
        MutableLiveData<Boolean> viewModelIsRtl = null;
        if (viewModel != null) {
          viewModelIsRtl = viewModel.isMirrored;
        }
        x(1, viewModelIsRtl);
        boolean valueIsRtl = androidx.databinding.a0_2.u(viewModelIsRtl != null ? viewModelIsRtl.getValue() : null);
        if (rtlValueDirtyFlags != 0L) {
          if (valueIsRtl) {
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x800L;
          }
        }
        pressureChartScaleX = valueIsRtl ? -1 : 1;
      } else {
        pressureChartScaleX = 0;
      }
      long detailDirtyFlags = dirtyFlags & 0x64L;
      // Starts as GONE and becomes VISIBLE only when has-data evaluates true, so tvPressureValue
      // and bottomView are hidden otherwise.
      dataVisibility = View.GONE;
      if (detailDirtyFlags != 0L) {
        MutableLiveData<Boolean> viewModelShowPressureDetail = null;
        if (viewModel != null) {
          viewModelShowPressureDetail = viewModel.getPressureStateLiveData();
        }
        x(2, viewModelShowPressureDetail);
        boolean valueShowPressureDetail = androidx.databinding.a0_2.u(viewModelShowPressureDetail != null ? viewModelShowPressureDetail.getValue() : null);
        if (detailDirtyFlags != 0L) {
          if (valueShowPressureDetail) {
            dirtyFlags |= 0x10000L;
            dirtyFlags |= 0x100000L;
          } else {
            dirtyFlags |= 0x8000L;
            dirtyFlags |= 0x80000L;
          }
        }
        // Detail and summary are mutually exclusive: with detail shown, llPressure is VISIBLE
        // while tvPressure and ivPressureChart are GONE, and the reverse otherwise.
        detailVisibility = valueShowPressureDetail ? View.VISIBLE : View.GONE;
        summaryVisibility = valueShowPressureDetail ? View.GONE : View.VISIBLE;
      } else {
        summaryVisibility = 0;
        detailVisibility = 0;
      }
      if ((dirtyFlags & 0x68L) != 0L) {
        MutableLiveData<String> viewModelPressureStatus = null;
        if (viewModel != null) {
          viewModelPressureStatus = viewModel.getPressureTimeLiveData();
        }
        x(3, viewModelPressureStatus);
        valueStatus = viewModelPressureStatus != null ? viewModelPressureStatus.getValue() : null;
      } else {
        valueStatus = null;
      }
      if ((dirtyFlags & 0x71L) != 0L) {
        MutableLiveData<Boolean> viewModelHasPressureData = null;
        if (viewModel != null) {
          viewModelHasPressureData = viewModel.getPressureHasDataLiveData();
        }
        x(4, viewModelHasPressureData);
        boolean valueHasPressureData = androidx.databinding.a0_2.u(viewModelHasPressureData != null ? viewModelHasPressureData.getValue() : null);
        // Only the has-data, model and full-refresh bits (0x70) rebuild the background and data
        // visibility; a pressure value change alone (0x1) re-reads has-data just to pick the value
        // text.
        if ((dirtyFlags & 0x70L) != 0L) {
          if (valueHasPressureData) {
            dirtyFlags |= 0x4000L;
            dirtyFlags |= 0x40000L;
          } else {
            dirtyFlags |= 0x2000L;
            dirtyFlags |= 0x20000L;
          }
        }
        if ((dirtyFlags & 0x70L) != 0L) {
          if (valueHasPressureData) {
            dataVisibility = View.VISIBLE;
          }
          topViewBackground = valueHasPressureData
              ? graphics.DrawableLoader.getDrawable(this.topView.getContext(), R.drawable.health_ic_card_pressure_chart)
              : graphics.DrawableLoader.getDrawable(this.topView.getContext(), R.drawable.health_ic_card_pressure_chart_no_data);
        } else {
          topViewBackground = null;
          dataVisibility = 0;
        }
        // When data exists, bit 0x80 is added so the pressure value is read below; with no data
        // the value LiveData is neither read nor passed to x in this pass.
        noData = !valueHasPressureData;
        if ((dirtyFlags & 0x71L) != 0L) {
          if (noData) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
      } else {
        topViewBackground = null;
        noData = false;
        dataVisibility = 0;
      }
    } else {
      valueStatus = null;
      summaryVisibility = 0;
      detailVisibility = 0;
      pressureChartScaleX = 0;
      topViewBackground = null;
      noData = false;
      dataVisibility = 0;
    }
    String valuePressureText;
    // Example: only bit 0x1 set and has-data true gives 0x71 matched, noData false, 0x80 added,
    // and the value formatted with format2 and "%d" for textView; with has-data false the
    // health_no_data_line string is shown and the value is not read.
    if ((dirtyFlags & 0x80L) != 0L) {
      MutableLiveData<Integer> viewModelPressureValue = null;
      if (viewModel != null) {
        viewModelPressureValue = viewModel.getPressureValueLiveData();
      }
      x(0, viewModelPressureValue);
      valuePressureText = StringFormatKt.format2("%d", viewModelPressureValue != null ? viewModelPressureValue.getValue() : null);
    } else {
      valuePressureText = null;
    }
    long valueDirtyFlags = dirtyFlags & 0x71L;
    String valueText = valueDirtyFlags != 0L
        ? noData ? this.textView.getResources().getString(R.string.health_no_data_line) : valuePressureText
        : null;
    if ((dirtyFlags & 0x70L) != 0L) {
      this.topView.setBackground(topViewBackground);
      this.tvPressureValue.setVisibility(dataVisibility);
      this.bottomView.setVisibility(dataVisibility);
    }
    // topView's scale follows only the locale and changes only on a full refresh, not on a new
    // model or mirroring change; it also needs a0_2.o to be at least 11.
    if ((dirtyFlags & 0x40L) != 0L && androidx.databinding.a0_2.o >= 11) {
      this.topView.setScaleX(rtlAnim);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
      this.tvPressure.setVisibility(summaryVisibility);
      this.ivPressureChart.setVisibility(summaryVisibility);
      this.llPressure.setVisibility(detailVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0L && androidx.databinding.a0_2.o >= 11) {
      this.ivPressureChart.setScaleX(pressureChartScaleX);
    }
    if ((dirtyFlags & 0x68L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPressureValue, valueStatus);
    }
    if (valueDirtyFlags != 0L) {
      BindAdapter.setSuffixedText(this.textView, valueText, null, valueTextStyle, 0, 0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.pressureValue
      flag 1 (0x2L): viewModel.isRtl
      flag 2 (0x4L): viewModel.showPressureDetail
      flag 3 (0x8L): viewModel.pressureStatus
      flag 4 (0x10L): viewModel.hasPressureData
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/

  @Override
  public final boolean w(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 10 is accepted, as the HealthViewModel; any other id returns false and
      // changes nothing.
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
    // Bit 0x20 is in every group mask except the locale one, so a new model, even null, re-reads
    // all five sources but leaves topView's scale alone; notifyPropertyChanged and super.r() run
    // after the bit is set.
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(10);
    super.r();
  }

}
