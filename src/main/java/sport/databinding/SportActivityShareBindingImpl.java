/*
 * Fills a share card from a SportActivityShareViewModel: six LiveData fields of the view model
 * feed an icon and five text views. Changes are tracked in the 64-bit mDirtyFlags mask, with bits
 * 0x1 to 0x20 for the six LiveData, 0x40 for a new view model and 0x80 for a full refresh. The
 * onChange handlers and setViewModel OR bits in under the object lock, and e() takes and clears
 * the mask, then reads and writes only the values whose masks match. Each LiveData is passed to x
 * with the same slot number under which p dispatches to its onChange handler.
 */
package sport.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.transsion.common.R;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel;

public final class SportActivityShareBindingImpl extends ShareCardBinding {

    /**
     * Starts at -1, so every bit is set before the first pass. The constructor's call to m() then
     * replaces it with 0x80, which every mask in e() still includes.
     */
    public long mDirtyFlags = -1L;

    @androidx.annotation.NonNull
    public final TextView mboundView6;

    public SportActivityShareBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The private constructor reads slots 0 to 6 of the array returned here.
        this(bindingComponent, root, androidx.databinding.a0_2.o(bindingComponent, root, 7, null, null));
    }

    private SportActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the icon, and slots 6, 4, 3 and 5 go to the superclass's text views in
        // that parameter order. Slot 2 becomes mboundView6 and slot 0 is cast to ConstraintLayout.
        // Reordering these casts would bind the wrong views.
        super(bindingComponent, root, (ImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (TextView) bindings[2];
        this.mboundView6.setTag(null);
        this.kcalText.setTag(null);
        this.kmText.setTag(null);
        this.paceText.setTag(null);
        this.speedText.setTag(null);
        // Storing this under the dataBinding id lets code holding the root view fetch the binding
        // back with getTag on that id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // m() sets the full-refresh bit 0x80, so the first e() pass reads every LiveData and
        // writes every view.
        m();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // The snapshot and the clear happen under the same lock the setters use. A bit set after
        // the snapshot therefore survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SportActivityShareViewModel viewModel = this.viewModel;
        int valueStyle;
        int unitStyle;
        // 0xf4 is the union of the masks of the three text views that use these styles (0xc4, 0xd0
        // and 0xe0), so the styles are resolved exactly when one of those views is written. For
        // example, a change to dateText alone (0x8) leaves both styles at 0.
        if ((0xf4L & dirtyFlags) != 0L) {
            valueStyle = R.style.text_81_din_mediumitatic_white;
            unitStyle = R.style.text_24_regular_white_80;
        } else {
            valueStyle = 0;
            unitStyle = 0;
        }
        int sportIcon;
        String primaryValue;
        String caloriesValue;
        String durationValue;
        String dateValue;
        String secondaryValue;
        if ((0xffL & dirtyFlags) != 0L) {
            // Each mask is the field's own bit plus 0x40 and 0x80. For example, 0xc1 re-reads
            // calories when caloriesText changed, the view model was replaced or a full refresh
            // was requested. A null view model yields a null LiveData and a null value, and x
            // still receives that null.
            if ((dirtyFlags & 0xc1L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> caloriesText = viewModel != null ? viewModel.caloriesText : null;
                x(0, caloriesText);
                caloriesValue = caloriesText != null ? caloriesText.getValue() : null;
            } else {
                caloriesValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> sportTitleRes = viewModel != null ? viewModel.sportTitleRes : null;
                x(1, sportTitleRes);
                // The Integer from sportTitleRes, or null when the view model or the LiveData is
                // absent, goes through s before it is used as the icon resource.
                sportIcon = androidx.databinding.a0_2.s(sportTitleRes != null ? sportTitleRes.getValue() : null);
            } else {
                sportIcon = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> durationText = viewModel != null ? viewModel.durationText : null;
                x(2, durationText);
                durationValue = durationText != null ? durationText.getValue() : null;
            } else {
                durationValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> dateText = viewModel != null ? viewModel.dateText : null;
                x(3, dateText);
                dateValue = dateText != null ? dateText.getValue() : null;
            } else {
                dateValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> secondaryText = viewModel != null ? viewModel.secondaryText : null;
                x(4, secondaryText);
                secondaryValue = secondaryText != null ? secondaryText.getValue() : null;
            } else {
                secondaryValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> primaryText = viewModel != null ? viewModel.primaryText : null;
                x(5, primaryText);
                primaryValue = primaryText != null ? primaryText.getValue() : null;
            } else {
                primaryValue = null;
            }
        } else {
            // No LiveData bit, view-model bit or full-refresh bit is set here, and every write
            // guard below is a subset of 0xff, so these nulls are never written to a view.
            primaryValue = null;
            sportIcon = 0;
            secondaryValue = null;
            dateValue = null;
            durationValue = null;
            caloriesValue = null;
        }

        // Calories use larger styles of their own, resolved only under the calories mask 0xc1.
        long caloriesFlags = dirtyFlags & 0xc1L;
        int caloriesValueStyle;
        int caloriesUnitStyle;
        if (caloriesFlags != 0L) {
            caloriesValueStyle = R.style.text_150_din_mediumitatic_white;
            caloriesUnitStyle = R.style.text_42_regular_white_80;
        } else {
            caloriesValueStyle = 0;
            caloriesUnitStyle = 0;
        }
        // Each write guard repeats the mask used to read its value, so a view is written only in
        // the pass that read its value. For example, a lone primaryText change (0x20) reaches only
        // the speedText call under 0xe0, and the nulls held for the other values are never shown.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.iconImage.setImageResource(sportIcon);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dateValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // Despite its name, kcalText receives the secondaryText value with the sport_bpm
            // string as suffix, so trace these views by mask rather than by name.
            BindAdapter.setSuffixedText(this.kcalText, secondaryValue,
                    this.kcalText.getResources().getString(com.transsion.module.sport.R.string.sport_bpm), valueStyle, unitStyle, 0);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // kmText receives the durationText value with a single space as its suffix.
            BindAdapter.setSuffixedText(this.kmText, durationValue, " ", valueStyle, unitStyle, 0);
        }
        if (caloriesFlags != 0L) {
            // paceText shows the caloriesText value with the common_kcal string, using the
            // calorie-specific styles.
            BindAdapter.setSuffixedText(this.paceText, caloriesValue,
                    this.paceText.getResources().getString(com.transsion.module.sport.R.string.common_kcal), caloriesValueStyle,
                    caloriesUnitStyle, 0);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // speedText gets the primaryText value with the sport_bpm suffix and the shared
            // styles.
            BindAdapter.setSuffixedText(this.speedText, primaryValue,
                    this.speedText.getResources().getString(com.transsion.module.sport.R.string.sport_bpm), valueStyle, unitStyle, 0);
        }
    }

    @Override
    public final void m() {
        synchronized(this) {
            // This assigns rather than ORs, so earlier bits are dropped. Nothing is lost, because
            // 0x80 is in every mask that e() tests.
            mDirtyFlags = 0x80L;
        }
        r();
    }

    @Override
    public final boolean k() {
        synchronized(this) {
            // Returns true while any bit is pending, including bits set by onChange handlers since
            // the last e() pass.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean w(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only variable id 29 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (29 == variableId) {
            setViewModel((SportActivityShareViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable SportActivityShareViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every field mask, so a new view model, or null, makes the next pass
            // re-read all six LiveData and hand each one to x again.
            mDirtyFlags |= 0x40L;
        }
        // Notifies with the same id 29 that w() accepts.
        notifyPropertyChanged(29);
        r();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        // The case numbers equal the slots passed to x in e(), and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCaloriesText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSportTitleRes((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelDurationText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDateText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSecondaryText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPrimaryText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCaloriesText(androidx.lifecycle.MutableLiveData<String> ViewModelCaloriesText, int fieldId) {
        // Only fieldId 0 sets the bit and returns true. The other five handlers follow the same
        // rule with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSportTitleRes(androidx.lifecycle.MutableLiveData<Integer> ViewModelSportTitleRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurationText(androidx.lifecycle.MutableLiveData<String> ViewModelDurationText, int fieldId) {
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
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryText(androidx.lifecycle.MutableLiveData<String> ViewModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryText(androidx.lifecycle.MutableLiveData<String> ViewModelPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
