/*
 * Binds a HealthViewModel's blood-oxygen LiveData to a card: presence of data, connection state,
 * mirroring, the reading and a time label drive view visibility, icon scale and two texts. Each
 * observed LiveData owns one bit of mDirtyFlags (id 0 is 0x1 up to id 5 at 0x20), the view model
 * owns 0x40 and a full refresh 0x80. Change handlers and setViewModel set bits under the lock and
 * call r(); e() takes and clears the bits and updates only the views whose mask contains a set
 * bit. The constructor ends with m(), which sets 0x80 so the next e() runs every section.
 */
package health.databinding;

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

import app.binding.TextViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BloodOxygenBinding extends SportCardBinding {
    /**
     * Places the views with ids cl_blood and ll_blood at slots 8 and 9 of the array mapBindings
     * fills; slot 8 becomes the constraint layout handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    static {
        VIEW_INDEX_MAP.put(R.id.cl_blood, 8);
        VIEW_INDEX_MAP.put(R.id.ll_blood, 9);
    }
    /**
     * Every read and write happens under this object's lock. The initial -1 is replaced by 0x80
     * alone when the constructor calls m().
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final TextView valueText;

    public BloodOxygenBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent component) {
        // mapBindings scans root into a 10-element array, and the private constructor casts slots
        // 0 to 8 into the views below.
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 10, null, VIEW_INDEX_MAP));
    }

    private BloodOxygenBinding(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        // Each cast depends on the slot order mapBindings produced for this layout: 6 and 7 are
        // plain views, 0 the frame, 5 a text view and 8 the constraint layout.
        super(root, (View) bindings[6], (View) bindings[7], (FrameLayout) bindings[0], (TextView) bindings[5], (ConstraintLayout) bindings[8], component);
        this.dividerView.setTag(null);
        this.cardFrame.setTag(null);
        this.dotView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.noDataLayout = (LinearLayout) bindings[3];
        this.noDataLayout.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.tipsText.setTag(null);
        // Tagging the root with this binding lets the root view be mapped back to it; m() then
        // marks every section dirty before any view model is set.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        m();
    }

    @Override
    public final void e() {
        long $dirtyFlags;
        synchronized (this) {
            $dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        HealthViewModel healthViewModel = this.viewModel;
        // Only the full-refresh bit rereads the locale direction, so the dot's scale changes only
        // on a pass that follows m().
        long localeDirty = $dirtyFlags & 0x80L;
        int layoutDirectionFromLocale;
        if (localeDirty != 0L) {
            boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
            if (localeDirty != 0L) {
                $dirtyFlags |= rtl ? 0x8000L : 0x4000L;
            }
            // Mirror the dot for right-to-left locales
            layoutDirectionFromLocale = rtl ? -1 : 1;
        } else {
            layoutDirectionFromLocale = 0;
        }
        int localStyleText2;
        int localStyleText;
        // The two tip styles are non-zero only on passes that also rewrite the tips text (same
        // 0xd4 mask), so the zeros in the else branch never reach setSuffixedText.
        if ((0xd4L & $dirtyFlags) != 0L) {
            localStyleText2 = com.transsion.common.R.style.text_30_bold_grey;
            localStyleText = com.transsion.common.R.style.text_72_din_medium_black;
        } else {
            localStyleText = 0;
            localStyleText2 = 0;
        }
        int iconScaleX;
        int dataVisibility;
        boolean noData;
        int titleVisibility;
        String string2;
        int noDataLayoutVisibility;
        // 0xff covers every bit this binding sets in the field; when none is set, all computed
        // values fall back to defaults that the guarded setters below skip.
        if (($dirtyFlags & 0xffL) != 0L) {
            long mirrorDirty = $dirtyFlags & 0xc1L;
            if (mirrorDirty != 0L) {
                MutableLiveData<Boolean> isMirrored = (healthViewModel != null) ? healthViewModel.isMirrored : null;
                updateLiveDataRegistration(0, isMirrored);
                boolean mirrored = androidx.databinding.ViewDataBinding.safeUnbox(isMirrored != null ? isMirrored.getValue() : null);
                if (mirrorDirty != 0L) {
                    $dirtyFlags |= mirrored ? 0x200L : 0x100L;
                }
                iconScaleX = mirrored ? -1 : 1;
            } else {
                iconScaleX = 0;
            }
            long hasDataDirty = $dirtyFlags & 0xc2L;
            // Pre-set to GONE (8), so when the connected check runs and reports false,
            // noDataLayout is hidden; it becomes VISIBLE (0) only when connected is true.
            noDataLayoutVisibility = 8;
            if (hasDataDirty != 0L) {
                MutableLiveData<Boolean> hasData = (healthViewModel != null) ? healthViewModel.getBloodOxygenHasDataLiveData() : null;
                updateLiveDataRegistration(1, hasData);
                boolean showData = androidx.databinding.ViewDataBinding.safeUnbox(hasData != null ? hasData.getValue() : null);
                if (hasDataDirty != 0L) {
                    $dirtyFlags |= showData ? 0x80000L : 0x40000L;
                }
                // VISIBLE (0) when the has-data flag is true, GONE (8) otherwise; applied to both
                // dividerView and valueText.
                dataVisibility = showData ? 0 : 8;
            } else {
                dataVisibility = 0;
            }
            long noDataDirty = $dirtyFlags & 0xd4L;
            if (noDataDirty != 0L) {
                // Registered as id 2 with the same getter used for id 1; this copy decides between
                // the reading and the no-data text in tipsText.
                MutableLiveData<Boolean> hasTipsData = (healthViewModel != null) ? healthViewModel.getBloodOxygenHasDataLiveData() : null;
                updateLiveDataRegistration(2, hasTipsData);
                noData = !androidx.databinding.ViewDataBinding.safeUnbox(hasTipsData != null ? hasTipsData.getValue() : null);
                // Bit 0x10000 is set only when data is present, and it alone triggers reading and
                // formatting the value below.
                if (noDataDirty != 0L) {
                    if (noData) {
                        $dirtyFlags |= 0x20000L;
                    } else {
                        $dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                noData = false;
            }
            long layoutDirty = $dirtyFlags & 0xc8L;
            if (layoutDirty != 0L) {
                MutableLiveData<Boolean> showLayout = (healthViewModel != null) ? healthViewModel.getBloodOxygenConnectedLiveData() : null;
                updateLiveDataRegistration(3, showLayout);
                boolean layoutShown = androidx.databinding.ViewDataBinding.safeUnbox(showLayout != null ? showLayout.getValue() : null);
                if (layoutDirty != 0L) {
                    if (layoutShown) {
                        $dirtyFlags = $dirtyFlags | 0x800L | 0x2000L;
                    } else {
                        $dirtyFlags = $dirtyFlags | 0x400L | 0x1000L;
                    }
                }
                // Example: connected true gives title and icon GONE and noDataLayout VISIBLE;
                // false gives title and icon VISIBLE and noDataLayout GONE.
                titleVisibility = layoutShown ? 8 : 0;
                if (layoutShown) {
                    noDataLayoutVisibility = 0;
                }
            } else {
                titleVisibility = 0;
                noDataLayoutVisibility = 0;
            }
            if (($dirtyFlags & 0xe0L) != 0L) {
                // The time LiveData's string goes to valueText, not tipsText.
                MutableLiveData<String> label = (healthViewModel != null) ? healthViewModel.getBloodOxygenTimeLiveData() : null;
                updateLiveDataRegistration(5, label);
                string2 = label != null ? label.getValue() : null;
            } else {
                string2 = null;
            }
        } else {
            dataVisibility = 0;
            titleVisibility = 0;
            iconScaleX = 0;
            noData = false;
            noDataLayoutVisibility = 0;
            string2 = null;
        }
        String valueInt;
        // The Integer is formatted with "%d"; a null value or null LiveData is passed to format
        // unchanged.
        if (($dirtyFlags & 0x10000L) != 0L) {
            MutableLiveData<Integer> value = (healthViewModel != null) ? healthViewModel.getBloodOxygenValueLiveData() : null;
            updateLiveDataRegistration(4, value);
            valueInt = StringFormatKt.format("%d", (value != null) ? value.getValue() : null);
        } else {
            valueInt = null;
        }
        // With no data the formatted value is replaced by the health_no_data_line string; when the
        // tips mask is clear the value is nulled, but the setter below is skipped in that case
        // anyway.
        long tipsDirty = $dirtyFlags & 0xd4L;
        if (tipsDirty != 0L) {
            if (noData) {
                valueInt = this.tipsText.getResources().getString(R.string.health_no_data_line);
            }
        } else {
            valueInt = null;
        }
        if (($dirtyFlags & 0xc2L) != 0L) {
            this.dividerView.setVisibility(dataVisibility);
            this.valueText.setVisibility(dataVisibility);
        }
        // The scale is applied only when a0_2.o is at least 11; otherwise the dot keeps whatever
        // scale it had.
        if ((0x80L & $dirtyFlags) != 0L && androidx.databinding.a0_2.o >= 11) {
            this.dotView.setScaleX(layoutDirectionFromLocale);
        }
        if (($dirtyFlags & 0xc8L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
            this.iconView.setVisibility(titleVisibility);
            this.noDataLayout.setVisibility(noDataLayoutVisibility);
        }
        // iconView gets -1 when isMirrored is true and 1 otherwise (including null), under the
        // same a0_2.o check.
        if (($dirtyFlags & 0xc1L) != 0L && androidx.databinding.a0_2.o >= 11) {
            this.iconView.setScaleX(iconScaleX);
        }
        if (($dirtyFlags & 0xe0L) != 0L) {
            TextViewBindings.setText(this.valueText, string2);
        }
        if (tipsDirty != 0L) {
            // The health_blood_oxy_unit string is appended after the value or no-data text, with
            // the 72-size style and then the 30-size style computed above.
            BindAdapter.setSuffixedText(this.tipsText, valueInt, this.tipsText.getResources().getString(R.string.health_blood_oxy_unit), localStyleText, localStyleText2, 0);
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        r();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean p(int localFieldId, int localVarInt, Object localVarObject) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsMirrored((MutableLiveData<Boolean>) localVarObject, localVarInt);
            case 1:
                return onChangeViewModelHasData((MutableLiveData<Boolean>) localVarObject, localVarInt);
            case 2:
                return onChangeViewModelNoData((MutableLiveData<Boolean>) localVarObject, localVarInt);
            case 3:
                return onChangeViewModelShowLayout((MutableLiveData<Boolean>) localVarObject, localVarInt);
            case 4:
                return onChangeViewModelValue((MutableLiveData<Integer>) localVarObject, localVarInt);
            case 5:
                return onChangeViewModelLabel((MutableLiveData<String>) localVarObject, localVarInt);
        }
        return false;
    }

    // A field id of 0 means the whole observed value changed
    private boolean onChangeViewModelIsMirrored(MutableLiveData<Boolean> isMirrored, int fieldId) {
        // Sets 0x1, which reruns only the icon scale section.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which reruns the visibility of dividerView and valueText.
     */
    private boolean onChangeViewModelHasData(MutableLiveData<Boolean> hasData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which reruns the tips text and its styles.
     */
    private boolean onChangeViewModelNoData(MutableLiveData<Boolean> hasData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, rerunning title, icon and noDataLayout visibility.
     */
    private boolean onChangeViewModelShowLayout(MutableLiveData<Boolean> showLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10; the value is reread only if the tips section then finds data present.
     */
    private boolean onChangeViewModelValue(MutableLiveData<Integer> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, rerunning the time text shown in valueText.
     */
    private boolean onChangeViewModelLabel(MutableLiveData<String> label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((HealthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HealthViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        r();
    }

}
