/*
 * Binds a `SportRunDetailChartViewModel` to the chart screen's five titles, loading indicator and
 * two value texts, using a long of dirty bits so that only what changed is refreshed. The bits are
 * marked in two ways: `setViewModel` marks the model bit directly, and `p()` marks a per-field bit
 * through the `onChange` helpers when one of three LiveData values changes. `e()` later takes and
 * clears the bits under the object lock, re-reads only the affected values and writes only the
 * affected views. The constructor ends with `m()`, which sets the invalidate-all bit 0x10 that
 * every mask in `e()` includes.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.a0_2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportRunDetailChartViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public final class SportRunDetailChartBinding extends SportRunDetailChartBaseBinding {

    /**
     * Pairs seven layout view ids with the slot numbers 10 to 16 that the private constructor
     * reads back from the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Pending-update bits as laid out in the flag mapping at the end of the class; the field
     * starts at -1 until the constructor's `m()` call replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView speedUnit;
    /**
     * `speedUnit`, `loadingView` and `squareMinute` are held by this class, while the other bound
     * views are passed to the superclass constructor.
     */
    @NonNull
    public final OSLoadingView loadingView;
    @NonNull
    public final TextView squareMinute;

    static {
        sViewIds.put(R.id.group_chart, 10);
        sViewIds.put(R.id.pace_chart, 11);
        sViewIds.put(R.id.ll_pace, 12);
        sViewIds.put(R.id.group_list, 13);
        sViewIds.put(R.id.tv_rv_title, 14);
        sViewIds.put(R.id.tv_rv_title2, 15);
        sViewIds.put(R.id.rv_pace, 16);
    }

    /**
     * Passes 17 and `sViewIds` to `a0_2.o` and forwards the returned array to the private
     * constructor.
     */
    public SportRunDetailChartBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, a0_2.o(bindingComponent, root, 17, null, sViewIds));
    }

    /**
     * Slot order fixes which view each argument is: slot 0 is the root `ConstraintLayout`, slots 1
     * to 9 are the views whose tags are cleared below, and slots 10 to 16 are the views listed in
     * `sViewIds`.
     */
    private SportRunDetailChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[10]
            , (Group) bindings[13]
            , (LineChart) bindings[11]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // these views are only type-checked, the base binding does not keep them
        LinearLayout paceLayout = (LinearLayout) bindings[12];
        TextView listTitle = (TextView) bindings[14];
        TextView listTitle2 = (TextView) bindings[15];
        // Each bound view's plain tag is set to null before the binding starts updating views.
        this.rootLayout.setTag(null);
        this.speedUnit = (TextView) bindings[6];
        this.speedUnit.setTag(null);
        this.loadingView = (OSLoadingView) bindings[8];
        this.loadingView.setTag(null);
        this.squareMinute = (TextView) bindings[9];
        this.squareMinute.setTag(null);
        this.minText.setTag(null);
        this.averageText.setTag(null);
        this.subtitle.setTag(null);
        this.rangeText.setTag(null);
        this.maxText.setTag(null);
        this.title.setTag(null);
        // Storing this binding on root under the `dataBinding` key lets code that holds only the
        // root view fetch the binding with `getTag` on that key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after every view field is assigned, so the invalidate-all bit it sets applies to
        // a fully built binding.
        m();
    }

    /**
     * Replaces the pending bits with 0x10 rather than ORing them in, then calls `r()`; since 0x10
     * is in every mask of `e()`, the next `e()` writes every bound view.
     */
    @Override
    public final void m() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        r();
    }

    /**
     * Reports pending work while any dirty bit remains; `e()` zeroes them all, so this turns false
     * after an `e()` run until something marks a bit again.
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
     * Only variable id 16 is accepted and routed to `setViewModel`; any other id returns false and
     * changes nothing, and an object of another type fails the cast.
     */
    @Override
    public final boolean w(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((SportRunDetailChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x8 so that `e()` re-reads the chart mode and all three
     * LiveData values, then notifies property 16 and calls `r()`. A null model is allowed: `e()`
     * then treats the mode as 0 and every LiveData as absent.
     */
    @Override
    public final void setViewModel(@Nullable SportRunDetailChartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        r();
    }

    /**
     * Each `localFieldId` is the slot number passed to `x()` in `e()`: 0 is `isLoading2`, 1 is
     * `paceText` and 2 is `heartRateText`, and any other slot reports no change.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading2((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPaceText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelHeartRateText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * The three helpers react only to `fieldId` 0, each ORing its own bit (0x1, 0x2 or 0x4) and
     * returning true; any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelIsLoading2(MutableLiveData viewModelIsLoading2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaceText(LiveData viewModelPaceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeartRateText(MutableLiveData viewModelHeartRateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the pending bits in one locked step, so bits marked while views are being
     * written wait for the next run. Example: after only `paceText` changes, `dirtyFlags` is 0x2.
     * Then 0x2 & 0x18 is 0, so the titles are skipped, while 0x2 & 0x1a is nonzero, so only
     * `minText` is rewritten.
     */
    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so that every step of this run uses the same model, even if
        // `setViewModel` replaces the field meanwhile.
        SportRunDetailChartViewModel viewModel = this.mViewModel;
        String maxTitle;
        String paceTitle;
        String paceLabel;
        String speedUnitText;
        String averageTitle;
        int loadingVisibility;
        String paceText;
        String heartRateText;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // `chartMode` is a plain field, not LiveData, so the titles follow it only when bit
            // 0x8 (new model) or bit 0x10 (invalidate all) is set.
            long modeFlags = dirtyFlags & 0x18L;
            if (modeFlags != 0L) {
                // chart mode 2 shows speed, any other mode shows pace
                boolean speedMode = (viewModel != null ? viewModel.chartMode : 0) == 2;
                if (modeFlags != 0L) {
                    if (speedMode) {
                        dirtyFlags |= 0x40L | 0x400L | 0x1000L | 0x4000L | 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x20L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                    }
                }
                // Example: with `chartMode` 2, `maxText` gets `sport_max_speed` and `speedUnit`
                // gets `sport_km_h` through `format2` with the pattern `(%s)`. Any other mode
                // gives `sport_max_pace` and `sport_unit_km` with `(/%s)`.
                maxTitle = maxText.getResources().getString(speedMode ? R.string.sport_max_speed : R.string.sport_max_pace);
                paceTitle = speedMode ? title.getResources().getString(R.string.sport_speed)
                        : title.getResources().getString(R.string.sport_pace);
                paceLabel = speedMode ? StringFormatKt.format2("%s", subtitle.getResources().getString(R.string.sport_speed))
                        : StringFormatKt.format2("(/%s)", subtitle.getResources().getString(R.string.sport_pace));
                speedUnitText = speedMode ? StringFormatKt.format2("(%s)", speedUnit.getResources().getString(R.string.sport_km_h))
                        : StringFormatKt.format2("(/%s)", speedUnit.getResources().getString(R.string.sport_unit_km));
                averageTitle = averageText.getResources().getString(speedMode ? R.string.sport_avg_speed : R.string.sport_average_pace);
            }
            else {
                // These stay null when the mode bits are clear; the 0x18 write step below is then
                // skipped as well, so the nulls never reach the views.
                paceLabel = null;
                speedUnitText = null;
                maxTitle = null;
                paceTitle = null;
                averageTitle = null;
            }

            // Mask 0x19 rebuilds the loading state on its own LiveData change (0x1), on a new
            // model or on invalidate all.
            long loadingFlags = dirtyFlags & 0x19L;
            if (loadingFlags != 0L) {
                MutableLiveData<Boolean> viewModelIsLoading2;
                if (viewModel != null) {
                    viewModelIsLoading2 = viewModel.isLoading2;
                }
                else {
                    viewModelIsLoading2 = null;
                }
                // Slot 0 here matches case 0 in `p()`.
                x(0, viewModelIsLoading2);
                boolean loading = a0_2.u(viewModelIsLoading2 != null ? viewModelIsLoading2.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 0x100L : 0x80L;
                }
                // True shows the indicator; false uses `GONE`, which hides it and also removes it
                // from layout.
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
            else {
                loadingVisibility = 0;
            }

            // Mask 0x1a combines `paceText`'s own bit 0x2 with the model and invalidate-all bits;
            // slot 1 matches case 1 in `p()`.
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.lifecycle.LiveData viewModelPaceText;
                if (viewModel != null) {
                    viewModelPaceText = viewModel.paceText;
                }
                else {
                    viewModelPaceText = null;
                }
                x(1, viewModelPaceText);
                if (viewModelPaceText != null) {
                    // `paceText` is held as a raw `LiveData` here, so its value is cast to
                    // `String`, and a value of any other type would throw `ClassCastException`.
                    paceText = (String) viewModelPaceText.getValue();
                }
                else {
                    paceText = null;
                }
            }
            else {
                paceText = null;
            }

            // Same pattern for `heartRateText`, with mask 0x1c and slot 2.
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableLiveData<String> viewModelHeartRateText;
                if (viewModel != null) {
                    viewModelHeartRateText = viewModel.heartRateText;
                }
                else {
                    viewModelHeartRateText = null;
                }
                x(2, viewModelHeartRateText);
                if (viewModelHeartRateText != null) {
                    heartRateText = viewModelHeartRateText.getValue();
                }
                else {
                    heartRateText = null;
                }
            }
            else {
                heartRateText = null;
            }
        }
        else {
            // No bit below 0x20 is set, so nothing is read; every write mask below is a subset of
            // 0x1f, so all writes are skipped too.
            loadingVisibility = 0;
            heartRateText = null;
            paceLabel = null;
            speedUnitText = null;
            maxTitle = null;
            paceTitle = null;
            averageTitle = null;
            paceText = null;
        }

        // The five title texts are written together, and only for a new model or invalidate all.
        if ((dirtyFlags & 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.speedUnit, speedUnitText);
            TextViewBindingAdapter.setText(this.averageText, averageTitle);
            TextViewBindingAdapter.setText(this.subtitle, paceLabel);
            TextViewBindingAdapter.setText(this.maxText, maxTitle);
            TextViewBindingAdapter.setText(this.title, paceTitle);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.loadingView.setVisibility(loadingVisibility);
        }
        // `squareMinute` depends on no model value, so only the invalidate-all bit set by `m()`
        // rewrites it.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextView view = this.squareMinute;
            TextViewBindingAdapter.setText(view,
                    StringFormatKt.format2("(%s)", view.getResources().getString(R.string.sport_square_minute)));
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // paceText is written into minText.
            TextViewBindingAdapter.setText(this.minText, paceText);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // heartRateText is written into rangeText.
            TextViewBindingAdapter.setText(this.rangeText, heartRateText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading2
        flag 1 (0x2L): viewModel.paceText
        flag 2 (0x4L): viewModel.heartRateText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
