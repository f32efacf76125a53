/*
 * Fills a running-record card with four labels and four value strings from one view model, and
 * switches the card between a normal and a compact layout. Labels come from getUnitTitle(0..3),
 * values from the four LiveData returned by getValueLiveData(0..3), and the compact choice from
 * isFixedGoal. Each value LiveData is registered as its own observed field, and p maps each field
 * to its own bit, so a change rewrites only that text. Setting the view model (bit 16) or
 * invalidating (bit 32) reloads everything.
 */
package sport.databinding;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import annotation.NonNull;
import annotation.Nullable;
import app.binding.TextViewBindings;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel;

public final class SportRunningRecordInfoBinding extends SportRunningRecordBinding {

    /**
     * The constructor's invalidateAll replaces this with 32 before any pass reads it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvPace;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvCalories;

    public SportRunningRecordInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine views are located under root; there are no includes or id-only views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private SportRunningRecordInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Indices 0 to 5 go to the superclass fields; indices 6 to 8 are the three label views
        // held here.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.root.setTag(null);
        tvPace = (TextView) bindings[6];
        tvPace.setTag(null);
        tvSpeed = (TextView) bindings[7];
        tvSpeed.setTag(null);
        tvCalories = (TextView) bindings[8];
        tvCalories.setTag(null);
        this.durationText.setTag(null);
        this.paceText.setTag(null);
        this.heartRateText.setTag(null);
        this.calorieText.setTag(null);
        this.stepsText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so changes during the pass set fresh
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SportRunningRecordActivityViewModel viewModel = this.model;
        String label0;
        String label1;
        String label2;
        String label3;
        String value0;
        String value1;
        String value2;
        String value3;
        int visibility;
        float textSize;
        // 63 covers all six input bits; bits 64 to 512 only record branch choices within this
        // pass.
        if ((dirtyFlags & 63) != 0) {
            // 48 is bits 16 and 32, the only inputs of the labels, the text size and the
            // visibility.
            long layoutDirty = dirtyFlags & 48;
            if (layoutDirty != 0) {
                boolean compact;
                if (viewModel != null) {
                    label0 = viewModel.getUnitTitle(0);
                    // A null view model counts as not compact. Example: compact hides
                    // heartRateText (8 is View.GONE) and sizes paceText from text_size_210px;
                    // otherwise heartRateText stays visible (0) and paceText uses text_size_288px.
                    compact = viewModel.isFixedGoal();
                    label3 = viewModel.getUnitTitle(3);
                    label2 = viewModel.getUnitTitle(2);
                    label1 = viewModel.getUnitTitle(1);
                } else {
                    compact = false;
                    label0 = null;
                    label3 = null;
                    label2 = null;
                    label1 = null;
                }
                if (layoutDirty != 0) {
                    dirtyFlags |= compact ? 512 : 256;
                }
                boolean notCompact = !compact;
                visibility = compact ? 8 : 0;
                if ((dirtyFlags & 48) != 0) {
                    dirtyFlags |= notCompact ? 128 : 64;
                }
                Resources resources;
                int textSizeRes;
                if (notCompact) {
                    resources = this.paceText.getResources();
                    textSizeRes = R.dimen.text_size_288px;
                } else {
                    resources = this.paceText.getResources();
                    textSizeRes = R.dimen.text_size_210px;
                }
                // getDimension gives pixels, which is why the size is later applied with
                // COMPLEX_UNIT_PX.
                textSize = resources.getDimension(textSizeRes);
            } else {
                visibility = 0;
                textSize = 0.0f;
                label0 = null;
                label3 = null;
                label2 = null;
                label1 = null;
            }
            // 49 is bit 1 plus mask 48. Value index 2 is registered as field 0 and ends up in
            // calorieText. The cast expects a String or null; any other value type throws
            // ClassCastException.
            if ((dirtyFlags & 49) != 0) {
                androidx.lifecycle.MutableLiveData valueData;
                if (viewModel != null) {
                    valueData = viewModel.getValueLiveData(2);
                } else {
                    valueData = null;
                }
                updateLiveDataRegistration(0, valueData);
                if (valueData != null) {
                    value2 = (String) valueData.getValue();
                } else {
                    value2 = null;
                }
            } else {
                value2 = null;
            }
            // Mask 50: value index 1 is registered as field 1 (bit 2) and ends up in stepsText.
            if ((dirtyFlags & 50) != 0) {
                androidx.lifecycle.MutableLiveData valueData;
                if (viewModel != null) {
                    valueData = viewModel.getValueLiveData(1);
                } else {
                    valueData = null;
                }
                updateLiveDataRegistration(1, valueData);
                if (valueData != null) {
                    value1 = (String) valueData.getValue();
                } else {
                    value1 = null;
                }
            } else {
                value1 = null;
            }
            // Mask 52: value index 0 is registered as field 2 (bit 4) and ends up in paceText.
            if ((dirtyFlags & 52) != 0) {
                androidx.lifecycle.MutableLiveData valueData;
                if (viewModel != null) {
                    valueData = viewModel.getValueLiveData(0);
                } else {
                    valueData = null;
                }
                updateLiveDataRegistration(2, valueData);
                if (valueData != null) {
                    value0 = (String) valueData.getValue();
                } else {
                    value0 = null;
                }
            } else {
                value0 = null;
            }
            // Mask 56: value index 3 is registered as field 3 (bit 8) and ends up in durationText.
            if ((dirtyFlags & 56) != 0) {
                androidx.lifecycle.MutableLiveData valueData;
                if (viewModel != null) {
                    valueData = viewModel.getValueLiveData(3);
                } else {
                    valueData = null;
                }
                updateLiveDataRegistration(3, valueData);
                if (valueData != null) {
                    value3 = (String) valueData.getValue();
                } else {
                    value3 = null;
                }
            } else {
                value3 = null;
            }
        } else {
            visibility = 0;
            label2 = null;
            textSize = 0.0f;
            label3 = null;
            label0 = null;
            value3 = null;
            label1 = null;
            value0 = null;
            value2 = null;
            value1 = null;
        }
        // The background depends on no variable, so it is set only on a full invalidation, using
        // the margin_78px dimension and the sport_color_FFF_333 color resource.
        if ((dirtyFlags & 32) != 0) {
            ConstraintLayout constraintLayout = this.root;
            int color = androidx.databinding.a0_2.i(R.color.sport_color_FFF_333, constraintLayout);
            BindAdapter.setRoundedBackground(constraintLayout, this.root.getResources().getDimension(R.dimen.margin_78px), 0.0f, color);
        }
        if ((dirtyFlags & 48) != 0) {
            // Label index 1 goes to tvPace, 2 to tvSpeed, 3 to tvCalories and 0 to heartRateText.
            TextViewBindings.setText(this.tvPace, label1);
            TextViewBindings.setText(this.tvSpeed, label2);
            TextViewBindings.setText(this.tvCalories, label3);
            this.paceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            TextViewBindings.setText(this.heartRateText, label0);
            this.heartRateText.setVisibility(visibility);
        }
        // Example: a new value in LiveData index 3 sets only bit 8, so of these four texts only
        // durationText is rewritten.
        if ((dirtyFlags & 56) != 0) {
            TextViewBindings.setText(this.durationText, value3);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindings.setText(this.paceText, value0);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindings.setText(this.calorieText, value2);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindings.setText(this.stepsText, value1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int sourceLevel, Object obj) {
        boolean z = false;
        switch (localFieldId) {
            case 0:
                if (sourceLevel == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        z = true;
                    }
                }
                return z;
            case 1:
                if (sourceLevel == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                        z = true;
                    }
                }
                return z;
            case 2:
                if (sourceLevel == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                        z = true;
                    }
                }
                return z;
            case 3:
                if (sourceLevel == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                        z = true;
                    }
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the view model id; any other id is reported as not handled.
        if (27 == variableId) {
            setViewModel((SportRunningRecordActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SportRunningRecordActivityViewModel ViewModel) {
        this.model = ViewModel;
        synchronized (this) {
            // Bit 16 lies in masks 48, 49, 50, 52 and 56, so a new view model reloads the labels
            // and re-registers all four LiveData.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }
}
