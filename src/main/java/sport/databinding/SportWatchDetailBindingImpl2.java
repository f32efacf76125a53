/*
 * Binds a SportWatchDetailViewModel to a workout detail card: six LiveData fields feed five text
 * views and decide whether the loading view or the content ConstraintLayout is visible. Bits 0x1
 * to 0x20 of mDirtyFlags mark the six LiveData, 0x40 a new view model and 0x80 a full refresh. The
 * onChange handlers and setViewModel OR bits in under the object lock, and e() takes and clears
 * the mask, re-reads only the LiveData whose mask matches and writes only the matching views. Each
 * LiveData is passed to x with the slot number that p uses to choose its handler, and the rounded
 * background is drawn only on a full refresh.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.common.db.entity.WatchSportListEntity;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public final class SportWatchDetailBindingImpl2 extends WatchDetailBinding3 {

    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the tv_duration_text and tv_avg_bpm_text ids at slots 8 and 9 of the bindings
        // array.
        sViewsWithIds.put(R.id.tv_duration_text, 8);
        sViewsWithIds.put(R.id.tv_avg_bpm_text, 9);
    }
    // variables
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final ConstraintLayout container;

    public SportWatchDetailBindingImpl2(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes 10 with no include table and the id map above, and the private constructor reads
        // slots 0 to 7 of the result.
        this(bindingComponent, root, androidx.databinding.a0_2.o(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SportWatchDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the loading view and slot 0 a FrameLayout, while slots 5, 2, 4, 6 and 3 are
        // the TextViews in the superclass's parameter order. Slot 1 is cast separately below.
        super(bindingComponent, root, (OSLoadingView) bindings[7]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.loadingView.setTag(null);
        // super.container is the superclass's field, and the field of the same name declared here
        // hides it. Every later this.container, including the visibility and background writes in
        // e(), therefore means the ConstraintLayout from slot 1.
        super.container.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-refresh bit 0x80, so the first e() pass reads every LiveData and draws the
        // background.
        m();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is taken and cleared under the lock the setters use, so bits set while this
            // pass runs are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SportWatchDetailViewModel viewModel = this.viewModel;
        // 0xc4 is the calText bit plus 0x40 and 0x80. The same value guards both the calText read
        // and the timeText write, so the large calorie styles are resolved only when that text is
        // written.
        long caloriesFlags = dirtyFlags & 0xc4L;
        int caloriesUnitStyle;
        int caloriesValueStyle;
        if (caloriesFlags != 0L) {
            caloriesUnitStyle = R.style.text_60_regular_999;
            caloriesValueStyle = R.style.text_200_black_din_regular;
        } else {
            caloriesValueStyle = 0;
            caloriesUnitStyle = 0;
        }
        String heartRateLabelValue;
        String dateValue;
        String caloriesValue;
        String heartRateValue;
        String validTimeValue;
        int contentVisibility;
        int loadingVisibility;
        if ((0xffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                // maxHeartRate is an untyped LiveData whose value is cast to String, so it must
                // hold a String or null, or the cast throws ClassCastException.
                androidx.lifecycle.LiveData heartRateLabel = viewModel != null ? viewModel.maxHeartRate : null;
                x(0, heartRateLabel);
                heartRateLabelValue = heartRateLabel != null ? (String) heartRateLabel.getValue() : null;
            } else {
                heartRateLabelValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> dateText = viewModel != null ? viewModel.dateText : null;
                x(1, dateText);
                dateValue = dateText != null ? dateText.getValue() : null;
            } else {
                dateValue = null;
            }
            if (caloriesFlags != 0L) {
                androidx.lifecycle.MutableLiveData<String> calText = viewModel != null ? viewModel.calText : null;
                x(2, calText);
                caloriesValue = calText != null ? calText.getValue() : null;
            } else {
                caloriesValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> heartRateText = viewModel != null ? viewModel.heartRateText : null;
                x(3, heartRateText);
                heartRateValue = heartRateText != null ? heartRateText.getValue() : null;
            } else {
                heartRateValue = null;
            }
            long recordFlags = dirtyFlags & 0xd0L;
            if (recordFlags != 0L) {
                androidx.lifecycle.MutableLiveData<WatchSportListEntity> watchRecord = viewModel != null ? viewModel.watchRecord : null;
                // Content starts at 4 (View.INVISIBLE) and becomes 0 only for a positive valid
                // time. For example, with no view model or no record the valid time counts as 0,
                // so loadingVisibility is 0 (VISIBLE) and the content stays invisible; a valid
                // time of 30 gives 8 (GONE) and 0.
                contentVisibility = 4;
                x(4, watchRecord);
                WatchSportListEntity record = watchRecord != null ? watchRecord.getValue() : null;
                // A null record counts as 0, and 0 or any negative valid time counts as not yet
                // valid.
                boolean hasValidTime = (record != null ? record.getValidTime() : 0) > 0;
                if (recordFlags != 0L) {
                    if (hasValidTime) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    }
                }
                // the loading view hides and the content shows once the record has a valid time
                loadingVisibility = hasValidTime ? 8 : 0;
                if (hasValidTime) {
                    contentVisibility = 0;
                }
            } else {
                // These defaults are never applied, because the visibility writes below use the
                // same 0xd0 mask, which was not set here.
                loadingVisibility = 0;
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> validTimeText = viewModel != null ? viewModel.validTimeText : null;
                x(5, validTimeText);
                validTimeValue = validTimeText != null ? validTimeText.getValue() : null;
            } else {
                validTimeValue = null;
            }
        } else {
            validTimeValue = null;
            caloriesValue = null;
            dateValue = null;
            heartRateLabelValue = null;
            heartRateValue = null;
            loadingVisibility = 0;
            contentVisibility = 0;
        }

        int valueStyle;
        int unitStyle;
        // 0xe9 is the union of the masks of titleText (0xc8), valueText (0xe0) and unitText
        // (0xc1), the three writes that use these styles.
        if ((0xe9L & dirtyFlags) != 0L) {
            valueStyle = R.style.text_78_din_medium_black;
            unitStyle = R.style.text_30_regular_999;
        } else {
            valueStyle = 0;
            unitStyle = 0;
        }
        if ((0xd0L & dirtyFlags) != 0L) {
            // Both views are set in the same step, so loading and content always switch together.
            this.loadingView.setVisibility(loadingVisibility);
            this.container.setVisibility(contentVisibility);
        }
        // Only the full-refresh bit triggers this, so a new view model alone (0x40) does not
        // redraw the background.
        if ((0x80L & dirtyFlags) != 0L) {
            ConstraintLayout layout = this.container;
            // The color resource and the layout are passed to i, and the result is used as the
            // background color together with the margin_78px dimension and 0.0F.
            int backgroundColor = androidx.databinding.a0_2.i(R.color.sport_color_FFF_333, layout);
            BindAdapter.setRoundedBackground(layout, this.container.getResources().getDimension(R.dimen.margin_78px), 0.0F,
                    backgroundColor);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            // titleText gets the heartRateText value with the sport_bpm suffix. View names here do
            // not follow the values they show, so trace each write by its mask.
            BindAdapter.setSuffixedText(this.titleText, heartRateValue,
                    this.titleText.getResources().getString(R.string.sport_bpm), valueStyle, unitStyle, 0);
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            // timeText shows the calText value with the common_kcal string, using the calorie
            // styles.
            BindAdapter.setSuffixedText(this.timeText, caloriesValue,
                    this.timeText.getResources().getString(R.string.common_kcal), caloriesValueStyle,
                    caloriesUnitStyle, 0);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // valueText gets the validTimeText value with an empty suffix.
            BindAdapter.setSuffixedText(this.valueText, validTimeValue, "", valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // unitText gets the maxHeartRate value with the sport_bpm suffix.
            BindAdapter.setSuffixedText(this.unitText, heartRateLabelValue,
                    this.unitText.getResources().getString(R.string.sport_bpm), valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // statusText gets the dateText value directly, with no styles.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, dateValue);
        }
    }

    @Override
    public final void m() {
        synchronized(this) {
            // Replaces all pending bits. Nothing is lost, because 0x80 is in every mask that e()
            // tests.
            mDirtyFlags = 0x80L;
        }
        r();
    }

    @Override
    public final boolean k() {
        synchronized(this) {
            // Returns true while any bit is pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only variable id 33 is accepted, and any other id returns false.
        if (33 == variableId) {
            setViewModel((SportWatchDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable SportWatchDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask and in 0xd0, so a new view model re-reads all six
            // LiveData and re-evaluates visibility. It does not redraw the background.
            mDirtyFlags |= 0x40L;
        }
        // Notifies with the same id 33 that w() accepts.
        notifyPropertyChanged(33);
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // The case numbers equal the slots passed to x in e(). The handlers below appear in a
        // different order, so match them by case number.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeartRateLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDateText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCalText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeartRateText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelWatchRecord((androidx.lifecycle.MutableLiveData<WatchSportListEntity>) object, fieldId);
            case 5 :
                return onChangeViewModelValidTimeText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWatchRecord(androidx.lifecycle.MutableLiveData<WatchSportListEntity> ViewModelWatchRecord, int fieldId) {
        // Each handler sets its bit only for fieldId 0 and otherwise returns false. The bits are
        // 0x10 for watchRecord, 0x20 for validTimeText, 0x4 for calText, 0x2 for dateText, 0x8 for
        // heartRateText and 0x1 for maxHeartRate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidTimeText(androidx.lifecycle.MutableLiveData<String> ViewModelValidTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalText(androidx.lifecycle.MutableLiveData<String> ViewModelCalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateText(androidx.lifecycle.MutableLiveData<String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeartRateText(androidx.lifecycle.MutableLiveData<String> ViewModelHeartRateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeartRateLabel(androidx.lifecycle.LiveData ViewModelHeartRateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
