/*
 * Connects the debug screen's views to a DebugActivityViewModel through Android data binding.
 * setViewModel and LiveData changes set bits in dirtyFlags and ask for a rebind. executeBindings
 * later snapshots and clears those bits, re-registers observers on the LiveData fields it reads,
 * and pushes text, checked, enabled and visibility values only to views whose bits are set. Clicks
 * and switch toggles reach onItemClick and onChecked through listener objects, each built with the
 * case number those methods switch on. Every handler reads the view model when the event fires and
 * does nothing if none is set.
 */
package app.debug;

import android.app.Application;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.health.dao.WatchSportDao2;

import com.transsion.baselib.utils.ToastUtil;
import com.transsion.common.api.PalmIDUtil;
import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.WatchSportListEntity;
import com.transsion.common.global.Contants;
import com.transsion.common.step.HealthNotifyManager;
import com.transsion.common.utils.LogUtil;
import com.transsion.common.utils.ToolsUtil;
import com.transsion.healthlife.viewmodel.DebugActivityViewModel;
import com.transsion.module.health.global.WholePlanManager;

import ui.listener.CheckedChangeListener;
import ui.listener.ClickListener;

import java.util.ArrayList;
import java.util.Random;

public final class DebugActivityBinding2 extends DebugActivityBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedCallback {

    /**
     * Maps view ids to their slot in the array that mapBindings fills, here slots 28 to 40. These
     * views are found by id rather than by binding tag, and the private constructor reads them by
     * those indices.
     */
    @Nullable
    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.content_root, 28);
        idIndexMap.put(R.id.txt_title, 29);
        idIndexMap.put(R.id.right_root, 30);
        idIndexMap.put(R.id.save_menstrual_button, 31);
        idIndexMap.put(R.id.station_input, 32);
        idIndexMap.put(R.id.scene_saturation_btn, 33);
        idIndexMap.put(R.id.spo2_test_btn, 34);
        idIndexMap.put(R.id.sku_status1, 35);
        idIndexMap.put(R.id.load_data_button, 36);
        idIndexMap.put(R.id.get_steps_button, 37);
        idIndexMap.put(R.id.get_watch_steps_button, 38);
        idIndexMap.put(R.id.debug_ui, 39);
        idIndexMap.put(R.id.clear_global_data, 40);
    }

    /**
     * Bits 0 to 12 mark the thirteen LiveData fields by local id (bit n for id n), bit 13 (8192) a
     * new view model, and bit 14 (16384) a full rebind. It starts at -1, with every bit set, until
     * the constructor's invalidateAll replaces it with 16384.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Switch flagSwitch;
    /**
     * Each listener field is created once in the constructor with the case number that onItemClick
     * or onChecked switches on. executeBindings attaches these listeners to their views only when
     * bit 14 is set.
     */
    @Nullable
    public final ClickListener notifyClickListener;
    @Nullable
    public final ClickListener cacheClickListener;
    @Nullable
    public final ClickListener syncClickListener;
    @NonNull
    public final TextView infoText;
    @Nullable
    public final CheckedChangeListener settingCheckListener;
    @Nullable
    public final ClickListener fetchClickListener;
    @NonNull
    public final Button secondaryButton;
    @Nullable
    public final ClickListener xlogClickListener;
    @Nullable
    public final ClickListener refreshClickListener;
    @NonNull
    public final Switch settingSwitch;
    @Nullable
    public final ClickListener primaryClickListener;
    @Nullable
    public final ClickListener planClickListener;
    @Nullable
    public final ClickListener secondaryClickListener;
    @NonNull
    public final Button planButton;
    @Nullable
    public final ClickListener clearClickListener;
    @Nullable
    public final ClickListener fillClickListener;
    @Nullable
    public final ClickListener broadcastClickListener;
    @Nullable
    public final CheckedChangeListener flagCheckListener;
    @NonNull
    public final Button fillButton;
    @Nullable
    public final ClickListener insertClickListener;
    @NonNull
    public final Button notifyButton;
    @NonNull
    public final Button insertButton;
    @NonNull
    public final Button clearButton2;
    @NonNull
    public final Button refreshButton2;

    /**
     * mapBindings walks the view tree under view and returns 41 slots, one per tagged or id-mapped
     * view. The private constructor then casts those slots and stores them.
     */
    public DebugActivityBinding2(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 41, null, idIndexMap));
    }

    /**
     * Slot indices are fixed by the layout. Passing a different slot or type to the superclass
     * constructor fails with a ClassCastException or wires the wrong view, and the argument order
     * must match the superclass constructor's parameter order.
     */
    private DebugActivityBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        super(bindingComponent, view, (android.widget.Button) objects[40], (android.widget.Button) objects[12], (android.widget.Button) objects[19], (android.widget.Button) objects[20], (android.widget.Button) objects[22], (android.widget.Button) objects[36], (android.widget.Button) objects[18], (android.widget.Button) objects[39], (android.widget.Button) objects[37], (android.widget.Button) objects[38], (android.widget.TextView) objects[17], (android.widget.EditText) objects[11], (android.widget.Button) objects[13], (android.widget.RadioButton) objects[6], (android.widget.RadioButton) objects[7], (android.widget.RadioButton) objects[8], (android.widget.RadioButton) objects[9], (android.widget.RadioButton) objects[10], (android.widget.RadioGroup) objects[28], (android.widget.RadioGroup) objects[30], (android.widget.Button) objects[33], (android.widget.Button) objects[34], (android.widget.Button) objects[31], (android.widget.EditText) objects[35], (android.widget.EditText) objects[32], (android.widget.TextView) objects[24], (android.widget.TextView) objects[21], (android.widget.TextView) objects[23]
        );
        // Setting these tags to null clears the markers mapBindings used to find the views, so
        // later code that reads a view's tag gets null instead of a marker.
        this.exportButton.setTag(null);
        this.clearButton.setTag(null);
        this.resetButton.setTag(null);
        this.startButton.setTag(null);
        this.pauseButton.setTag(null);
        this.statusText.setTag(null);
        this.inputField.setTag(null);
        this.submitButton.setTag(null);
        ((android.widget.ScrollView) objects[0]).setTag(null);
        // Views that have no superclass field are stored here. objects[0], the ScrollView root,
        // only has its tag cleared and is not kept.
        this.primaryButton = (android.widget.Button) objects[1];
        this.primaryButton.setTag(null);
        this.flagSwitch = (android.widget.Switch) objects[14];
        this.flagSwitch.setTag(null);
        this.infoText = (android.widget.TextView) objects[15];
        this.infoText.setTag(null);
        this.secondaryButton = (android.widget.Button) objects[16];
        this.secondaryButton.setTag(null);
        this.settingSwitch = (android.widget.Switch) objects[2];
        this.settingSwitch.setTag(null);
        this.planButton = (android.widget.Button) objects[25];
        this.planButton.setTag(null);
        this.fillButton = (android.widget.Button) objects[26];
        this.fillButton.setTag(null);
        this.notifyButton = (android.widget.Button) objects[27];
        this.notifyButton.setTag(null);
        this.insertButton = (android.widget.Button) objects[3];
        this.insertButton.setTag(null);
        this.clearButton2 = (android.widget.Button) objects[4];
        this.clearButton2.setTag(null);
        this.refreshButton2 = (android.widget.Button) objects[5];
        this.refreshButton2.setTag(null);
        this.optionOneRadio.setTag(null);
        this.optionTwoRadio.setTag(null);
        this.optionThreeRadio.setTag(null);
        this.optionFourRadio.setTag(null);
        this.optionFiveRadio.setTag(null);
        this.footer.setTag(null);
        this.logView.setTag(null);
        this.header.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, which is how
        // the framework finds the binding from that view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.notifyClickListener = new ClickListener(this, 15);
        // The second argument is the id passed back to the callback. Click ids 1, 3 to 6 and 8 to
        // 15 are each used once, so each button maps to one case of onItemClick. The two
        // CheckedChangeListeners use 2 and 7, which onChecked handles.
        this.cacheClickListener = new ClickListener(this, 11);
        this.syncClickListener = new ClickListener(this, 6);
        this.settingCheckListener = new CheckedChangeListener(this, 2);
        this.fetchClickListener = new ClickListener(this, 12);
        this.xlogClickListener = new ClickListener(this, 9);
        this.refreshClickListener = new ClickListener(this, 5);
        this.primaryClickListener = new ClickListener(this, 1);
        this.planClickListener = new ClickListener(this, 13);
        this.secondaryClickListener = new ClickListener(this, 8);
        this.clearClickListener = new ClickListener(this, 4);
        this.fillClickListener = new ClickListener(this, 14);
        this.broadcastClickListener = new ClickListener(this, 10);
        this.flagCheckListener = new CheckedChangeListener(this, 7);
        this.insertClickListener = new ClickListener(this, 3);
        // Runs after every field is assigned. It replaces dirtyFlags with bit 14 and asks for a
        // rebind, and every update mask in executeBindings contains that bit. So the first pass
        // attaches all listeners and pushes every view-model value.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 13 from setViewModel and bit 14 from
        // invalidateAll. The lock pairs with every writer of dirtyFlags in this class.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 14 alone is enough because every mask in
            // executeBindings includes it, so individual bits set earlier do not need to survive.
            dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 17 is the variable id this binding answers to, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and the value is ignored.
        if (17 == variableId) {
            setViewModel((com.transsion.healthlife.viewmodel.DebugActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable final com.transsion.healthlife.viewmodel.DebugActivityViewModel ViewModel) {
        // The new model is stored before the bit is set, so a rebind that sees bit 13 (8192) reads
        // this model. Every LiveData mask contains bit 13, so the next pass re-reads all thirteen
        // fields and moves the observer registrations onto the new model's LiveData.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 8192;
        }
        // notifyPropertyChanged tells observers of this binding that property 17 changed.
        // requestRebind then schedules executeBindings. Listeners are not reattached, because they
        // look up this.viewModel each time an event fires.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration for that LiveData in
        // executeBindings (0 to 12). Each case casts to the type registered under that index. A
        // true result makes the framework request a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoalInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelExtraInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBranch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelWatchSteps((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDebugFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelKolunNotSupported((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelOkhttpLogStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelModeState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelSupportDevices((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPhoneSteps((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelNetworkEnvironment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelDebugDeviceLog((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGoalInfo(final androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoalInfo, final int fieldId) {
        // Only a BR._all notification counts, which is the id a LiveData change is reported with.
        // The bit set equals 1 shifted left by the local id, here 1 << 0 = 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for each remaining LiveData: local id n sets bit 1 << n. For example, id 1 sets
     * 0x2, id 7 sets 0x80 and id 12 sets 0x1000.
     */
    private boolean onChangeViewModelExtraInfo(final androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExtraInfo, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBranch(final androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBranch, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWatchSteps(final androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWatchSteps, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugFlag(final androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDebugFlag, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKolunNotSupported(final androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelKolunNotSupported, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOkhttpLogStatus(final androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOkhttpLogStatus, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModeState(final androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelModeState, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupportDevices(final androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSupportDevices, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneSteps(final androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneSteps, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(final androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoadingState, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkEnvironment(final androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkEnvironment, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDebugDeviceLog(final androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDebugDeviceLog, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while the views below are being
        // updated sets its bit again and causes another pass, instead of being wiped by a clear at
        // the end.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local keeps its default unless the block that computes it runs. Every later use
        // sits under the same mask as that block, so a view only receives a value that was
        // computed in this pass.
        java.lang.String viewModelGoalInfoGetValue = null;
        // The field is read once, so all blocks below use the same view model instance.
        com.transsion.healthlife.viewmodel.DebugActivityViewModel ViewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoalInfo = null;
        java.lang.String viewModelNetworkEnvironmentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExtraInfo = null;
        java.lang.String viewModelPhoneStepsGetValue = null;
        java.lang.String viewModelExtraInfoGetValue = null;
        java.lang.String viewModelBranchGetValue = null;
        java.lang.String viewModelOkhttpLogStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWatchSteps = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDebugDeviceLog = null;
        java.lang.Integer viewModelModeStateGetValue = null;
        int viewModelModeStateUnboxed = 0;
        boolean viewModelModeStateIs0 = false;
        boolean viewModelModeStateIs1 = false;
        boolean viewModelModeStateIs2 = false;
        int viewModelModeStateVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneSteps = null;
        java.lang.Boolean viewModelDebugDeviceLogGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSupportDevices = null;
        java.lang.String viewModelWatchStepsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDebugFlag = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelKolunNotSupported = null;
        java.lang.String viewModelSupportDevicesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOkhttpLogStatus = null;
        java.lang.Integer viewModelLoadingStateGetValue = null;
        int viewModelLoadingStateUnboxed = 0;
        boolean viewModelLoadingStateIs0 = false;
        boolean viewModelLoadingStateIs1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBranch = null;
        java.lang.Boolean viewModelDebugFlagGetValue = null;
        boolean viewModelDebugFlagUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNetworkEnvironment = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelModeState = null;
        boolean viewModelDebugDeviceLogUnboxed = false;
        java.lang.Boolean viewModelKolunNotSupportedGetValue = null;
        boolean viewModelKolunNotSupportedUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoadingState = null;

        // 0x7fff covers bits 0 to 14, so nothing is read when no bit is set. Each LiveData block's
        // mask is its own bit plus 0x6000 (new view model or full rebind); for example, goalInfo
        // uses 0x1 | 0x6000 = 0x6001.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x6001L) != 0) {

                    // With no view model, the LiveData local stays null. Passing null to
                    // updateLiveDataRegistration drops any observer held for that slot, and the
                    // bound view is then given null.
                    if (ViewModel != null) {
                        // read viewModel.goalInfo
                        ViewModelGoalInfo = ViewModel.goalInfo;
                    }
                // Observing goalInfo under local id 0 is how its later changes reach onFieldChange
                // case 0 and set bit 0x1. Its value becomes pauseButton's text.
                updateLiveDataRegistration(0, ViewModelGoalInfo);


                    if (ViewModelGoalInfo != null) {
                        // read viewModel.goalInfo.getValue()
                        viewModelGoalInfoGetValue = ViewModelGoalInfo.getValue();
                    }
            }
            // extraInfo follows the same steps with local id 1 and bit 0x2, and its value becomes
            // the footer text.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.extraInfo
                        ViewModelExtraInfo = ViewModel.extraInfo;
                    }
                updateLiveDataRegistration(1, ViewModelExtraInfo);


                    if (ViewModelExtraInfo != null) {
                        // read viewModel.extraInfo.getValue()
                        viewModelExtraInfoGetValue = ViewModelExtraInfo.getValue();
                    }
            }
            // branch uses local id 2 and bit 0x4, and its value becomes infoText's text.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.branch
                        ViewModelBranch = ViewModel.branch;
                    }
                updateLiveDataRegistration(2, ViewModelBranch);


                    if (ViewModelBranch != null) {
                        // read viewModel.branch.getValue()
                        viewModelBranchGetValue = ViewModelBranch.getValue();
                    }
            }
            // watchSteps uses local id 3 and bit 0x8, and its value becomes the header text.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.watchSteps
                        ViewModelWatchSteps = ViewModel.watchSteps;
                    }
                updateLiveDataRegistration(3, ViewModelWatchSteps);


                    if (ViewModelWatchSteps != null) {
                        // read viewModel.watchSteps.getValue()
                        viewModelWatchStepsGetValue = ViewModelWatchSteps.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false. An unset debugFlag therefore leaves
            // settingSwitch unchecked instead of throwing on unboxing.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.debugFlag
                        ViewModelDebugFlag = ViewModel.debugFlag;
                    }
                updateLiveDataRegistration(4, ViewModelDebugFlag);


                    if (ViewModelDebugFlag != null) {
                        // read viewModel.debugFlag.getValue()
                        viewModelDebugFlagGetValue = ViewModelDebugFlag.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.debugFlag.getValue())
                    viewModelDebugFlagUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDebugFlagGetValue);
            }
            // Same null-to-false rule. This value drives primaryButton's setEnabled, so a null
            // kolunNotSupported disables that button.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.kolunNotSupported
                        ViewModelKolunNotSupported = ViewModel.kolunNotSupported;
                    }
                updateLiveDataRegistration(5, ViewModelKolunNotSupported);


                    if (ViewModelKolunNotSupported != null) {
                        // read viewModel.kolunNotSupported.getValue()
                        viewModelKolunNotSupportedGetValue = ViewModelKolunNotSupported.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.kolunNotSupported.getValue())
                    viewModelKolunNotSupportedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKolunNotSupportedGetValue);
            }
            // okhttpLogStatus uses local id 6 and bit 0x40, and its value becomes submitButton's
            // text.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.okhttpLogStatus
                        ViewModelOkhttpLogStatus = ViewModel.okhttpLogStatus;
                    }
                updateLiveDataRegistration(6, ViewModelOkhttpLogStatus);


                    if (ViewModelOkhttpLogStatus != null) {
                        // read viewModel.okhttpLogStatus.getValue()
                        viewModelOkhttpLogStatusGetValue = ViewModelOkhttpLogStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    // The local named for modeState actually holds the view model's selectedOption
                    // field. A null value unboxes to 0. So null or 0 checks optionThreeRadio, 1
                    // checks optionFourRadio, and 2 checks optionFiveRadio and makes exportButton
                    // and inputField visible. Any other value, for example 3, checks none of the
                    // three and hides both views.
                    if (ViewModel != null) {
                        // read viewModel.modeState
                        ViewModelModeState = ViewModel.selectedOption;
                    }
                updateLiveDataRegistration(7, ViewModelModeState);


                    if (ViewModelModeState != null) {
                        // read viewModel.modeState.getValue()
                        viewModelModeStateGetValue = ViewModelModeState.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.modeState.getValue())
                        viewModelModeStateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelModeStateGetValue);
                        // At most one of these three is true, so at most one of the three radio
                        // buttons is set checked in a pass.
                        viewModelModeStateIs2 = viewModelModeStateUnboxed == 2;
                        viewModelModeStateIs1 = viewModelModeStateUnboxed == 1;
                        viewModelModeStateIs0 = viewModelModeStateUnboxed == 0;

                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelModeStateIs2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                        // read viewModel.modeState == 2 ? View.VISIBLE : View.GONE
                        viewModelModeStateVisibility = ((viewModelModeStateIs2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // supportDevices uses local id 8 and bit 0x100, and its value becomes statusText's
            // text.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.supportDevices
                        ViewModelSupportDevices = ViewModel.supportDevices;
                    }
                updateLiveDataRegistration(8, ViewModelSupportDevices);


                    if (ViewModelSupportDevices != null) {
                        // read viewModel.supportDevices.getValue()
                        viewModelSupportDevicesGetValue = ViewModelSupportDevices.getValue();
                    }
            }
            // phoneSteps uses local id 9 and bit 0x200, and its value becomes logView's text.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.phoneSteps
                        ViewModelPhoneSteps = ViewModel.phoneSteps;
                    }
                updateLiveDataRegistration(9, ViewModelPhoneSteps);


                    if (ViewModelPhoneSteps != null) {
                        // read viewModel.phoneSteps.getValue()
                        viewModelPhoneStepsGetValue = ViewModelPhoneSteps.getValue();
                    }
            }
            // Only 0 and 1 are mapped: 0 checks optionOneRadio and 1 checks optionTwoRadio. A null
            // value also gives 0 after safeUnbox. Any other value, for example 2, unchecks both.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.loadingState
                        ViewModelLoadingState = ViewModel.loadingState;
                    }
                updateLiveDataRegistration(10, ViewModelLoadingState);


                    if (ViewModelLoadingState != null) {
                        // read viewModel.loadingState.getValue()
                        viewModelLoadingStateGetValue = ViewModelLoadingState.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.getValue())
                        viewModelLoadingStateUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateGetValue);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.getValue()) == 0
                        viewModelLoadingStateIs0 = viewModelLoadingStateUnboxed == 0;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.getValue()) == 1
                        viewModelLoadingStateIs1 = viewModelLoadingStateUnboxed == 1;
            }
            // networkEnvironment uses local id 11 and bit 0x800, and its value becomes
            // primaryButton's text.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.networkEnvironment
                        ViewModelNetworkEnvironment = ViewModel.networkEnvironment;
                    }
                updateLiveDataRegistration(11, ViewModelNetworkEnvironment);


                    if (ViewModelNetworkEnvironment != null) {
                        // read viewModel.networkEnvironment.getValue()
                        viewModelNetworkEnvironmentGetValue = ViewModelNetworkEnvironment.getValue();
                    }
            }
            // The mask is 0x7000 because this field's own bit is 0x1000 (local id 12), and 0x1000
            // | 0x6000 = 0x7000. The value read is the view model's debugDeviceLogSwitch, which
            // drives flagSwitch's checked state.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.debugDeviceLog
                        ViewModelDebugDeviceLog = ViewModel.debugDeviceLogSwitch;
                    }
                updateLiveDataRegistration(12, ViewModelDebugDeviceLog);


                    if (ViewModelDebugDeviceLog != null) {
                        // read viewModel.debugDeviceLog.getValue()
                        viewModelDebugDeviceLogGetValue = ViewModelDebugDeviceLog.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.debugDeviceLog.getValue())
                        viewModelDebugDeviceLogUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDebugDeviceLogGetValue);
            }
        }
        // Each apply block uses the same mask as the read block that produced its values. A view
        // is therefore written only when its source changed, the view model was replaced, or a
        // full rebind was requested.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.exportButton.setVisibility(viewModelModeStateVisibility);
            this.inputField.setVisibility(viewModelModeStateVisibility);
            CompoundButtonBindingAdapter.setChecked(this.optionThreeRadio, viewModelModeStateIs0);
            CompoundButtonBindingAdapter.setChecked(this.optionFourRadio, viewModelModeStateIs1);
            CompoundButtonBindingAdapter.setChecked(this.optionFiveRadio, viewModelModeStateIs2);
        }
        // Bit 14 is set only by invalidateAll and the initial -1. Listeners are attached on the
        // first pass and on later full rebinds, but not after setViewModel.
        if ((dirtyFlags & 0x4000L) != 0) {

            // clearButton fires case 10, the broadcast. resetButton fires case 11, which asks for
            // phone steps; the result shown through phoneSteps lands in logView. startButton fires
            // case 12, which asks for watch steps; the result shown through watchSteps lands in
            // header.
            this.clearButton.setOnClickListener(broadcastClickListener);
            this.resetButton.setOnClickListener(cacheClickListener);
            this.startButton.setOnClickListener(fetchClickListener);
            // pauseButton both fires case 9 and shows goalInfo, so the label that case 9 posts
            // appears on this same button.
            this.pauseButton.setOnClickListener(xlogClickListener);
            // submitButton fires case 6, showOkhttpLog, and its text comes from okhttpLogStatus.
            this.submitButton.setOnClickListener(syncClickListener);
            // primaryButton fires case 1, which switches the network environment. Its text comes
            // from networkEnvironment and its enabled state from kolunNotSupported.
            this.primaryButton.setOnClickListener(primaryClickListener);
            // flagSwitch fires onChecked case 7, while its checked state comes from
            // debugDeviceLogSwitch.
            this.flagSwitch.setOnCheckedChangeListener(flagCheckListener);
            // secondaryButton fires case 8, showSupportDevices, and statusText shows
            // supportDevices.
            this.secondaryButton.setOnClickListener(secondaryClickListener);
            // settingSwitch fires onChecked case 2, and its checked state comes back from
            // debugFlag, the same LiveData that case 2 writes.
            this.settingSwitch.setOnCheckedChangeListener(settingCheckListener);
            // planButton fires 13, fillButton 14, notifyButton 15, insertButton 3, clearButton2 4
            // and refreshButton2 5.
            this.planButton.setOnClickListener(planClickListener);
            this.fillButton.setOnClickListener(fillClickListener);
            this.notifyButton.setOnClickListener(notifyClickListener);
            this.insertButton.setOnClickListener(insertClickListener);
            this.clearButton2.setOnClickListener(clearClickListener);
            this.refreshButton2.setOnClickListener(refreshClickListener);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

                TextViewBindingAdapter.setText(this.pauseButton, viewModelGoalInfoGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

                TextViewBindingAdapter.setText(this.statusText, viewModelSupportDevicesGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

                TextViewBindingAdapter.setText(this.submitButton, viewModelOkhttpLogStatusGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

                // Gets the unboxed value, so a null kolunNotSupported disables the button.
                this.primaryButton.setEnabled(viewModelKolunNotSupportedUnboxed);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

                TextViewBindingAdapter.setText(this.primaryButton, viewModelNetworkEnvironmentGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.flagSwitch, viewModelDebugDeviceLogUnboxed);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

                TextViewBindingAdapter.setText(this.infoText, viewModelBranchGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

                // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
                // differs. Writing back a value that came from the switch itself therefore does
                // not fire onChecked again.
                CompoundButtonBindingAdapter.setChecked(this.settingSwitch, viewModelDebugFlagUnboxed);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // With a loadingState outside 0 and 1, both calls pass false, so neither radio button
            // is checked.
            CompoundButtonBindingAdapter.setChecked(this.optionOneRadio, viewModelLoadingStateIs0);
            CompoundButtonBindingAdapter.setChecked(this.optionTwoRadio, viewModelLoadingStateIs1);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

                TextViewBindingAdapter.setText(this.footer, viewModelExtraInfoGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

                TextViewBindingAdapter.setText(this.logView, viewModelPhoneStepsGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

                TextViewBindingAdapter.setText(this.header, viewModelWatchStepsGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(final int viewClickId, final android.view.View callbackArg_0) {
        // The view model is read once per event. Every case checks it for null and does nothing
        // without one. Ids 2 and 7 belong to the checked listeners and, like unknown ids, fall to
        // default here.
        DebugActivityViewModel ViewModel = this.viewModel;
        switch(viewClickId) {
            case 1: {
                if (ViewModel != null) {
                    ViewModel.switchNetworkEnvironment();
                }
                break;
            }
            case 3: {
                // inserts randomly generated sport records, each one three durations after the previous start
                if (ViewModel != null) {
                    // Records are laid out forward from the current time. With 16 passes, type
                    // runs from 0 to 15, giving one record per type.
                    long startTime = System.currentTimeMillis();
                    for (int type = 0; type < 16; type++) {
                        // nextInt(100) returns 0 to 99, so a duration is 20 to 119 minutes. It is
                        // stored in seconds (1200 to 7140) and used in milliseconds (1,200,000 to
                        // 7,140,000), well within int range.
                        int durationSeconds = (new Random().nextInt(100) + 20) * 60;
                        int durationMillis = durationSeconds * 1000;
                        long endTime = startTime + durationMillis;
                        // Resulting ranges: steps 50 to 10049, distance 500 to 20499 and calories
                        // 50 to 249.
                        int steps = new Random().nextInt(10000) + 50;
                        int distance = new Random().nextInt(20000) + 500;
                        int calories = new Random().nextInt(200) + 50;
                        ArrayList<Integer> heartRates = new ArrayList<>();
                        // Three heart-rate values, each from 70 to 149.
                        for (int index = 0; index < 3; index++) {
                            heartRates.add(Integer.valueOf(new Random().nextInt(80) + 70));
                        }
                        // Besides the times, type and random figures, every record gets the same
                        // fixed arguments plus the current token.
                        WatchSportListEntity entity = new WatchSportListEntity(startTime, endTime, durationSeconds, type, steps, distance,
                                calories, heartRates, "00:00:00:00:00:00", "os watch 2", 5, PalmIDUtil.INSTANCE.getToken(), "");
                        ((WatchSportDao2) HealthDataBase.Companion.getInstance().watchSportDao()).insertAndReturnId(entity);
                        // For example, a 30-minute record starting at T ends at T+30 min, and the
                        // next starts at T+90 min. This leaves a 60-minute gap, twice the
                        // duration, so records never overlap.
                        startTime += (long) (durationMillis * 3);
                    }
                    Application application = ViewModel.getApplication();
                    // Shown once, after every insert in the loop has returned.
                    ToastUtil.INSTANCE.showToast(application, "\u968f\u673a\u63d2\u5165\u4e869\u6761\u6570\u636e\uff01");
                }
                break;
            }
            case 4: {
                if (ViewModel != null) {
                    // Calls deleteAll on the same DAO that case 3 inserts into, then shows a fixed
                    // toast.
                    HealthDataBase.Companion.getInstance().watchSportDao().deleteAll();
                    Application application = ViewModel.getApplication();
                    ToastUtil.INSTANCE.showToast(application, "\u6570\u636e\u5df2\u6e05\u9664\uff01");
                }
                break;
            }
            case 5: {
                if (ViewModel != null) {
                    // Forwards straight to the view model. Cases 6, 8, 11, 12 and 14 below do the
                    // same with their own methods.
                    ViewModel.clearCloudMenstrualData();
                }
                break;
            }
            case 6: {
                if (ViewModel != null) {
                    ViewModel.showOkhttpLog();
                }
                break;
            }
            case 8: {
                if (ViewModel != null) {
                    ViewModel.showSupportDevices();
                }
                break;
            }
            case 9: {
                // toggles XLog and shows the label for the next toggle
                if (ViewModel != null) {
                    // The new state is based on ToolsUtil's stored flag, not on LogUtil.printXLog.
                    // Both are then set to the same value.
                    boolean xlogOpen = ToolsUtil.INSTANCE.isPrintXLog();
                    // The label posted below is chosen from the old state, xlogOpen. So it
                    // describes the next toggle, not the state just set.
                    boolean newXlogOpen = !xlogOpen;
                    LogUtil.printXLog = newXlogOpen;
                    ToolsUtil.INSTANCE.setPrintXLog(newXlogOpen);
                    // postValue delivers on the main thread later. goalInfo's observer then sets
                    // bit 0x1, and the next rebind updates pauseButton's text.
                    ViewModel.goalInfo.postValue(!xlogOpen ? "\u5173\u95edXLog" : "\u6253\u5f00XLog");
                }
                break;
            }
            case 10: {
                if (ViewModel != null) {
                    // The intent carries only its action string, with no extras and no target
                    // package.
                    ViewModel.getApplication().sendBroadcast(new Intent("com.transsion.healthlife.sport.log"));
                }
                break;
            }
            case 11: {
                if (ViewModel != null) {
                    ViewModel.getPhoneSteps();
                }
                break;
            }
            case 12: {
                if (ViewModel != null) {
                    ViewModel.getWatchSteps();
                }
                break;
            }
            case 13: {
                if (ViewModel != null) {
                    // The view model is not used here, yet the request still only runs when one is
                    // set. The current time in milliseconds is passed as the argument.
                    WholePlanManager.INSTANCE.getRemotePlan(System.currentTimeMillis());
                }
                break;
            }
            case 14: {
                if (ViewModel != null) {
                    ViewModel.sendThreeCircleNotify();
                }
                break;
            }
            case 15: {
                if (ViewModel != null) {
                    Application application = ViewModel.getApplication();
                    // Shows a step notification with fixed arguments and no data from the view
                    // model.
                    HealthNotifyManager.INSTANCE.showStepNotification(application, 10, 100, 20.0F, "from");
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public final void onChecked(final int viewCheckId, final android.widget.CompoundButton callbackArg_0, final boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.transsion.healthlife.viewmodel.DebugActivityViewModel ViewModel = this.viewModel;



        // callbackArg_1 is the new checked state. Case 7 comes from flagSwitch and case 2 from
        // settingSwitch; any other id is ignored.
        switch(viewCheckId) {
            case 7: {
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // flagSwitch's bound value comes from debugDeviceLogSwitch, not from this
                    // call. The next rebind covering bit 0x1000 sets the switch to whatever that
                    // LiveData holds.
                    ViewModel.pushMsgSwitch(callbackArg_1);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // setValue updates debugFlag synchronously on this main-thread callback. That
                    // re-enters onFieldChange case 4, sets bit 0x10 and schedules a rebind that
                    // gives settingSwitch the value it already has.
                    ViewModel.debugFlag.setValue(callbackArg_1);
                    // Also copies the value into Contants.debug, which code that
                    // never sees the view model reads.
                    Contants.INSTANCE.setDebug(callbackArg_1);
                }
                break;
            }
        }
    }
}
