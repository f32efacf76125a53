/*
 * Keeps the message settings switches in step with MessageSettingsViewModel in both directions.
 * Six Boolean LiveData values drive the checked state of the switches and the visibility of the
 * three-circle frame and of three switches. Changes are tracked as dirty bits that p, setViewModel
 * and invalidateAll set before requesting a rebind. executeBindings takes and clears the bits
 * under the lock, re-reads the matching values and updates the views; on a full invalidate it also
 * attaches the three CheckedListener instances. Toggles come back through onCheckedChanged, which
 * routes each one by source id to the view model's update methods.
 */
package mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.binding.CompoundButtonBindings;
import com.transsion.module.mine.R;
import com.transsion.module.mine.viewmodel.MessageSettingsViewModel;

import callback.CheckedListener;
import annotation.NonNull;
import annotation.Nullable;

public final class MessageSettingsBindingImpl extends MessageSettingsBinding implements CheckedListener.OnCheckedChangeListener {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    @Nullable
    public final CheckedListener switchListener3;

    @Nullable
    public final CheckedListener switchListener2;

    @Nullable
    public final CheckedListener switchListener1;

    /**
     * Bit layout: 1 step notification, 2 kolun status, 4 initialized, 8 three-circle remind, 16
     * goal remind and 32 today remind (LiveData slots 0 to 5), 64 view model replaced, 128 full
     * invalidate. The field starts at -1, which the constructor's invalidateAll replaces with 128.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar, 6);
        VIEW_ID_MAP.put(R.id.fl_foreground_service, 7);
        VIEW_ID_MAP.put(R.id.fl_switch_goal, 8);
        VIEW_ID_MAP.put(R.id.fl_three_circle, 9);
    }

    public MessageSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Asks mapBindings for 10 slots. Slots 0 to 5 are the views whose tags the constructor
        // clears, and slots 6 to 9 come through VIEW_ID_MAP.
        this(root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private MessageSettingsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot to field: 7 foreground-service frame, 8 switch-goal frame, 3 three-circle frame, 9
        // other frame, 2 foreground switch, 1 goal switch, 5 three-circle switch, 4 notify switch,
        // 6 toolbar.
        super(bindingComponent, root,
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[8],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[9],
                (Switch) bindings[2],
                (Switch) bindings[1],
                (Switch) bindings[5],
                (Switch) bindings[4],
                (Toolbar) bindings[6]);
        this.frameThreeCircle.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.switchForeground.setTag(null);
        this.switchGoal.setTag(null);
        this.switchThreeCircle.setTag(null);
        this.switchNotify.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener's second argument is the source id that onCheckedChanged switches on, and
        // the digits in the field names do not match it. switchListener1 has id 1 (goal remind),
        // switchListener3 has id 2 (today remind) and switchListener2 has id 3 (three-circle
        // remind). All three exist before invalidateAll schedules the pass that attaches them.
        this.switchListener3 = new CheckedListener(this, 2);
        this.switchListener2 = new CheckedListener(this, 3);
        this.switchListener1 = new CheckedListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 128. Every mask in executeBindings includes 128, so the next pass
            // re-reads all six values and re-attaches the listeners.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is handled, the same id that setViewModel announces; any other id
        // returns false.
        if (28 == variableId) {
            setViewModel((MessageSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MessageSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 re-reads all six values but does not re-attach the listeners. That is not
            // needed, because onCheckedChanged reads this.viewModel at the moment each toggle
            // happens.
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final boolean p(int localFieldId, int fieldId, Object object) {
        boolean update = false;
        switch (localFieldId) {
            case 0: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        update = true;
                    }
                }
                return update;
            }
            case 1: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        update = true;
                    }
                }
                return update;
            }
            case 2: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        update = true;
                    }
                }
                return update;
            }
            case 3: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        update = true;
                    }
                }
                return update;
            }
            case 4: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                        update = true;
                    }
                }
                return update;
            }
            case 5: {
                MutableLiveData<?> observable = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                        update = true;
                    }
                }
                return update;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshots and clears the flags under the lock, so changes made during this pass
            // raise fresh bits for the next one.
            this.dirtyFlags = 0L;
        }
        boolean switchGoalChecked = false;
        boolean switchForegroundChecked = false;
        int visibleOrGone = 0;
        boolean switchThreeCircleChecked = false;
        boolean switchNotifyChecked = false;
        int visibleOrGone1 = 0;
        MessageSettingsViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 255) != 0) {
            // 193 is 128 + 64 + 1, so a full invalidate, a new view model or a step-notification
            // change re-reads the goal switch state.
            if ((dirtyFlags & 193) != 0) {
                MutableLiveData<Boolean> status = viewModel != null ? viewModel.getStepNotificationSwitch() : null;
                updateLiveDataRegistration(0, status);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData leaves the switch unchecked.
                switchGoalChecked = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null);
            }
            if ((dirtyFlags & 194) != 0) {
                MutableLiveData<Boolean> status =
                        viewModel != null ? viewModel.getKolunStatus() : null;
                updateLiveDataRegistration(1, status);
                boolean kolunVisible = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null);
                if ((dirtyFlags & 194) != 0) {
                    // Bit 512 marks true and bit 256 marks false, in the local snapshot only. The
                    // field was already cleared above, so these bits schedule nothing.
                    if (kolunVisible) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // For example, a status of true gives VISIBLE for the three-circle frame, while
                // false or null gives GONE.
                visibleOrGone = kolunVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 196) != 0) {
                MutableLiveData<Boolean> status =
                        viewModel != null ? viewModel.getInitialized() : null;
                updateLiveDataRegistration(2, status);
                boolean visibleOrGone2 = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null);
                if ((dirtyFlags & 196) != 0) {
                    if (visibleOrGone2) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                visibleOrGone1 = visibleOrGone2 ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 200) != 0) {
                MutableLiveData<Boolean> status =
                        viewModel != null ? viewModel.getThreeCircleRemindSwitch() : null;
                updateLiveDataRegistration(3, status);
                switchThreeCircleChecked = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null);
            }

            if ((dirtyFlags & 208) != 0) {
                MutableLiveData<Boolean> status =
                        viewModel != null ? viewModel.getGoalRemindSwitch() : null;
                updateLiveDataRegistration(4, status);
                switchForegroundChecked = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null);
            }

            if ((dirtyFlags & 224) != 0) {
                MutableLiveData<Boolean> status =
                        viewModel != null ? viewModel.getTodayRemindSwitch() : null;
                updateLiveDataRegistration(5, status);
                switchNotifyChecked = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null);
            }
        }
        if ((dirtyFlags & 194) != 0) {
            this.frameThreeCircle.setVisibility(visibleOrGone);
        }
        // The initialized flag shows or hides the foreground, goal and notify switches together;
        // switchThreeCircle is not touched here.
        if ((dirtyFlags & 196) != 0) {
            this.switchForeground.setVisibility(visibleOrGone1);
            this.switchGoal.setVisibility(visibleOrGone1);
            this.switchNotify.setVisibility(visibleOrGone1);
        }
        if ((dirtyFlags & 208) != 0) {
            CompoundButtonBindings.setChecked(this.switchForeground, switchForegroundChecked);
        }
        // Listeners are attached only on a full invalidate. switchGoal gets none, so toggling it
        // reaches no view model method; its checked state only follows the step-notification
        // LiveData.
        if ((dirtyFlags & 128) != 0) {
            this.switchForeground.setOnCheckedChangeListener(this.switchListener1);
            this.switchThreeCircle.setOnCheckedChangeListener(this.switchListener2);
            this.switchNotify.setOnCheckedChangeListener(this.switchListener3);
        }
        if ((dirtyFlags & 193) != 0) {
            CompoundButtonBindings.setChecked(this.switchGoal, switchGoalChecked);
        }
        if ((dirtyFlags & 200) != 0) {
            CompoundButtonBindings.setChecked(this.switchThreeCircle, switchThreeCircleChecked);
        }
        if ((dirtyFlags & 224) != 0) {
            CompoundButtonBindings.setChecked(this.switchNotify, switchNotifyChecked);
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton view, boolean isChecked) {
        // Each case reads this.viewModel at event time and does nothing when it is null, so a
        // toggle before setViewModel is dropped. Source 1 updates goal remind, 2 today remind and
        // 3 three-circle remind; other ids are ignored.
        switch (sourceId) {
            case 1: {
                MessageSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateGoalRemind(isChecked);
                }
                break;
            }
            case 2: {
                MessageSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateTodayRemind(isChecked);
                }
                break;
            }
            case 3: {
                MessageSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateThreeCircleRemind(isChecked);
                }
                break;
            }
        }
    }
}
