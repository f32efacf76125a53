/*
 * Keeps a layout's views in step with a SportRunningRecordActivityViewModel and turns five button
 * clicks into calls on that model. Twelve live data values are observed in numbered slots: a
 * change in slot n sets bit 1 << n in mDirtyFlags, a new model sets 0x1000 and a full invalidation
 * sets 0x2000, and each is followed by a rebind request. executeBindings then takes and clears
 * those bits under the object lock and recomputes only the values whose mask matches. It
 * re-registers each live data it reads in its slot and writes only the matching views. Clicks
 * reach onItemClick through ClickListener instances that carry a source id, and onItemClick acts
 * on whatever model is current at that moment.
 */
package sport.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.TextViewBindings;
import graphics.DrawableLoader;
import com.transsion.module.sport.R;
import com.transsion.module.sport.data.GoalSettingEntity;
import com.transsion.module.sport.global.SportUtil2;
import com.transsion.module.sport.service.LocalServiceBinder;
import com.transsion.module.sport.view.widget.SlideToggleView;
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel;
import listeners2.ClickListener;

/**
 * Extends SportRunningRecordBinding2, which receives the buttons, groups and text views through
 * its constructor and holds the viewModel field read here. It implements
 * ClickListener.ClickCallback so each ClickListener can call back into onItemClick.
 */
public final class RunningRecordBinding extends SportRunningRecordBinding2 implements ClickListener.ClickCallback {

    /**
     * Maps view ids that carry no binding expression to a fixed index in the array that
     * mapBindings fills, so the constructor can cast each one by position.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // pending rebind flags: one bit per observed live data, the view model and the initial bind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * mboundView1 shows motionTypeTitle. mboundView2 takes its text from goalTipsText and its
     * visibility from goalSetting. mboundView8, 9 and 10 show unit titles 1, 2 and 3.
     */
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final ImageView mboundView12;
    /**
     * mboundView12, 13 and 14 are the three GPS signal icons and share one visibility.
     * mboundView15 is the progress bar shown in their place while searching, and mboundView16 is
     * the GPS tip.
     */
    @NonNull
    public final ImageView mboundView13;
    @NonNull
    public final ImageView mboundView14;
    @NonNull
    public final ProgressBar mboundView15;
    @NonNull
    public final TextView mboundView16;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;
    // listeners
    @Nullable
    public final ClickListener mCallback19;
    /**
     * Each listener is built once in the constructor with its own source id. It is attached to
     * exactly one button, and only during a pass that has the full-rebind bit 0x2000.
     */
    @Nullable
    public final ClickListener mCallback18;
    @Nullable
    public final ClickListener mCallback17;
    @Nullable
    public final ClickListener mCallback16;
    @Nullable
    public final ClickListener mCallback14;

    static {
        // These four ids land at indices 25 to 28, after the tagged views at 0 to 24. The
        // constructor casts each one to its type and passes it to the superclass.
        sViewsWithIds.put(R.id.tv_gps, 25);
        sViewsWithIds.put(R.id.btn_stop_decor, 26);
        sViewsWithIds.put(R.id.slide, 27);
        sViewsWithIds.put(R.id.group_not_recording, 28);
    }

    public RunningRecordBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root and fills a 29-entry array, indices 0 to 28.
        // Tagged views go to their tag index and the ids above go to their mapped index.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }

    private RunningRecordBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order must match the superclass constructor. Each index is cast to the view
        // type it holds, so a wrong index or type fails with a ClassCastException while the
        // binding is being created.
        super(bindingComponent, root
            , (Button) bindings[17]
            , (Button) bindings[21]
            , (Button) bindings[20]
            , (Button) bindings[19]
            , (Button) bindings[18]
            , (View) bindings[26]
            , (RelativeLayout) bindings[11]
            , (Group) bindings[24]
            , (Group) bindings[28]
            , (Group) bindings[22]
            , (Group) bindings[23]
            , (SlideToggleView) bindings[27]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[25]
            , (TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, once they
        // have been captured in fields.
        startRecordButton.setTag(null);
        stopRecordButton.setTag(null);
        continueRecordButton.setTag(null);
        pauseRecordButton.setTag(null);
        finishRecordButton.setTag(null);
        groupRecordControlButton.setTag(null);
        groupBatteryRecord.setTag(null);
        groupPauseDistance.setTag(null);
        groupNotRecording.setTag(null);
        // Index 0 is the root ConstraintLayout. Its visibility follows recordUIVisible, so a false
        // or null value hides the whole layout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        titleText.setTag(null);
        timeText.setTag(null);
        distanceText.setTag(null);
        paceText.setTag(null);
        calorieText.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so the library can
        // return this binding for that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids 1 to 5 tie each listener to one case in onItemClick.
        mCallback19 = new ClickListener(this, 5);
        mCallback18 = new ClickListener(this, 4);
        mCallback17 = new ClickListener(this, 3);
        mCallback16 = new ClickListener(this, 2);
        mCallback14 = new ClickListener(this, 1);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // executeBindings. That first pass fills every view and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Each ClickListener passes its id here: 1 from startRecordButton, 2 from finishRecordButton,
     * 3 from pauseRecordButton, 4 from continueRecordButton and 5 from stopRecordButton. A click
     * that arrives while viewModel is null does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        LocalServiceBinder viewModelLocalServiceBinder = null;

        switch (sourceId) {
            case 1: {
                // Each case copies viewModel into a local first, so the null check and the call
                // that follows use the same reference even if the field is replaced in between.
                SportRunningRecordActivityViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reports a lock click tagged with the sport name derived from motionType,
                    // then sets isLockedLiveData to true. That live data sits in slot 0, so the
                    // change marks bit 0x1 and the next pass shows groupBatteryRecord and hides
                    // groupNotRecording.
                    SportUtil2.sendAthenaData("rp_click_lock_cl", "type", SportUtil2.getSportName(viewModel.motionType), null, null);
                    viewModel.isLockedLiveData.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                SportRunningRecordActivityViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The finish button leaves everything to prepareStopRecord; this binding
                    // changes no view directly for it.
                    viewModel.prepareStopRecord();
                }
                break;
            }
            case 3: {
                SportRunningRecordActivityViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Pause and resume both go to the model's serviceBinder. While serviceBinder
                    // is null, the click is dropped with no feedback.
                    viewModelLocalServiceBinder = viewModel.serviceBinder;

                    if (viewModelLocalServiceBinder != null) {
                        viewModelLocalServiceBinder.pauseRecord();
                    }
                }
                break;
            }
            case 4: {
                SportRunningRecordActivityViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelLocalServiceBinder = viewModel.serviceBinder;

                    if (viewModelLocalServiceBinder != null) {
                        viewModelLocalServiceBinder.resumeRecord();
                    }
                }
                break;
            }
            case 5: {
                SportRunningRecordActivityViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reports a map-mode click, then sets uiType to MAP. uiType is not among the
                    // twelve observed slots, so none of this binding's views react to it.
                    SportUtil2.sendAthenaData("rp_map_mode_cl", "type", SportUtil2.getSportName(viewModel.motionType), null, null);
                    viewModel.uiType.setValue(SportRunningRecordActivityViewModel.UiType.MAP);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A live data change that arrives during
        // this run therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModel is read once per pass. A model set during the run is handled on the next pass
        // through its own 0x1000 bit.
        SportRunningRecordActivityViewModel viewModel = this.viewModel;
        float usedTimeTextSize = 0.0F;
        int unlockedVisibility;
        int gpsProgressVisibility;
        int rootVisibility;
        Drawable gpsIconMidDrawable;
        Drawable gpsIconGoodDrawable;
        boolean gpsAvailable;
        String goalTipsText;
        Boolean gpsAvailableValue;
        int lockedVisibility;
        String unitTitle2;
        String valueText2;
        String motionTypeTitle;
        int pauseGroupVisibility;
        boolean noGpsSignal;
        boolean gpsSignalAtLeastMid;
        int unitTitle0Visibility;
        String valueText1;
        String unitTitle3;
        String valueText0;
        String unitTitle1;
        String valueText3;
        int gpsGroupVisibility;
        int goalTipsVisibility;
        int gpsSignalLevel;
        MutableLiveData<Boolean> viewModelGpsAvailable;
        String unitTitle0;
        int gpsIconVisibility;

        // 0x3fff covers the twelve slot bits plus 0x1000 and 0x2000. When none of them is set, no
        // section runs and none of the view setters below find a matching bit.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // Unit titles, the fixed-goal flag and the time text size depend only on the model,
            // not on any live data. They are refreshed only when 0x1000 or 0x2000 is set.
            long viewModelFlags = dirtyFlags & 0x3000L;
            if (viewModelFlags != 0L) {
                boolean fixedGoal;
                if (viewModel != null) {
                    unitTitle0 = viewModel.getUnitTitle(0);
                    fixedGoal = viewModel.isFixedGoal();
                    unitTitle2 = viewModel.getUnitTitle(2);
                    unitTitle3 = viewModel.getUnitTitle(3);
                    unitTitle1 = viewModel.getUnitTitle(1);
                } else {
                    fixedGoal = false;
                    unitTitle0 = null;
                    unitTitle2 = null;
                    unitTitle3 = null;
                    unitTitle1 = null;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= fixedGoal ? 2199023255552L : 1099511627776L;
                }
                boolean notFixedGoal = !fixedGoal;
                // A fixed goal hides distanceText and shrinks timeText. For example, isFixedGoal
                // true gives GONE and text_size_210px, while false gives VISIBLE and
                // text_size_288px.
                unitTitle0Visibility = fixedGoal ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x3000L) != 0L) {
                    dirtyFlags |= notFixedGoal ? 8796093022208L : 4398046511104L;
                }
                Resources resources;
                int textSizeId;
                if (notFixedGoal) {
                    resources = timeText.getResources();
                    textSizeId = R.dimen.text_size_288px;
                } else {
                    resources = timeText.getResources();
                    textSizeId = R.dimen.text_size_210px;
                }
                // getDimension returns the size already converted to pixels, which is why the
                // setter later passes COMPLEX_UNIT_PX.
                usedTimeTextSize = resources.getDimension(textSizeId);
            } else {
                // Defaults in a skipped branch are never shown, because every view setter below
                // tests the same mask as the section that fills its value.
                unitTitle0Visibility = 0;
                unitTitle0 = null;
                unitTitle2 = null;
                unitTitle3 = null;
                unitTitle1 = null;
            }
            // Slot 0: the lock state decides which of groupBatteryRecord and groupNotRecording is
            // visible. A locked state shows the first and hides the second.
            long lockedFlags = dirtyFlags & 0x3001L;
            if (lockedFlags != 0L) {
                MutableLiveData<Boolean> viewModelIsLockedLiveData;
                if (viewModel != null) {
                    viewModelIsLockedLiveData = viewModel.isLockedLiveData;
                } else {
                    viewModelIsLockedLiveData = null;
                }
                // Registers an observer on isLockedLiveData in slot 0, replacing whatever slot 0
                // observed before, such as the previous model's live data.
                updateLiveDataRegistration(0, viewModelIsLockedLiveData);
                // safeUnbox turns a null value, or a missing live data, into false, so an unset
                // lock state counts as unlocked.
                boolean locked = safeUnbox(viewModelIsLockedLiveData != null ? viewModelIsLockedLiveData.getValue() : null);
                if (lockedFlags != 0L) {
                    if (locked) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 137438953472L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 68719476736L;
                    }
                }
                lockedVisibility = locked ? View.VISIBLE : View.GONE;
                unlockedVisibility = locked ? View.GONE : View.VISIBLE;
            } else {
                lockedVisibility = 0;
                unlockedVisibility = 0;
            }
            // The index passed to getValueLiveData differs from the slot number: index 0 is slot 1
            // and feeds timeText, index 1 is slot 3, index 3 is slot 4 and index 2 is slot 9. Each
            // value is cast to String, so a live data holding anything else throws here.
            if ((dirtyFlags & 0x3002L) != 0L) {
                MutableLiveData viewModelValueLiveData0;
                if (viewModel != null) {
                    viewModelValueLiveData0 = viewModel.getValueLiveData(0);
                } else {
                    viewModelValueLiveData0 = null;
                }
                updateLiveDataRegistration(1, viewModelValueLiveData0);
                if (viewModelValueLiveData0 != null) {
                    valueText0 = (String) viewModelValueLiveData0.getValue();
                } else {
                    valueText0 = null;
                }
            } else {
                valueText0 = null;
            }
            long gpsFlags = dirtyFlags & 0x3004L;
            // Slot 2: gpsAvailable shows groupRecordControlButton only when its value is true. A
            // null value or a missing model hides the group.
            if (gpsFlags != 0L) {
                if (viewModel != null) {
                    viewModelGpsAvailable = viewModel.gpsAvailable;
                } else {
                    viewModelGpsAvailable = null;
                }
                updateLiveDataRegistration(2, viewModelGpsAvailable);
                if (viewModelGpsAvailable != null) {
                    gpsAvailableValue = viewModelGpsAvailable.getValue();
                } else {
                    gpsAvailableValue = null;
                }
                gpsAvailable = safeUnbox(gpsAvailableValue);
                if (gpsFlags != 0L) {
                    if (gpsAvailable) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                gpsGroupVisibility = gpsAvailable ? View.VISIBLE : View.GONE;
            } else {
                viewModelGpsAvailable = null;
                gpsAvailableValue = null;
                gpsGroupVisibility = 0;
                gpsAvailable = false;
            }
            // Slot 3 holds getValueLiveData(1), whose text goes to calorieText.
            if ((dirtyFlags & 0x3008L) != 0L) {
                MutableLiveData viewModelValueLiveData1;
                if (viewModel != null) {
                    viewModelValueLiveData1 = viewModel.getValueLiveData(1);
                } else {
                    viewModelValueLiveData1 = null;
                }
                updateLiveDataRegistration(3, viewModelValueLiveData1);
                if (viewModelValueLiveData1 != null) {
                    valueText1 = (String) viewModelValueLiveData1.getValue();
                } else {
                    valueText1 = null;
                }
            } else {
                valueText1 = null;
            }
            // Slot 4 holds getValueLiveData(3), whose text goes to titleText.
            if ((dirtyFlags & 0x3010L) != 0L) {
                MutableLiveData viewModelValueLiveData3;
                if (viewModel != null) {
                    viewModelValueLiveData3 = viewModel.getValueLiveData(3);
                } else {
                    viewModelValueLiveData3 = null;
                }
                updateLiveDataRegistration(4, viewModelValueLiveData3);
                if (viewModelValueLiveData3 != null) {
                    valueText3 = (String) viewModelValueLiveData3.getValue();
                } else {
                    valueText3 = null;
                }
            } else {
                valueText3 = null;
            }
            // Slot 5: only whether goalSetting holds a value matters. Any non-null
            // GoalSettingEntity shows mboundView2, and null hides it.
            long goalFlags = dirtyFlags & 0x3020L;
            if (goalFlags != 0L) {
                MutableLiveData<GoalSettingEntity> viewModelGoalSetting;
                if (viewModel != null) {
                    viewModelGoalSetting = viewModel.goalSetting;
                } else {
                    viewModelGoalSetting = null;
                }
                updateLiveDataRegistration(5, viewModelGoalSetting);
                boolean hasGoal = (viewModelGoalSetting != null ? viewModelGoalSetting.getValue() : null) != null;
                if (goalFlags != 0L) {
                    dirtyFlags |= hasGoal ? 134217728L : 67108864L;
                }
                goalTipsVisibility = hasGoal ? View.VISIBLE : View.GONE;
            } else {
                goalTipsVisibility = 0;
            }
            // Slot 6 supplies only the text of mboundView2. Its visibility comes from slot 5, so
            // the two can change in separate passes.
            if ((dirtyFlags & 0x3040L) != 0L) {
                MediatorLiveData viewModelGoalTipsText;
                if (viewModel != null) {
                    viewModelGoalTipsText = viewModel.goalTipsText;
                } else {
                    viewModelGoalTipsText = null;
                }
                updateLiveDataRegistration(6, viewModelGoalTipsText);
                if (viewModelGoalTipsText != null) {
                    goalTipsText = (String) viewModelGoalTipsText.getValue();
                } else {
                    goalTipsText = null;
                }
            } else {
                goalTipsText = null;
            }
            // Slot 7: recordUIVisible controls the root layout, and a null value unboxes to false,
            // which hides the whole layout.
            long recordUIFlags = dirtyFlags & 0x3080L;
            if (recordUIFlags != 0L) {
                MediatorLiveData viewModelRecordUIVisible;
                if (viewModel != null) {
                    viewModelRecordUIVisible = viewModel.recordUIVisible;
                } else {
                    viewModelRecordUIVisible = null;
                }
                updateLiveDataRegistration(7, viewModelRecordUIVisible);
                boolean recordUIVisible = safeUnbox(viewModelRecordUIVisible != null ? (Boolean) viewModelRecordUIVisible.getValue() : null);
                if (recordUIFlags != 0L) {
                    dirtyFlags |= recordUIVisible ? 2147483648L : 1073741824L;
                }
                rootVisibility = recordUIVisible ? View.VISIBLE : View.GONE;
            } else {
                rootVisibility = 0;
            }
            // The mask includes bit 0x4, so a change of gpsAvailable alone re-reads
            // gpsSignalLevel and the tip below sees a current level. A null value unboxes to
            // 0, which the icon rules treat as a weak signal.
            if ((dirtyFlags & 0x3104L) != 0L) {
                MutableLiveData<Integer> viewModelGpsSignalLevel;
                if (viewModel != null) {
                    viewModelGpsSignalLevel = viewModel.gpsSignalLevel;
                } else {
                    viewModelGpsSignalLevel = null;
                }
                updateLiveDataRegistration(8, viewModelGpsSignalLevel);
                gpsSignalLevel = safeUnbox(viewModelGpsSignalLevel != null ? viewModelGpsSignalLevel.getValue() : null);
                // Icon drawables and the progress bar are rebuilt only when the level itself, the
                // model or a full rebind changed. A change in gpsAvailable alone skips this block.
                long signalFlags = dirtyFlags & 0x3100L;
                if (signalFlags != 0L) {
                    // Level 2 or more lights mboundView14, and level 1 or more lights mboundView13
                    // and, later, mboundView12. Exactly -2 swaps all three icons for the progress
                    // bar. Example: level 1 gives good, good and off on 12, 13 and 14, while level
                    // -2 hides all three icons.
                    boolean gpsSignalGood = gpsSignalLevel >= 2;
                    gpsSignalAtLeastMid = gpsSignalLevel >= 1;
                    boolean gpsSearching = gpsSignalLevel == -2;
                    if (signalFlags != 0L) {
                        dirtyFlags |= gpsSignalGood ? 536870912L : 268435456L;
                    }
                    if ((dirtyFlags & 0x3100L) != 0L) {
                        if (gpsSignalAtLeastMid) {
                            dirtyFlags = dirtyFlags | 0x80000L | 549755813888L;
                        } else {
                            // Bit 0x40000 marks a level below 1. The block after this section
                            // reads it to choose mboundView12's icon between bad and off.
                            dirtyFlags = dirtyFlags | 0x40000L | 274877906944L;
                        }
                    }
                    if ((dirtyFlags & 0x3100L) != 0L) {
                        if (gpsSearching) {
                            dirtyFlags = dirtyFlags | 0x20000L | 35184372088832L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x10000L | 17592186044416L;
                        }
                    }
                    gpsIconGoodDrawable = DrawableLoader.getDrawable(mboundView14.getContext(),
                            gpsSignalGood ? R.drawable.sport_ic_gps_signal_good : R.drawable.sport_ic_gps_signal_off);
                    if (gpsSignalAtLeastMid) {
                        gpsIconMidDrawable = DrawableLoader.getDrawable(mboundView13.getContext(), R.drawable.sport_ic_gps_signal_good);
                    } else {
                        gpsIconMidDrawable = DrawableLoader.getDrawable(mboundView13.getContext(), R.drawable.sport_ic_gps_signal_off);
                    }
                    gpsIconVisibility = gpsSearching ? View.GONE : View.VISIBLE;
                    gpsProgressVisibility = gpsSearching ? View.VISIBLE : View.GONE;
                } else {
                    gpsIconMidDrawable = null;
                    gpsIconGoodDrawable = null;
                    gpsIconVisibility = 0;
                    gpsProgressVisibility = 0;
                    gpsSignalAtLeastMid = false;
                }
                // noGpsSignal is computed whenever bit 0x4 or 0x100 is set, so the tip below sees
                // the current level even when only availability changed.
                noGpsSignal = gpsSignalLevel <= -1;
                if ((dirtyFlags & 0x3104L) != 0L) {
                    if (noGpsSignal) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                gpsIconMidDrawable = null;
                gpsIconGoodDrawable = null;
                noGpsSignal = false;
                gpsSignalLevel = 0;
                gpsIconVisibility = 0;
                gpsProgressVisibility = 0;
                gpsSignalAtLeastMid = false;
            }
            // Slot 9 holds getValueLiveData(2), whose text goes to paceText.
            if ((dirtyFlags & 0x3200L) != 0L) {
                MutableLiveData viewModelValueLiveData2;
                if (viewModel != null) {
                    viewModelValueLiveData2 = viewModel.getValueLiveData(2);
                } else {
                    viewModelValueLiveData2 = null;
                }
                updateLiveDataRegistration(9, viewModelValueLiveData2);
                if (viewModelValueLiveData2 != null) {
                    valueText2 = (String) viewModelValueLiveData2.getValue();
                } else {
                    valueText2 = null;
                }
            } else {
                valueText2 = null;
            }
            // Slot 10: groupPauseBtnShow shows or hides groupPauseDistance, and null counts as
            // false.
            long pauseGroupFlags = dirtyFlags & 0x3400L;
            if (pauseGroupFlags != 0L) {
                MediatorLiveData<Boolean> viewModelGroupPauseBtnShow;
                if (viewModel != null) {
                    viewModelGroupPauseBtnShow = viewModel.groupPauseBtnShow;
                } else {
                    viewModelGroupPauseBtnShow = null;
                }
                updateLiveDataRegistration(10, viewModelGroupPauseBtnShow);
                boolean groupPauseBtnShow = safeUnbox(viewModelGroupPauseBtnShow != null ? viewModelGroupPauseBtnShow.getValue() : null);
                if (pauseGroupFlags != 0L) {
                    dirtyFlags |= groupPauseBtnShow ? 32768L : 16384L;
                }
                pauseGroupVisibility = groupPauseBtnShow ? View.VISIBLE : View.GONE;
            } else {
                pauseGroupVisibility = 0;
            }
            // Slot 11: motionTypeTitle becomes the text of mboundView1, and a null live data gives
            // null text.
            if ((dirtyFlags & 0x3800L) != 0L) {
                MutableLiveData<String> viewModelMotionTypeTitle;
                if (viewModel != null) {
                    viewModelMotionTypeTitle = viewModel.motionTypeTitle;
                } else {
                    viewModelMotionTypeTitle = null;
                }
                updateLiveDataRegistration(11, viewModelMotionTypeTitle);
                if (viewModelMotionTypeTitle != null) {
                    motionTypeTitle = viewModelMotionTypeTitle.getValue();
                } else {
                    motionTypeTitle = null;
                }
            } else {
                motionTypeTitle = null;
            }
        } else {
            // Nothing this binding tracks is dirty, so every local gets a default that no setter
            // below will write.
            usedTimeTextSize = 0.0F;
            unitTitle1 = null;
            motionTypeTitle = null;
            unitTitle2 = null;
            unitTitle0 = null;
            unitTitle3 = null;
            viewModelGpsAvailable = null;
            gpsAvailableValue = null;
            valueText1 = null;
            valueText2 = null;
            valueText0 = null;
            valueText3 = null;
            goalTipsText = null;
            gpsIconGoodDrawable = null;
            gpsIconMidDrawable = null;
            noGpsSignal = false;
            pauseGroupVisibility = 0;
            rootVisibility = 0;
            gpsGroupVisibility = 0;
            unlockedVisibility = 0;
            lockedVisibility = 0;
            gpsSignalLevel = 0;
            goalTipsVisibility = 0;
            unitTitle0Visibility = 0;
            gpsAvailable = false;
            gpsSignalAtLeastMid = false;
            gpsIconVisibility = 0;
            gpsProgressVisibility = 0;
        }

        // mboundView12 shows the bad icon at level 0 and the off icon below 0. From level 1 it
        // shows the good icon, which the 0x3100 block below loads in place of the null left here.
        long weakIconFlags = dirtyFlags & 0x40000L;
        Drawable gpsIconBadDrawable;
        if (weakIconFlags != 0L) {
            boolean gpsSignalWeak = gpsSignalLevel >= 0;
            if (weakIconFlags != 0L) {
                dirtyFlags |= gpsSignalWeak ? 8388608L : 4194304L;
            }
            // Example: level 0 sets 0x40000 with gpsSignalWeak true and loads
            // sport_ic_gps_signal_bad. Level -1 loads sport_ic_gps_signal_off.
            gpsIconBadDrawable = DrawableLoader.getDrawable(mboundView12.getContext(),
                    gpsSignalWeak ? R.drawable.sport_ic_gps_signal_bad : R.drawable.sport_ic_gps_signal_off);
        } else {
            gpsIconBadDrawable = null;
        }
        // Bit 0x2000000 is set only when the level is -1 or lower. gpsAvailable is read from the
        // model again because its own section is skipped when only gpsSignalLevel changed.
        // Registering it here keeps slot 2 observed.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (viewModel != null) {
                viewModelGpsAvailable = viewModel.gpsAvailable;
            }
            updateLiveDataRegistration(2, viewModelGpsAvailable);
            // If the model has no gpsAvailable live data, the value captured earlier is used, and
            // null unboxes to false.
            gpsAvailable = safeUnbox(viewModelGpsAvailable != null ? viewModelGpsAvailable.getValue() : gpsAvailableValue);
            if ((dirtyFlags & 0x3004L) != 0L) {
                dirtyFlags |= gpsAvailable ? 2097152L : 1048576L;
            }
        }
        // Without a 0x3100 bit the drawable is set to null, but that value is never written
        // because mboundView12 is updated only under the same mask.
        if ((dirtyFlags & 0x3100L) != 0L) {
            if (gpsSignalAtLeastMid) {
                gpsIconBadDrawable = DrawableLoader.getDrawable(mboundView12.getContext(), R.drawable.sport_ic_gps_signal_good);
            }
        } else {
            gpsIconBadDrawable = null;
        }
        // The tip mboundView16 is visible only when the level is -1 or lower and gpsAvailable is
        // true. Example: level -2 with gpsAvailable true gives VISIBLE, while level 1 with
        // gpsAvailable true gives GONE.
        long gpsTipFlags = dirtyFlags & 0x3104L;
        int gpsTipVisibility;
        if (gpsTipFlags != 0L) {
            // Overwriting the local here does not affect groupRecordControlButton, whose
            // visibility was already taken from gpsAvailable above.
            if (!noGpsSignal) {
                gpsAvailable = false;
            }
            if (gpsTipFlags != 0L) {
                dirtyFlags |= gpsAvailable ? 34359738368L : 17179869184L;
            }
            gpsTipVisibility = gpsAvailable ? View.VISIBLE : View.GONE;
        } else {
            gpsTipVisibility = 0;
        }

        // Listeners are attached only on a full rebind. A new model does not need them again,
        // because each click reads viewModel at the moment it happens.
        if ((dirtyFlags & 0x2000L) != 0L) {
            this.startRecordButton.setOnClickListener(mCallback14);
            this.stopRecordButton.setOnClickListener(mCallback19);
            this.continueRecordButton.setOnClickListener(mCallback18);
            this.pauseRecordButton.setOnClickListener(mCallback17);
            this.finishRecordButton.setOnClickListener(mCallback16);
        }
        // Each view write below is guarded by the same mask as the section that computed its
        // value, so a pass touches only the views whose inputs changed.
        if ((dirtyFlags & 0x3004L) != 0L) {
            this.groupRecordControlButton.setVisibility(gpsGroupVisibility);
        }
        // The lock state drives the two groups in opposite ways, so exactly one of
        // groupBatteryRecord and groupNotRecording is visible after this write.
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.groupBatteryRecord.setVisibility(lockedVisibility);
            this.groupNotRecording.setVisibility(unlockedVisibility);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            this.groupPauseDistance.setVisibility(pauseGroupVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            TextViewBindings.setText(this.mboundView1, motionTypeTitle);
        }
        // Unit titles and the time size are written only for a new model or a full rebind, since
        // they come from plain model methods rather than live data.
        if ((dirtyFlags & 0x3000L) != 0L) {
            TextViewBindings.setText(this.mboundView10, unitTitle3);
            TextViewBindings.setText(this.mboundView8, unitTitle1);
            TextViewBindings.setText(this.mboundView9, unitTitle2);
            // timeText gets its size here and its text from slot 1 further down. Both writes can
            // happen in the same pass.
            this.timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, usedTimeTextSize);
            TextViewBindings.setText(this.distanceText, unitTitle0);
            this.distanceText.setVisibility(unitTitle0Visibility);
        }
        // The three icons always share gpsIconVisibility, which is the opposite of mboundView15's
        // visibility. Icons and progress bar therefore never show at once after this block.
        if ((dirtyFlags & 0x3100L) != 0L) {
            this.mboundView12.setImageDrawable(gpsIconBadDrawable);
            this.mboundView12.setVisibility(gpsIconVisibility);
            this.mboundView13.setImageDrawable(gpsIconMidDrawable);
            this.mboundView13.setVisibility(gpsIconVisibility);
            this.mboundView14.setImageDrawable(gpsIconGoodDrawable);
            this.mboundView14.setVisibility(gpsIconVisibility);
            this.mboundView15.setVisibility(gpsProgressVisibility);
        }
        if ((dirtyFlags & 0x3104L) != 0L) {
            this.mboundView16.setVisibility(gpsTipVisibility);
        }
        // mboundView2 gets its text from slot 6 here and its visibility from slot 5 just below, in
        // separately guarded writes.
        if ((dirtyFlags & 0x3040L) != 0L) {
            TextViewBindings.setText(this.mboundView2, goalTipsText);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            this.mboundView2.setVisibility(goalTipsVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            TextViewBindings.setText(this.titleText, valueText3);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            TextViewBindings.setText(this.timeText, valueText0);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            TextViewBindings.setText(this.paceText, valueText2);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            TextViewBindings.setText(this.calorieText, valueText1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true while any bit is set, including bits set after executeBindings cleared the
        // flags at its start.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x2000 alone is in every section
                // mask. It recomputes and rewrites all views and also attaches the click
                // listeners.
                mDirtyFlags = 0x2000L;
        }
        // The flag write happens inside the lock and the rebind request outside it.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Which live data a slot holds is set by the updateLiveDataRegistration calls in
        // executeBindings. For example, slot 8 holds gpsSignalLevel and its handler sets 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLockedLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSpeedRecordLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelGpsAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCalorieRecordLiveData((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLeftRecordLiveData((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelGoalSetting((MutableLiveData<GoalSettingEntity>) object, fieldId);
            case 6 :
                return onChangeViewModelDistanceRecordLiveData((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelRecordUIVisibleLiveData((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelRunningTimeSeconds((MutableLiveData<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelSecondsPerKmRecordLiveData((LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelGroupPauseBtnShow((MediatorLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelMotionTypeTitle((MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot is ignored and reports no change.
        return false;
    }
    private boolean onChangeViewModelIsLockedLiveData(MutableLiveData<Boolean> ViewModelIsLockedLiveData, int fieldId) {
        // Only field id 0, which live data changes report, marks the slot dirty. The bit is ORed
        // under the lock so it survives a concurrent executeBindings, and returning true lets the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedRecordLiveData(LiveData ViewModelSpeedRecordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGpsAvailable(MutableLiveData<Boolean> ViewModelGpsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalorieRecordLiveData(LiveData ViewModelCalorieRecordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftRecordLiveData(LiveData ViewModelLeftRecordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoalSetting(MutableLiveData<GoalSettingEntity> ViewModelGoalSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistanceRecordLiveData(LiveData ViewModelDistanceRecordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordUIVisibleLiveData(LiveData ViewModelRecordUIVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRunningTimeSeconds(MutableLiveData<Integer> ViewModelRunningTimeSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondsPerKmRecordLiveData(LiveData ViewModelSecondsPerKmRecordLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupPauseBtnShow(MediatorLiveData<Boolean> ViewModelGroupPauseBtnShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMotionTypeTitle(MutableLiveData<String> ViewModelMotionTypeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 27 is the only one accepted. Any other id returns false and changes nothing.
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
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 makes every section read from the new model and move each live data
            // registration to it. It leaves 0x2000 clear, so the listeners stay as they were.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of property 27 on this binding, then asks the superclass to schedule
        // executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}
