/*
 * Binds a SportRunningRecordActivityViewModel to the running-record stats layout. Four value texts
 * follow LiveData from the view model, while four unit titles and the visibility of two stats rows
 * follow the model itself, and the root receives a rounded background. Changes are tracked as bits
 * in mDirtyFlags: setViewModel, invalidateAll and p set bits, and executeBindings takes and clears
 * them under the object lock. It then reads only the flagged sources and writes only the matching
 * views. The constructor maps every view and clears its tag before invalidateAll schedules the
 * first full pass.
 */
package sport.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel;

import app.binding.TextViewBindings;

public final class SportRunningRecordBindingImpl extends SportRunningRecordBinding  {

    // Views without binding expressions, mapped to their slot in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // fl_content has no expression, so it is only placed in slot 12 of the 13-slot array that
        // mapBindings builds.
        viewIndexes.put(R.id.fl_content, 12);
    }

    /**
     * Bit map: 0x1 to 0x8 are LiveData registration slots 0 to 3, 0x10 is the view model and 0x20
     * is the full refresh from invalidateAll. After construction it is written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout topStatsLayout;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView durationText2;
    @NonNull
    public final TextView calorieText2;
    @NonNull
    public final TextView paceText2;

    @NonNull
    public final LinearLayout bottomStatsLayout;
    @NonNull
    public final TextView heartRateText2;
    public SportRunningRecordBindingImpl(@NonNull android.view.View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects 13 view slots from root, and viewIndexes supplies the slot for the
        // tagged view that has no expression.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, viewIndexes));
    }

    /**
     * Slot 0 is the ConstraintLayout root, and slots 8, 5, 7 and 6 go to the superclass TextViews,
     * with null passed in the fourth view position.
     */
    private SportRunningRecordBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[5],
                null, (TextView) bindings[7], (TextView) bindings[6]);
        // -1 sets every bit, but invalidateAll at the end of the constructor replaces it with
        // 0x20, which still selects every branch of executeBindings.
        mDirtyFlags = -1L;
        // Clearing the tag on root and on each mapped view removes the markers mapBindings used to
        // find them. The root then receives this binding under the dataBinding id so the binding
        // can be found from the view.
        root.setTag(null);

        topStatsLayout = (LinearLayout) bindings[1];
        topStatsLayout.setTag(null);
        distanceText = (TextView) bindings[10];
        distanceText.setTag(null);
        durationText2 = (TextView) bindings[11];
        durationText2.setTag(null);
        calorieText2 = (TextView) bindings[2];
        calorieText2.setTag(null);
        paceText2 = (TextView) bindings[3];
        paceText2.setTag(null);
        bottomStatsLayout = (LinearLayout) bindings[4];
        bottomStatsLayout.setTag(null);
        heartRateText2 = (TextView) bindings[9];
        heartRateText2.setTag(null);
        fourthValueText.setTag(null);
        firstValueText.setTag(null);
        thirdValueText.setTag(null);
        secondValueText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every view field is assigned, because the rebind it schedules writes to
        // all of these views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 alone causes a full pass, because every mask in executeBindings (0x3f, 0x30,
            // 0x31, 0x32, 0x34, 0x38 and 0x20) contains it. All sources are therefore re-read and
            // the background is applied again.
            mDirtyFlags = 32;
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
     * Only variable id 27 is accepted, and its value must be a SportRunningRecordActivityViewModel
     * or null, otherwise the cast throws. Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((SportRunningRecordActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SportRunningRecordActivityViewModel ViewModel) {
        // The model is stored before bit 0x10 is set, so the requested rebind reads the new model.
        // Only 0x10 is set, not 0x20, so the root background is not reapplied.
        this.model = (ViewModel);
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports property 27, the same id that setVariable accepts, and then schedules a rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Receives a registration slot. With fieldId 0 it sets bit 1 shifted left by the slot (slot 2
     * gives 0x4) and returns true. A nonzero fieldId, or a slot above 3, returns false and marks
     * nothing.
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
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a branch is skipped or the model is null: null texts,
        // isFixedGoal false, and visibility 0.
        int viewModelIsFixedGoalView8View0 = 0;
        java.lang.String viewModelGetUnitTitle3 = null;
        java.lang.String viewModelGetValueLiveData2Value = null;
        java.lang.String viewModelGetUnitTitle2 = null;
        java.lang.String viewModelGetValueLiveData3Value = null;
        androidx.lifecycle.MutableLiveData viewModelGetValueLiveData3 = null;
        int viewModelIsFixedGoalView0View8 = 0;
        java.lang.String viewModelGetUnitTitle = null;
        androidx.lifecycle.MutableLiveData viewModelGetValueLiveData0 = null;
        SportRunningRecordActivityViewModel viewModel = this.model;
        boolean viewModelIsFixedGoal = false;
        androidx.lifecycle.MutableLiveData viewModelGetValueLiveData1 = null;
        java.lang.String viewModelGetUnitTitle1 = null;
        androidx.lifecycle.MutableLiveData viewModelGetValueLiveData2 = null;
        java.lang.String viewModelGetValueLiveData0Value = null;
        java.lang.String viewModelGetValueLiveData1Value = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Unit titles and the goal mode are read from the model itself, not from LiveData, so
            // they refresh only on 0x10 or 0x20. With a null model every title stays null and
            // isFixedGoal stays false.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelGetUnitTitle3 = viewModel.getUnitTitle(0);
                        viewModelIsFixedGoal = viewModel.isFixedGoal();
                        viewModelGetUnitTitle2 = viewModel.getUnitTitle(3);
                        viewModelGetUnitTitle = viewModel.getUnitTitle(2);
                        viewModelGetUnitTitle1 = viewModel.getUnitTitle(1);
                    }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModelIsFixedGoal) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // A fixed goal hides the top stats row and shows the bottom one
                if (viewModelIsFixedGoal) {
                    viewModelIsFixedGoalView8View0 = 8;
                }
                else {
                    viewModelIsFixedGoalView8View0 = 0;
                }
                // The bottom row always gets the opposite value to the top row. With isFixedGoal
                // false, the top row gets 0 (View.VISIBLE) and the bottom row gets 8 (View.GONE).
                if (viewModelIsFixedGoal) {
                    viewModelIsFixedGoalView0View8 = 0;
                }
                else {
                    viewModelIsFixedGoalView0View8 = 8;
                }
            }
            // Value index 2 is observed in registration slot 0 (bit 0x1), index 1 in slot 1, index
            // 0 in slot 2 and index 3 in slot 3. The dirty bit for a change therefore does not
            // match the index passed to getValueLiveData.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelGetValueLiveData0 = viewModel.getValueLiveData(2);
                    }
                    // Called on every pass through this branch, with null when the model is null,
                    // so the slot always follows the LiveData that the current model returns.
                    updateLiveDataRegistration(0, viewModelGetValueLiveData0);

                    if (viewModelGetValueLiveData0 != null) {
                        // A LiveData holding no value yields null, and the String cast lets null
                        // through, so TextViewBindings.setText receives null.
                        viewModelGetValueLiveData0Value = (String) viewModelGetValueLiveData0.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelGetValueLiveData1 = viewModel.getValueLiveData(1);
                    }
                    updateLiveDataRegistration(1, viewModelGetValueLiveData1);

                    if (viewModelGetValueLiveData1 != null) {
                        viewModelGetValueLiveData1Value = (String) viewModelGetValueLiveData1.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelGetValueLiveData2 = viewModel.getValueLiveData(0);
                    }
                    updateLiveDataRegistration(2, viewModelGetValueLiveData2);

                    if (viewModelGetValueLiveData2 != null) {
                        viewModelGetValueLiveData2Value = (String) viewModelGetValueLiveData2.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelGetValueLiveData3 = viewModel.getValueLiveData(3);
                    }
                    updateLiveDataRegistration(3, viewModelGetValueLiveData3);

                    if (viewModelGetValueLiveData3 != null) {
                        viewModelGetValueLiveData3Value = (String) viewModelGetValueLiveData3.getValue();
                    }
            }
        }
        // Each view write uses the same mask as the read above it, so a change in one LiveData
        // updates only its own views. For example, dirtyFlags 0x4 passes only the 0x34 test, which
        // touches firstValueText and calorieText2.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindings.setText(thirdValueText, viewModelGetValueLiveData0Value);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindings.setText(secondValueText, viewModelGetValueLiveData1Value);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindings.setText(firstValueText, viewModelGetValueLiveData2Value);
            // calorieText2 shows the same index-0 value as firstValueText; it has no separate
            // source.
            TextViewBindings.setText(calorieText2, viewModelGetValueLiveData2Value);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindings.setText(fourthValueText, viewModelGetValueLiveData3Value);
        }
        // Runs only on a full refresh (0x20). Both dimension arguments are margin_60px, and the
        // colour is resolved against root through a0_2.i.
        if ((dirtyFlags & 0x20L) != 0) {
            int colorSportColorFFF333 = androidx.databinding.a0_2.i(R.color.sport_color_FFF_333, root);
            Resources resources = root.getResources();
            int margin_60px = R.dimen.margin_60px;
            BindAdapter.setRoundedBackground(root, resources.getDimension(margin_60px),
                    root.getResources().getDimension(margin_60px), colorSportColorFFF333);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            topStatsLayout.setVisibility(viewModelIsFixedGoalView8View0);
            // Unit titles are assigned as follows: index 2 to distanceText, 3 to durationText2, 0
            // to paceText2 and 1 to heartRateText2.
            TextViewBindings.setText(distanceText, viewModelGetUnitTitle);
            TextViewBindings.setText(durationText2, viewModelGetUnitTitle2);
            TextViewBindings.setText(paceText2, viewModelGetUnitTitle3);
            bottomStatsLayout.setVisibility(viewModelIsFixedGoalView0View8);
            TextViewBindings.setText(heartRateText2, viewModelGetUnitTitle1);
        }
    }

}
