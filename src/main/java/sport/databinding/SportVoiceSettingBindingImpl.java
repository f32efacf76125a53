/*
 * Binds the voice settings layout to a SportVoiceSettingViewModel in both directions. Changes in
 * the observed LiveData, and calls to setViewModel, set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the checked state or
 * visibility that each bit covers. User taps go the other way: each switch has a CheckedListener
 * that calls onChecked with source id 1 or 2, and onChecked forwards the new state to the view
 * model. The included title bar is a child binding that is invalidated, given the lifecycle owner
 * and executed along with this one.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportVoiceSettingViewModel;

import app.binding.CompoundButtonBindings;
import listeners2.CheckedListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SportVoiceSettingBindingImpl extends SportVoiceSettingBinding implements CheckedListener.CheckedCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    @Nullable
    public final CheckedListener vibrationListener;
    @Nullable
    public final CheckedListener voiceListener;
    /**
     * Dirty bits are 0x1 voice notify, 0x2 vibration notify, 0x4 getMVoiceVisibility, 0x8
     * getMVibrationVisibility, 0x10 title bar, 0x20 view model replaced and 0x40 full invalidate.
     * The starting value -1 marks every bit until the constructor's invalidateAll narrows it to
     * 0x40.
     */
    public long dirtyFlags = -1;

    static {
        // There are six mapped slots: 0 is the root LinearLayout, 1 and 2 are the switches, 3 is
        // the included title bar, and 4 and 5 are the switch containers found by id through
        // VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        String[] layouts = new String[]{"sport_title_bar"};
        int[] indexes = {3};
        int[] layoutIds = {R.layout.sport_title_bar};
        // Attaches the sport_title_bar include to the view at index 0, the root, and stores its
        // binding in slot 3.
        INCLUDES.setIncludes(0, layouts, indexes, layoutIds);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fl_switch_voice, 4);
        VIEW_IDS.put(R.id.fl_switch_vibration, 5);
    }

    public SportVoiceSettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    /**
     * The casts must match the slot numbers above. Slot 5 becomes vibrationLayout, 4 voiceLayout,
     * 2 voiceSwitch and 1 vibrationSwitch, so changing an index in VIEW_IDS or INCLUDES breaks
     * these casts.
     */
    private SportVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[5],
                (FrameLayout) bindings[4],
                (Switch) bindings[2],
                (Switch) bindings[1],
                (SportTitleBarBinding) bindings[3]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the plain tags that were used to find these views during mapping.
        voiceSwitch.setTag(null);
        vibrationSwitch.setTag(null);
        ViewDataBinding titleBarBinding = titleBar;
        if (titleBarBinding != null) {
            // Registers the included title bar as a child of this binding.
            setContainedBinding(titleBarBinding);
        }

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The listeners are created in the constructor so they already exist when executeBindings
        // attaches them under bit 0x40.
        vibrationListener = new CheckedListener(this, 2);
        voiceListener = new CheckedListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void onChecked(int sourceId, CompoundButton button, boolean checked) {
        // Source 1, from voiceListener, updates the voice config. Source 2, from
        // vibrationListener, updates the vibration config. Without a view model the event is dropped.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SportVoiceSettingViewModel currentViewModel = viewModel;
                if ((currentViewModel != null ? 1 : 0) != 0) {
                    currentViewModel.updateVibrationConfig(checked);
                }
            }
        } else {
            SportVoiceSettingViewModel currentViewModel = viewModel;
            if ((currentViewModel != null ? 1 : 0) != 0) {
                currentViewModel.updateVoiceConfig(checked);
            }
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so a change that arrives during the update is
     * kept for the next pass. Example: after setViewModel only 0x20 is set. That bit matches 0x6f
     * and each of 0x61, 0x62, 0x64 and 0x68, so all four LiveData are read and registered again.
     * Bit 0x40 is clear, so the listeners are not attached again. A voice notify change sets only
     * 0x1, and only the voice switch's checked state is recomputed.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        SportVoiceSettingViewModel currentViewModel = viewModel;
        int visibleVibration = 0;
        boolean notifyVoice = false;
        boolean notifyVibration = false;
        int visibleVoice = 0;
        // 0x6f covers every input bit except the title bar's 0x10. A title bar change on its own
        // skips straight to executeBindingsOn.
        if ((0x6fL & flags) != 0L) {
            if ((flags & 0x61L) != 0L) {
                MutableLiveData<Boolean> mViewModelVoiceNotifyAndroidxLifecycleMutableLiveDataBoolean = null;
                if (currentViewModel != null) {
                    mViewModelVoiceNotifyAndroidxLifecycleMutableLiveDataBoolean = currentViewModel.getVoiceNotify();
                }
                // The slot number matches case 0 in p, whose handler sets bit 0x1. A null LiveData
                // clears the slot.
                updateLiveDataRegistration(0, mViewModelVoiceNotifyAndroidxLifecycleMutableLiveDataBoolean);

                // A null view model, a null LiveData or a null value all give false.
                notifyVoice = safeUnbox(mViewModelVoiceNotifyAndroidxLifecycleMutableLiveDataBoolean != null ? mViewModelVoiceNotifyAndroidxLifecycleMutableLiveDataBoolean.getValue() : null);
            }
            if ((flags & 0x62L) != 0L) {
                MutableLiveData<Boolean> mViewModelVibrationNotifyAndroidxLifecycleMutableLiveDataBoolean = null;
                if (currentViewModel != null) {
                    mViewModelVibrationNotifyAndroidxLifecycleMutableLiveDataBoolean = currentViewModel.getVibrationNotify();
                }
                updateLiveDataRegistration(1, mViewModelVibrationNotifyAndroidxLifecycleMutableLiveDataBoolean);

                notifyVibration = safeUnbox(mViewModelVibrationNotifyAndroidxLifecycleMutableLiveDataBoolean != null ? mViewModelVibrationNotifyAndroidxLifecycleMutableLiveDataBoolean.getValue() : null);
            }
            if ((flags & 0x64L) != 0L) {
                LiveData<Boolean> mViewModelOnVoiceVibrationVisibilityOtg = null;
                if (currentViewModel != null) {
                    mViewModelOnVoiceVibrationVisibilityOtg = currentViewModel.getMVoiceVisibility();
                }
                updateLiveDataRegistration(2, mViewModelOnVoiceVibrationVisibilityOtg);

                boolean voiceVibrationVisible = safeUnbox(mViewModelOnVoiceVibrationVisibilityOtg != null ? (Boolean) mViewModelOnVoiceVibrationVisibilityOtg.getValue() : null);
                if ((flags & 0x64L) != 0L) {
                    if (voiceVibrationVisible) {
                        flags |= 0x400L;
                    } else {
                        flags |= 0x200L;
                    }
                }
                // 0 shows the switch and 8 (View.GONE) hides it. voiceSwitch's visibility follows
                // getMVoiceVisibility through this value.
                visibleVibration = voiceVibrationVisible ? 0 : 8;
            }
            if ((flags & 0x68L) != 0L) {
                LiveData<Boolean> mViewModelOnVoiceVisibilityOtg = null;
                if (currentViewModel != null) {
                    mViewModelOnVoiceVisibilityOtg = currentViewModel.getMVibrationVisibility();
                }
                updateLiveDataRegistration(3, mViewModelOnVoiceVisibilityOtg);

                boolean voiceVisible = safeUnbox(mViewModelOnVoiceVisibilityOtg != null ? (Boolean) mViewModelOnVoiceVisibilityOtg.getValue() : null);
                if ((flags & 0x68L) != 0L) {
                    if (voiceVisible) {
                        flags |= 0x100L;
                    } else {
                        flags |= 0x80L;
                    }
                }
                // vibrationSwitch's visibility follows getMVibrationVisibility through this value.
                // With no model the result is false, which hides the switch.
                visibleVoice = voiceVisible ? 0 : 8;
            }
        }

        // Each view update below uses the same mask that computed its value, so a value still at
        // its default of 0 or false is never written.
        if ((flags & 0x64L) != 0L) {
            voiceSwitch.setVisibility(visibleVibration);
        }
        if ((0x61L & flags) != 0L) {
            CompoundButtonBindings.setChecked(voiceSwitch, notifyVoice);
        }
        // The listeners are attached only on a full invalidate (0x40), not on every rebind.
        if ((0x40L & flags) != 0L) {
            voiceSwitch.setOnCheckedChangeListener(voiceListener);

            vibrationSwitch.setOnCheckedChangeListener(vibrationListener);
        }
        if ((flags & 0x68L) != 0L) {
            vibrationSwitch.setVisibility(visibleVoice);
        }
        if ((flags & 0x62L) != 0L) {
            CompoundButtonBindings.setChecked(vibrationSwitch, notifyVibration);
        }

        // Runs the title bar's pending bindings after this layout's own, whichever bits were set.
        executeBindingsOn(titleBar);
    }

    /**
     * Reports pending work while any of this binding's own bits remain set, or while the title bar
     * reports pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x40, not every bit. Every input mask includes 0x40, so the next pass still
     * recomputes everything and also attaches the listeners. The title bar is invalidated before
     * the rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Slots 0 to 3 are the view model's four LiveData and slot 4 is the title bar. Each slot goes
     * to the handler that sets its dirty bit, and any other slot returns false.
     */
    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVoiceNotify((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelVibrationNotify((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelOnVoiceVibrationVisibility((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelOnVoiceVisibility((LiveData) object, fieldId);
            case 4:
                return onChangeTitleBar((SportTitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1. Any other field id is ignored and reports no change. The three
     * handlers below follow the same rule with their own bits.
     */
    private boolean onChangeViewModelVoiceNotify(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelVibrationNotify(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelOnVoiceVibrationVisibility(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelOnVoiceVisibility(LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x10 only marks pending work. executeBindings handles the title bar through
     * executeBindingsOn whether or not this bit is set.
     */
    private boolean onChangeTitleBar(SportTitleBarBinding remoteDeviceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the same owner to the included title bar binding.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any variable id this layout does not declare, so the caller can tell the
     * value was not used.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the binding variable id of viewModel
        if (28 == variableId) {
            setViewModel((SportVoiceSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x20, so the next pass reads all four LiveData from the new model and moves the
     * registrations to them. A null model leaves both switches hidden and unchecked.
     * notifyPropertyChanged(28) tells observers of this binding that the view model changed.
     */
    @Override
    public final void setViewModel(@Nullable SportVoiceSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

}
