/*
 * Concrete binding for a watch sport detail card that copies values from a
 * SportWatchDetailViewModel's LiveData fields into its views. The constructor lets o gather ten
 * view slots, passes them and two ViewStubProxy wrappers to the superclass, and calls m. m sets
 * only bit 0x20 and requests a pass through r. e snapshots and clears mDirtyFlags under the lock
 * and rewrites only the views whose bits are set: 0x1 unit text, 0x2 total calorie text, 0x4 total
 * text, 0x8 sport icon, 0x10 a new view model, and 0x20 a full refresh. p routes LiveData changes
 * from observed slots 0 to 3 to handlers that set those bits.
 */
package sport.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.transsion.module.sport.view.adapter.BindAdapter;
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;

import java.util.Locale;

public final class WatchDetailContentBinding extends SportWatchDetailLayoutBinding2  {

    @androidx.annotation.Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 5 to 9 are listed here; slot 0 is the root, and the constructor also reads slots 1
        // to 4.
        viewIds.put(com.transsion.module.sport.R.id.fl_data, 5);
        viewIds.put(com.transsion.module.sport.R.id.view_stub_montain, 6);
        viewIds.put(com.transsion.module.sport.R.id.view_stub_common, 7);
        viewIds.put(com.transsion.module.sport.R.id.fl_share, 8);
        viewIds.put(com.transsion.module.sport.R.id.cv_share, 9);
    }

    public WatchDetailContentBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 10 slots hold the root plus the nine views the private constructor reads.
        this(bindingComponent, root, androidx.databinding.a0_2.o(bindingComponent, root, 10, null, viewIds));
    }

    // bindings holds the layout's views, indexed as in viewIds (0 is the root)
    private WatchDetailContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ViewStubs, at slots 7 and 6, are wrapped in ViewStubProxy objects; slot 2 is not
        // passed up and is kept in this class's own tvTitle.
        super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
        );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // tvTitle is a field of this class, so it can only be assigned after the superclass
        // constructor returns.
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.titleView.setTag(null);
        // Links both stub proxies to this binding so that bindings created from the stubs have it
        // as their containing binding.
        chartStub.setContainingBinding(this);
        bottomStub.setContainingBinding(this);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 0x20 after the field initializer's -1, so the first e does a full
        // refresh.
        m();
    }
    @Override
    public void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a copy and zeroing the field inside the lock means a change that arrives
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.transsion.module.sport.viewmodel.SportWatchDetailViewModel viewModel = mViewModel;
        long layoutDirectionDirty = dirtyFlags & 0x20L;
        int iconScaleX;
        if (layoutDirectionDirty != 0L) {
            // The comparison with 1 matches View.LAYOUT_DIRECTION_RTL, so for a right-to-left
            // locale isRtl is true and iconScaleX becomes -1.
            boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
            if (layoutDirectionDirty != 0L) {
                dirtyFlags |= isRtl ? 0x80L : 0x40L;
            }
            // mirror the sport icon for right-to-left layouts
            iconScaleX = isRtl ? -1 : 1;
        } else {
            // 0 is never applied, because the only use of iconScaleX is guarded by the same 0x20
            // bit.
            iconScaleX = 0;
        }
        java.lang.String viewModelUnitTextValue = null;
        java.lang.String viewModelTotalCalTextValue = null;
        java.lang.String viewModelTotalTextValue = null;
        int viewModelSportIconValue = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 is unit 0x1, calorie 0x2, view model 0x10 and full refresh 0x20. A unit change
            // therefore rereads both texts, because titleView shows them together.
            if ((dirtyFlags & 0x33L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelUnitText = null;
                androidx.lifecycle.MutableLiveData<String> viewModelTotalCalText = null;
                if (viewModel != null) {
                    // read viewModel.unitText
                    viewModelUnitText = viewModel.unitText;
                    // read viewModel.totalCalText
                    viewModelTotalCalText = viewModel.totalCalText;
                }
                // Ties local fields 0 and 1 to these LiveData objects, so their later changes come
                // back through p with those ids.
                x(0, viewModelUnitText);
                x(1, viewModelTotalCalText);
                if (viewModelUnitText != null) {
                    viewModelUnitTextValue = viewModelUnitText.getValue();
                }
                if (viewModelTotalCalText != null) {
                    viewModelTotalCalTextValue = viewModelTotalCalText.getValue();
                }
            }
            // 0x34 is total text 0x4 plus 0x10 and 0x20. For example, with flags 0x10 after
            // setViewModel, all three masks match and every LiveData group is reread and
            // re-registered, while the 0x20 block is skipped.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.MutableLiveData<String> viewModelTotalText = null;
                if (viewModel != null) {
                    // read viewModel.totalText
                    viewModelTotalText = viewModel.totalText;
                }
                x(2, viewModelTotalText);
                if (viewModelTotalText != null) {
                    viewModelTotalTextValue = viewModelTotalText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSportIcon = null;
                if (viewModel != null) {
                    // read viewModel.sportIcon
                    viewModelSportIcon = viewModel.sportIcon;
                }
                x(3, viewModelSportIcon);
                // s turns the possibly null Integer into the int that setImageResourceIfValid
                // receives.
                viewModelSportIconValue = androidx.databinding.a0_2.s(viewModelSportIcon != null ? viewModelSportIcon.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full refresh: it sets the press alpha of 0.92 and applies the
            // mirroring computed above.
            BindAdapter.setPressAlpha(this.rootLayout, 1, 0.92f);
            if (androidx.databinding.a0_2.o >= 11) {
                this.iconView.setScaleX(iconScaleX);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindAdapter.setImageResourceIfValid(viewModelSportIconValue, this.iconView);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTotalTextValue);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // Shows the total calorie text followed by the unit text, each in its own text style.
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(this.titleView, viewModelTotalCalTextValue, viewModelUnitTextValue, com.transsion.module.sport.R.style.text_99_din_medium_itatic_black, com.transsion.module.sport.R.style.text_51_roboto_bold_itatic_bbb, 1);
        }
        // A stub that has not been inflated has no binding yet and is skipped; otherwise f is
        // called on its binding in this same pass.
        androidx.databinding.a0_2 chartBinding = (androidx.databinding.a0_2) this.chartStub.getBinding();
        if (chartBinding != null) {
            chartBinding.f();
        }
        androidx.databinding.a0_2 bottomBinding = (androidx.databinding.a0_2) this.bottomStub.getBinding();
        if (bottomBinding != null) {
            bottomBinding.f();
        }
    }
    /**
     * 
     * @return true if pending updated to indicate binding not up to date with dom.
     */
    @Override
    public boolean k() {
        synchronized (this) {
            // True whenever any bit is pending, including the 0x40 and 0x80 bits, which this
            // method never clears.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void m() {
        synchronized (this) {
            // 32 is 0x20, the full-refresh bit, which falls inside every mask checked in e.
            mDirtyFlags = 32L;
        }
        r();
    }
    @Override
    public boolean p(int localFieldId, int fieldId, Object object) {
        // The ids match the x calls in e: 0 unit text, 1 total calorie text, 2 total text, 3 sport
        // icon; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnitText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalCalText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSportIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnitText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitText, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCalText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalCalText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSportIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSportIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean w(int variableId, @androidx.annotation.Nullable Object variable) {  
        boolean variableSet = true;
        // 33 is the id this class uses for the view model; setViewModel sends the same id through
        // notifyPropertyChanged.
        if (33 == variableId) {
            setViewModel((com.transsion.module.sport.viewmodel.SportWatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SportWatchDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets 0x10, which lies in masks 0x33, 0x34 and 0x38, so the next pass rereads every
            // LiveData and re-registers observers on the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        // Requests a pass after the field and the flag are both set, so e sees the new model.
        super.r();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
	// views
    @androidx.annotation.NonNull
    public final TextView tvTitle;
}
