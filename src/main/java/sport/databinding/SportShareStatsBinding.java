/*
 * Binds a `SportActivityShareViewModel` to a share card: an icon, a date and four value texts,
 * each filled from one of the model's six `MutableLiveData` fields. `setShareViewModel` marks bit
 * 0x40, and `p()` marks a per-field bit through the `onChange` helpers. `e()` then takes and
 * clears the bits under the lock, re-reads only the fields whose masks match and writes only those
 * views. The four value texts go through `BindAdapter.setSuffixedText` with a suffix string and a
 * pair of style ids, and the calories text uses a larger pair than the others.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.a0_2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;

public final class SportShareStatsBinding extends SportShareBaseBinding {

    /**
     * Pending bits as in the flag mapping below; the field is -1 until the constructor's `m()`
     * call replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView tvDate;

    /**
     * Passes 7 and a null id map to `a0_2.o` and forwards the returned array to the private
     * constructor.
     */
    public SportShareStatsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, a0_2.o(bindingComponent, root, 7, null, null));
    }

    /**
     * Slot order: 0 is the root `ConstraintLayout`, 1 is the icon, 2 is `tvDate`, and slots 3 to 6
     * are the text views handed to the superclass.
     */
    private SportShareStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // The plain tag of every bound view, root layout included, is set to null.
        this.shareIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvDate = (TextView) bindings[2];
        this.tvDate.setTag(null);
        this.tvSecondary.setTag(null);
        this.tvDuration.setTag(null);
        this.tvCalories.setTag(null);
        this.tvPrimary.setTag(null);
        // Storing this binding on root under the `dataBinding` key lets code holding only the root
        // view fetch the binding with `getTag`.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every view field is assigned, so the invalidate-all bit covers the
        // whole binding.
        m();
    }

    /**
     * Replaces the pending bits with 0x80, the invalidate-all bit present in every mask in `e()`,
     * then calls `r()`.
     */
    @Override
    public final void m() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        r();
    }

    /**
     * True while any bit is pending; `e()` zeroes them, so this turns false until another change
     * marks a bit.
     */
    @Override
    public final boolean k() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 29 is handled, through `setShareViewModel`; any other id returns false, and
     * an object of another type fails the cast.
     */
    @Override
    public final boolean w(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setShareViewModel((SportActivityShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x40, which every mask in `e()` includes, so the next `e()` re-reads all six
     * LiveData fields and rewrites every view. With a null model, each text writer gets null and
     * `a0_2.s` gets null for the icon resource.
     */
    @Override
    public final void setShareViewModel(@Nullable SportActivityShareViewModel shareViewModel) {
        this.mShareViewModel = shareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        r();
    }

    /**
     * Slots 0 to 5 match the `x()` calls in `e()`: calories, title resource, duration, date,
     * secondary text and primary text.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareViewModelCaloriesText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeShareViewModelSportTitleRes((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeShareViewModelDurationText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeShareViewModelDateText((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeShareViewModelSecondaryText((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeShareViewModelPrimaryText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the six helpers reacts only to `fieldId` 0, ORing its own bit (0x1 up to 0x20) and
     * returning true; any other field id returns false.
     */
    private boolean onChangeShareViewModelCaloriesText(MutableLiveData shareViewModelCaloriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelSportTitleRes(MutableLiveData shareViewModelSportTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelDurationText(MutableLiveData shareViewModelDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelDateText(MutableLiveData shareViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelSecondaryText(MutableLiveData shareViewModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareViewModelPrimaryText(MutableLiveData shareViewModelPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after only `dateText` changes, `dirtyFlags` is 0x8. Then 0x8 & 0xf4 is 0, so the
     * shared styles stay 0; only the 0xc8 block re-reads `dateText`, and `tvDate` is the only view
     * written.
     */
    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so that every block in this run uses the same model, even if the field is
        // replaced meanwhile.
        SportActivityShareViewModel shareViewModel = this.mShareViewModel;
        int valueStyle;
        int unitStyle;
        // Mask 0xf4 combines the bits of the three texts that use these styles (duration 0x4,
        // secondary 0x10, primary 0x20) with the model and invalidate-all bits. When it is clear,
        // those three writes are skipped too, so the zero styles are never applied.
        if ((dirtyFlags & 0xf4L) != 0L) {
            valueStyle = com.transsion.common.R.style.text_81_din_mediumitatic_white;
            unitStyle = com.transsion.common.R.style.text_24_regular_white_80;
        }
        else {
            valueStyle = 0;
            unitStyle = 0;
        }
        int sportTitleRes;
        String primaryText;
        String caloriesText;
        String durationText;
        String dateText;
        String secondaryText;

        // 0xff covers all eight bits; with none set, every value stays null or 0 and no view is
        // written.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Each block below follows one pattern. Its mask is the field's own bit plus 0xc0
            // (model and invalidate all). It fetches the LiveData from the model, or null without
            // one, passes it to `x()` with its slot, then reads the current value.
            if ((dirtyFlags & 0xc1L) != 0L) {
                MutableLiveData<String> shareViewModelCaloriesText;
                if (shareViewModel != null) {
                    shareViewModelCaloriesText = shareViewModel.caloriesText;
                }
                else {
                    shareViewModelCaloriesText = null;
                }
                x(0, shareViewModelCaloriesText);
                if (shareViewModelCaloriesText != null) {
                    caloriesText = shareViewModelCaloriesText.getValue();
                }
                else {
                    caloriesText = null;
                }
            }
            else {
                caloriesText = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                MutableLiveData<Integer> shareViewModelSportTitleRes;
                if (shareViewModel != null) {
                    shareViewModelSportTitleRes = shareViewModel.sportTitleRes;
                }
                else {
                    shareViewModelSportTitleRes = null;
                }
                x(1, shareViewModelSportTitleRes);
                // `sportTitleRes` is an `Integer` LiveData; its value, possibly null, goes through
                // `a0_2.s` to give the int image resource later set on `shareIcon`.
                sportTitleRes = a0_2.s(shareViewModelSportTitleRes != null ? shareViewModelSportTitleRes.getValue() : null);
            }
            else {
                sportTitleRes = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                MutableLiveData<String> shareViewModelDurationText;
                if (shareViewModel != null) {
                    shareViewModelDurationText = shareViewModel.durationText;
                }
                else {
                    shareViewModelDurationText = null;
                }
                x(2, shareViewModelDurationText);
                if (shareViewModelDurationText != null) {
                    durationText = shareViewModelDurationText.getValue();
                }
                else {
                    durationText = null;
                }
            }
            else {
                durationText = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                MutableLiveData<String> shareViewModelDateText;
                if (shareViewModel != null) {
                    shareViewModelDateText = shareViewModel.dateText;
                }
                else {
                    shareViewModelDateText = null;
                }
                x(3, shareViewModelDateText);
                if (shareViewModelDateText != null) {
                    dateText = shareViewModelDateText.getValue();
                }
                else {
                    dateText = null;
                }
            }
            else {
                dateText = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                MutableLiveData<String> shareViewModelSecondaryText;
                if (shareViewModel != null) {
                    shareViewModelSecondaryText = shareViewModel.secondaryText;
                }
                else {
                    shareViewModelSecondaryText = null;
                }
                x(4, shareViewModelSecondaryText);
                if (shareViewModelSecondaryText != null) {
                    secondaryText = shareViewModelSecondaryText.getValue();
                }
                else {
                    secondaryText = null;
                }
            }
            else {
                secondaryText = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                MutableLiveData<String> shareViewModelPrimaryText;
                if (shareViewModel != null) {
                    shareViewModelPrimaryText = shareViewModel.primaryText;
                }
                else {
                    shareViewModelPrimaryText = null;
                }
                x(5, shareViewModelPrimaryText);
                if (shareViewModelPrimaryText != null) {
                    primaryText = shareViewModelPrimaryText.getValue();
                }
                else {
                    primaryText = null;
                }
            }
            else {
                primaryText = null;
            }
        }
        else {
            primaryText = null;
            sportTitleRes = 0;
            secondaryText = null;
            dateText = null;
            durationText = null;
            caloriesText = null;
        }

        // Calories get their own larger style pair, chosen when the calories, model or
        // invalidate-all bit is set; for example, 0x1 & 0xc1 gives a `caloriesFlags` of 0x1.
        long caloriesFlags = dirtyFlags & 0xc1L;
        int caloriesValueStyle;
        int caloriesUnitStyle;
        if (caloriesFlags != 0L) {
            caloriesValueStyle = com.transsion.common.R.style.text_150_din_mediumitatic_white;
            caloriesUnitStyle = com.transsion.common.R.style.text_42_regular_white_80;
        }
        else {
            caloriesValueStyle = 0;
            caloriesUnitStyle = 0;
        }

        // Written only under its mask, so the 0 resource left by the skip branch is never applied.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.shareIcon.setImageResource(sportTitleRes);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDate, dateText);
        }
        // The secondary text gets `sport_bpm` as its suffix and uses the shared style pair.
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextView view = this.tvSecondary;
            BindAdapter.setSuffixedText(view, secondaryText, view.getResources().getString(R.string.sport_bpm), valueStyle,
                    unitStyle, 0);
        }
        // Duration gets a single space as its suffix instead of a unit string, with the shared
        // styles.
        if ((dirtyFlags & 0xc4L) != 0L) {
            BindAdapter.setSuffixedText(this.tvDuration, durationText, " ", valueStyle, unitStyle, 0);
        }
        // Calories get `common_kcal` as their suffix and the larger style pair picked above.
        if (caloriesFlags != 0L) {
            TextView view = this.tvCalories;
            BindAdapter.setSuffixedText(view, caloriesText, view.getResources().getString(R.string.common_kcal), caloriesValueStyle,
                    caloriesUnitStyle, 0);
        }
        // The primary text also uses `sport_bpm` as its suffix and the shared style pair.
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextView view = this.tvPrimary;
            BindAdapter.setSuffixedText(view, primaryText, view.getResources().getString(R.string.sport_bpm), valueStyle,
                    unitStyle, 0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): shareViewModel.caloriesText
        flag 1 (0x2L): shareViewModel.sportTitleRes
        flag 2 (0x4L): shareViewModel.durationText
        flag 3 (0x8L): shareViewModel.dateText
        flag 4 (0x10L): shareViewModel.secondaryText
        flag 5 (0x20L): shareViewModel.primaryText
        flag 6 (0x40L): shareViewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
