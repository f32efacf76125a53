/*
 * Binds an alarm edit screen: the constructor maps 14 views out of the root, passes them to
 * AbstractAlarmSettingBinding, creates seven ClickListener callbacks and calls m() to request a
 * full bind. Bits in mDirtyFlags record what changed: 1 for a new value in the view model's
 * loading LiveData, 2 for a replaced view model, 4 for a full rebind. e() takes and clears those
 * bits, then sets click listeners, selection state through AlarmBindingAdapter, and the bottom
 * padding and setShowBottom flag of twoButtons. Every click from the seven text views ends in
 * viewModel.toggleWeekday with the clicked view.
 */
package app.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.a0_2;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.transsion.module.device.R;
import com.transsion.module.device.view.adapter.AlarmBindingAdapter;
import com.transsion.module.device.viewmodel.AlarmViewModel;
import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;
import com.sybenex.widgetlib.TwoButtonView;

import callback.ClickListener;

import annotation.NonNull;
import annotation.Nullable;

public final class DeviceAlarmEditBinding extends AbstractAlarmSettingBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slots 9 to 13 of the bindings array are found through these view IDs; slots 0 to 8 are
        // not listed here and are the views whose tags the constructor clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 9);
        VIEW_IDS.put(R.id.tp_time, 10);
        VIEW_IDS.put(R.id.tv_repeat, 11);
        VIEW_IDS.put(R.id.device_alarm_edit_cancel, 12);
        VIEW_IDS.put(R.id.device_alarm_edit_confirm, 13);
    }

    /**
     * Each listener is built with this binding as its callback and a distinct id from 1 to 7, the
     * same sourceId values that onClick switches on.
     */
    @Nullable
    public final ClickListener clickListener6;
    @Nullable
    public final ClickListener clickListener4;
    @Nullable
    public final ClickListener clickListener5;
    @Nullable
    public final ClickListener clickListener1;
    @Nullable
    public final ClickListener clickListener2;
    @Nullable
    public final ClickListener clickListener3;
    @Nullable
    public final ClickListener clickListener7;
    /**
     * Starts with every bit set and is only read or written inside synchronized (this); the
     * constructor's call to m() replaces it with 4.
     */
    public long mDirtyFlags = -1;

    public DeviceAlarmEditBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Fourteen slots are requested because the private constructor reads indices 0 through 13.
        this(component, root, a0_2.o(component, root, 14, null, VIEW_IDS));
    }

    private DeviceAlarmEditBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root
                , (Button) bindings[12]
                , (Button) bindings[13]
                , (Toolbar) bindings[9]
                , (OSDateTimePicker) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TwoButtonView) bindings[8]

        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.endText.setTag(null);
        this.hourText.setTag(null);
        this.minuteText.setTag(null);
        this.repeatText.setTag(null);
        this.startText.setTag(null);
        this.summaryText.setTag(null);
        this.twoButtons.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag, so code
        // holding the root view can get back to it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickListener6 = new ClickListener(this, 6);
        clickListener4 = new ClickListener(this, 4);
        clickListener2 = new ClickListener(this, 2);
        clickListener5 = new ClickListener(this, 5);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        clickListener7 = new ClickListener(this, 7);
        // Called last so that every click listener field is already set when the first bind runs.
        m();
    }

    /**
     * Runs a bind pass from a snapshot of the dirty bits; each block below checks a mask, and bit
     * 4 is in every mask, so a full rebind runs all of them.
     */
    @Override
    public final void e() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by another thread while this pass
        // runs stay in mDirtyFlags for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingLiveDataGetValueBoolean = false;
        AlarmViewModel viewModel = this.viewModel;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueTwoButtonsGetResourcesGetDimensionMarginDpIdMarginDpDimen0F1090 = 0f;
        MutableLiveData<Boolean> viewModelLoadingLiveData = null;
        Boolean viewModelLoadingLiveDataGetValue = null;

        // Mask 7 covers a new loading value, a new view model or a full rebind; with a null view
        // model both the LiveData and its value stay null here.
        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                viewModelLoadingLiveData = viewModel.getLoadingLiveData();
            }
            // The 0 here is the same local field id that p() routes to
            // onChangeViewModelLoadingLiveData.
            x(0, viewModelLoadingLiveData);


            if (viewModelLoadingLiveData != null) {
                viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
            }


            viewModelLoadingLiveDataGetValueBoolean = a0_2.u(viewModelLoadingLiveDataGetValue);
            if ((dirtyFlags & 7) != 0) {
                if (viewModelLoadingLiveDataGetValueBoolean) {

                    dirtyFlags |= 16;
                } else {

                    dirtyFlags |= 8;
                }
            }


            // Loading true picks margin_48px, false picks margin_90px; getDimension returns the
            // size in pixels as a float, which becomes the bottom padding below.
            if (viewModelLoadingLiveDataGetValueBoolean) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueTwoButtonsGetResourcesGetDimensionMarginDpIdMarginDpDimen0F1090 = this.twoButtons.getResources().getDimension(R.dimen.margin_48px);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueTwoButtonsGetResourcesGetDimensionMarginDpIdMarginDpDimen0F1090 = this.twoButtons.getResources().getDimension(R.dimen.margin_90px);
            }
        }
        // Bit 4 only: the listeners never change, so they are set on a full rebind. Ids map as
        // minuteText 1, endText 2, startText 3, summaryText 4, repeatText 5, titleText 6, hourText
        // 7.
        if ((dirtyFlags & 4) != 0) {
            this.titleText.setOnClickListener(this.clickListener6);

            this.endText.setOnClickListener(this.clickListener2);
            this.hourText.setOnClickListener(this.clickListener7);

            this.minuteText.setOnClickListener(this.clickListener1);
            this.repeatText.setOnClickListener(this.clickListener5);

            this.startText.setOnClickListener(this.clickListener3);
            this.summaryText.setOnClickListener(this.clickListener4);
        }
        // Mask 6 is a replaced view model or a full rebind; a change to the loading value alone,
        // bit 1, does not rerun selection binding.
        if ((dirtyFlags & 6) != 0) {

            AlarmBindingAdapter.bindSelected(this.titleText, viewModel);
            AlarmBindingAdapter.bindSelected(this.endText, viewModel);
            AlarmBindingAdapter.bindSelected(this.hourText, viewModel);

            AlarmBindingAdapter.bindSelected(this.minuteText, viewModel);
            AlarmBindingAdapter.bindSelected(this.repeatText, viewModel);

            AlarmBindingAdapter.bindSelected(this.startText, viewModel);
            AlarmBindingAdapter.bindSelected(this.summaryText, viewModel);
        }
        if ((dirtyFlags & 7) != 0) {

            // Left, top and right padding are read back from the view so only the bottom changes.
            int viewPaddingLeft = this.twoButtons.getPaddingLeft();
            int viewPaddingTop = this.twoButtons.getPaddingTop();
            int viewPaddingRight = this.twoButtons.getPaddingRight();
            // Round to whole pixels; a non-zero dimension keeps at least one pixel
            int viewPaddingBottom = (int) (0.5F + androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueTwoButtonsGetResourcesGetDimensionMarginDpIdMarginDpDimen0F1090);
            // For example 47.6 becomes 48 above; 0.3 gives (int) 0.8 = 0 and is raised to 1; -0.3
            // gives (int) 0.2 = 0 and becomes -1; exactly 0 stays 0.
            if (viewPaddingBottom == 0 && androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueTwoButtonsGetResourcesGetDimensionMarginDpIdMarginDpDimen0F1090 != 0.0F) {
                viewPaddingBottom = androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValueTwoButtonsGetResourcesGetDimensionMarginDpIdMarginDpDimen0F1090 > 0.0F ? 1 : -1;
            }

            this.twoButtons.setPadding(viewPaddingLeft, viewPaddingTop, viewPaddingRight, viewPaddingBottom);
            // The same loading flag drives both the padding choice and setShowBottom, so the two
            // always change together.
            this.twoButtons.setShowBottom(viewModelLoadingLiveDataGetValueBoolean);
        }
    }

    /**
     * Reports pending work while any dirty bit is set, including the initial all-bits value before
     * m() runs.
     */
    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs with 4, which is enough because every mask in e() includes bit 4.
     */
    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        r();
    }

    /**
     * Only local field 0, the loading LiveData, is handled; any other id returns false.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 1 and returns true; bit 1 reruns only the mask-7 blocks, padding and
     * setShowBottom, not listeners or selection. Other field ids return false.
     */
    private boolean onChangeViewModelLoadingLiveData(MutableLiveData<Boolean> ViewModelLoadingLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * All seven source ids act alike: the clicked view goes to toggleWeekday, and a null view
     * model makes the click do nothing. An id outside 1 to 7 is ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once into a local so the null check and the call use the same reference.
        AlarmViewModel viewModel = this.viewModel;

        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = false;
        switch (sourceId) {
            case 1: {

                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = viewModel != null;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) {


                    viewModel.toggleWeekday(callbackArg_0);
                }
                break;
            }
            case 2: {

                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = viewModel != null;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) {


                    viewModel.toggleWeekday(callbackArg_0);
                }
                break;
            }
            case 3: {

                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = viewModel != null;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) {


                    viewModel.toggleWeekday(callbackArg_0);
                }
                break;
            }
            case 4: {

                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = viewModel != null;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) {


                    viewModel.toggleWeekday(callbackArg_0);
                }
                break;
            }
            case 5: {

                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = viewModel != null;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) {


                    viewModel.toggleWeekday(callbackArg_0);
                }
                break;
            }
            case 6: {

                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = viewModel != null;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) {


                    viewModel.toggleWeekday(callbackArg_0);
                }
                break;
            }
            case 7: {

                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = viewModel != null;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue) {


                    viewModel.toggleWeekday(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Only variable id 12 is accepted, through setViewModel; any other id leaves state alone and
     * returns false.
     */
    @Override
    public final boolean w(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((AlarmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 reruns the mask-7 and mask-6 blocks, so padding, setShowBottom and selection all
     * follow the new view model; 12 is the same id w() accepts.
     */
    @Override
    public final void setViewModel(@Nullable AlarmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.r();
    }

}
