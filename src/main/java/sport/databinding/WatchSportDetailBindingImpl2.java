/*
 * Binds a SportWatchDetailViewModel to the watch sport detail layout. Six LiveData fields of the
 * model feed the heart rate, maximum heart rate, calorie, valid time and date texts, and the watch
 * record decides whether the loading view or the content container is shown. Each LiveData has a
 * registration slot and a dirty bit: setViewModel sets 0x40, invalidateAll sets 0x80, and p sets
 * the slot bit. executeBindings takes and clears the bits under the lock, re-reads only the
 * flagged LiveData, resolves the text styles those texts need, and then writes only the matching
 * views.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.transsion.common.db.entity.WatchSportListEntity;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

import app.binding.TextViewBindings;

public final class WatchSportDetailBindingImpl2 extends SportWatchDetailLayoutBinding  {

    // Views without binding expressions, mapped to their slot in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The duration and average-bpm label views have no expressions, so they only take slots 9
        // and 10 of the 11-slot array.
        viewIndexes.put(R.id.tv_duration_text, 9);
        viewIndexes.put(R.id.tv_avg_bpm_text, 10);
    }

    /**
     * Bits 0x1 to 0x20 are registration slots 0 to 5 (maxHeartRate, dateText, calText,
     * heartRateText, watchRecord and validTimeText). 0x40 is the view model and 0x80 is the full
     * refresh.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout containerLayout;

    public WatchSportDetailBindingImpl2(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, null, viewIndexes));
    }

    private WatchSportDetailBindingImpl2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is the root FrameLayout and slot 8 is the loading view. Slots 6, 3, 5, 7, 4 and 2
        // are the text views, in the order of the superclass constructor's parameters, and slot 1
        // is kept here as containerLayout.
        super(bindingComponent, root, (OSLoadingView) bindings[8], (FrameLayout) bindings[0], (TextView) bindings[6],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[2]);
        // -1 is overwritten by invalidateAll at the end of the constructor, which sets 0x80. Every
        // mask in executeBindings contains 0x80, so the first pass reads and writes everything.
        mDirtyFlags = -1L;
        // Tags are cleared on each mapped view, and the binding is stored on root under the
        // dataBinding id, before the first rebind is scheduled.
        loadingView.setTag(null);
        rootFrame.setTag(null);
        containerLayout = (ConstraintLayout) bindings[1];
        containerLayout.setTag(null);
        heartRateValueText.setTag(null);
        calorieText.setTag(null);
        sportCountText.setTag(null);
        heartRateLabelText.setTag(null);
        dateTextView.setTag(null);
        dateLabelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, which lasts until executeBindings has copied and zeroed
     * mDirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only id 33 with a SportWatchDetailViewModel or null. Any other id returns false, and
     * a value of the wrong type makes the cast throw.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((SportWatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SportWatchDetailViewModel ViewModel) {
        // Stores the model before setting 0x40. Every mask except the background one (0x80)
        // contains 0x40, so a new model re-reads all six LiveData while the rounded background is
        // left as it was.
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * For slots 0 to 5 with fieldId 0, it sets bit 1 shifted left by the slot and returns true;
     * for example, slot 4 (watchRecord) gives 0x10. Any other fieldId or slot returns false.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // A field id of 0 means the observed value itself changed
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change that arrives during the pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelWatchRecordValidTimeInt2View8View0 = 0;
        WatchSportListEntity viewModelWatchRecordValue = null;
        int text_60_regular_999 = 0;
        androidx.lifecycle.MutableLiveData<String> viewModelHeartRateText = null;
        int text_78_din_medium_black = 0;
        String viewModelCalTextValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelCalText = null;
        String viewModelSportCountValue = null;
        int viewModelWatchRecordValidTimeInt2View0View4 = 0;
        String viewModelDateTextValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelSportCount = null;
        androidx.lifecycle.MutableLiveData<String> viewModelDateText = null;
        String viewModelHeartRateTextValue = null;
        androidx.lifecycle.MutableLiveData<WatchSportListEntity> viewModelWatchRecord = null;
        int text_200_black_din_regular = 0;
        androidx.lifecycle.LiveData viewModelHeartRateLabel = null;
        SportWatchDetailViewModel viewModel = this.model;
        String viewModelHeartRateLabelValue = null;
        int text_30_regular_999 = 0;
        boolean viewModelWatchRecordValidTimeInt0 = false;

        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // maxHeartRate is a raw LiveData, so its value is cast to String. It ends
                        // up in heartRateLabelText.
                        viewModelHeartRateLabel = viewModel.maxHeartRate;
                    }
                    // Each branch re-registers its slot even when the model is null, passing null,
                    // so the slot tracks the LiveData of the current model.
                    updateLiveDataRegistration(0, viewModelHeartRateLabel);

                    if (viewModelHeartRateLabel != null) {
                        viewModelHeartRateLabelValue = (String) viewModelHeartRateLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        viewModelDateText = viewModel.dateText;
                    }
                    updateLiveDataRegistration(1, viewModelDateText);

                    if (viewModelDateText != null) {
                        viewModelDateTextValue = viewModelDateText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        viewModelCalText = viewModel.calText;
                    }
                    updateLiveDataRegistration(2, viewModelCalText);

                    if (viewModelCalText != null) {
                        viewModelCalTextValue = viewModelCalText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        viewModelHeartRateText = viewModel.heartRateText;
                    }
                    updateLiveDataRegistration(3, viewModelHeartRateText);

                    if (viewModelHeartRateText != null) {
                        viewModelHeartRateTextValue = viewModelHeartRateText.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // watchRecord drives only the two visibilities; its value is read just to
                        // get validTime.
                        viewModelWatchRecord = viewModel.watchRecord;
                    }
                    updateLiveDataRegistration(4, viewModelWatchRecord);

                    if (viewModelWatchRecord != null) {
                        viewModelWatchRecordValue = viewModelWatchRecord.getValue();
                    }

                // A null record counts as validTime 0, and only a value above 0 counts as valid.
                // For example, validTime 0 gives the loading view 0 (View.VISIBLE) and the
                // container 4 (View.INVISIBLE), while validTime 120 gives 8 (View.GONE) and 0.
                viewModelWatchRecordValidTimeInt0 = ((viewModelWatchRecordValue != null) ? (viewModelWatchRecordValue.getValidTime()) : (0)) > 0;
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelWatchRecordValidTimeInt0) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Once the record has a valid time the loading view is hidden and the content shown
                viewModelWatchRecordValidTimeInt2View8View0 = viewModelWatchRecordValidTimeInt0 ? 8 : 0;
                // The container uses 4 rather than 8, so while loading it is hidden but keeps its
                // place in the layout.
                viewModelWatchRecordValidTimeInt2View0View4 = viewModelWatchRecordValidTimeInt0 ? 0 : 4;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // validTimeText is held in the local named viewModelSportCount and ends up
                        // in sportCountText.
                        viewModelSportCount = viewModel.validTimeText;
                    }
                    updateLiveDataRegistration(5, viewModelSportCount);

                    if (viewModelSportCount != null) {
                        viewModelSportCountValue = viewModelSportCount.getValue();
                    }
            }
        }
        // Style ids default to 0, so they must be resolved whenever a text that uses them is
        // written. 0xe9 is the union of the masks for heartRateValueText (0xc8), sportCountText
        // (0xe0) and heartRateLabelText (0xc1).
        if ((dirtyFlags & 0xe9L) != 0) {
            if((dirtyFlags & 0xe9L) != 0) {
                    text_78_din_medium_black = (R.style.text_78_din_medium_black);
            }
            if((dirtyFlags & 0xe9L) != 0) {
                    text_30_regular_999 = (R.style.text_30_regular_999);
            }
        }
        // The calorie styles share calorieText's mask 0xc4, so they are resolved exactly when
        // calorieText is written.
        if ((dirtyFlags & 0xc4L) != 0) {
            if((dirtyFlags & 0xc4L) != 0) {
                    text_200_black_din_regular = (R.style.text_200_black_din_regular);
            }
            if((dirtyFlags & 0xc4L) != 0) {
                    text_60_regular_999 = (R.style.text_60_regular_999);
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            loadingView.setVisibility(viewModelWatchRecordValidTimeInt2View8View0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            containerLayout.setVisibility(viewModelWatchRecordValidTimeInt2View0View4);
        }
        // Only a full refresh (0x80) applies the container background. It passes margin_78px and
        // 0.0F as the two dimension arguments, with the colour resolved against containerLayout
        // through a0_2.i.
        if ((dirtyFlags & 0x80L) != 0) {
            int colorSportColorFFF333 = androidx.databinding.a0_2.i(R.color.sport_color_FFF_333, containerLayout);
            BindAdapter.setRoundedBackground(containerLayout, containerLayout.getResources().getDimension(R.dimen.margin_78px), 0.0F,
                    colorSportColorFFF333);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The heart-rate value gets the sport_bpm string as its suffix, with the 78 and 30
            // styles. Every setSuffixedText call here passes 0 as its last argument.
            BindAdapter.setSuffixedText(heartRateValueText, viewModelHeartRateTextValue,
                    heartRateValueText.getResources().getString(R.string.sport_bpm), text_78_din_medium_black,
                    text_30_regular_999, 0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindAdapter.setSuffixedText(calorieText, viewModelCalTextValue,
                    calorieText.getResources().getString(R.string.common_kcal), text_200_black_din_regular,
                    text_60_regular_999, 0);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The valid-time text gets an empty suffix string but the same two styles as the
            // heart-rate texts.
            BindAdapter.setSuffixedText(sportCountText, viewModelSportCountValue, "", text_78_din_medium_black,
                    text_30_regular_999, 0);
        }
        if ((dirtyFlags & 0xc1L) != 0)  {
            BindAdapter.setSuffixedText(heartRateLabelText, viewModelHeartRateLabelValue,
                    heartRateLabelText.getResources().getString(R.string.sport_bpm), text_78_din_medium_black,
                    text_30_regular_999, 0);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Both date views show the same dateText value.
            TextViewBindings.setText(dateTextView, viewModelDateTextValue);
            TextViewBindings.setText(dateLabelView, viewModelDateTextValue);
        }
    }

}
