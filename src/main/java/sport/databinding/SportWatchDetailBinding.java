/*
 * Binds a SportWatchDetailViewModel to a workout detail screen, using thirteen observer slots over
 * its LiveData values and showing them as text with unit suffixes. The watch record decides
 * whether the content or a loading view is visible. Each slot owns one bit of dirtyFlags, set by p
 * when its LiveData changes. setViewModel and invalidateAll set two more bits that force every
 * value to be re-read. executeBindings snapshots and clears the bits, re-reads and re-registers
 * only the dirty LiveData, derives units, labels and visibilities, and writes just the affected
 * views; isCalMode decides which value and unit the main and secondary texts show.
 */
package sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.transsion.common.db.entity.WatchSportListEntity;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.common.view.adapter.BindAdapter;
import com.transsion.module.sport.R;
import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel;
import com.transsion.widgetslib.view.OSLoadingView;

public final class SportWatchDetailBinding extends WatchSportDetailBinding {
   // maps view ids to their index in the bindings array
   @androidx.annotation.Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @androidx.annotation.NonNull
   public final TextView paceLabelText;
   @androidx.annotation.NonNull
   public final TextView kmRealText;
   /**
    * Bits 0–12 belong to observer slots 0–12 (slot n owns bit 1<<n), 0x2000 marks a new view model
    * and 0x4000 marks invalidateAll. Bits from 0x8000 up are only ORed into the local copy inside
    * executeBindings. The initial -1 is replaced by the constructor's invalidateAll.
    */
   public long dirtyFlags = -1L;

   static {
      // Views without binding expressions take indices 13–21, after the bound views at 0–12.
      sViewsWithIds.put(R.id.flow, 13);
      sViewsWithIds.put(R.id.ll_duration, 14);
      sViewsWithIds.put(R.id.ll_cal, 15);
      sViewsWithIds.put(R.id.ll_max_bpm, 16);
      sViewsWithIds.put(R.id.tv_step_group, 17);
      sViewsWithIds.put(R.id.ll_steps, 18);
      sViewsWithIds.put(R.id.tv_step_desc, 19);
      sViewsWithIds.put(R.id.ll_avg_heart, 20);
      sViewsWithIds.put(R.id.ll_pace, 21);
   }

   public SportWatchDetailBinding(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
      // The array has 22 slots because the highest index used, 21, comes from sViewsWithIds.
      this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
   }

   private SportWatchDetailBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
      // Index 17, the step Group found through sViewsWithIds, goes to the superclass along with
      // the bound views; index 12 is the loading view.
      super(bindingComponent, view, (ConstraintLayout) bindings[1], (OSLoadingView) bindings[12], (FrameLayout) bindings[0], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[10], (Group) bindings[17], (TextView) bindings[8], (TextView) bindings[3]);
      this.rootLayout.setTag(null);
      this.loadingView.setTag(null);
      this.rootLayout.setTag(null);
      this.paceLabelText = (TextView) bindings[11];
      this.paceLabelText.setTag(null);
      this.kmRealText = (TextView) bindings[6];
      this.kmRealText.setTag(null);
      this.bpmText.setTag(null);
      this.secondaryValueText.setTag(null);
      this.mainValueText.setTag(null);
      this.avgBpmText.setTag(null);
      this.heartRateText.setTag(null);
      this.paceOrSpeedText.setTag(null);
      this.stepsText.setTag(null);
      this.timeLabelText.setTag(null);
      // Registers this binding on the root view so it can be looked up from that view later.
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Every branch mask in executeBindings includes 0x4000, so this first pass binds every view.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // The snapshot and clear happen under the lock, so a change that arrives while views are
         // written sets fresh bits for a later pass instead of being wiped by this one.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SportWatchDetailViewModel model = this.viewModel;
      int paceVisibility;
      String kmRealValue;
      int loadingVisibility;
      String paceOrSpeedValue;
      String stepsValue;
      String paceLabel;
      String mainValue;
      String secondaryUnit;
      String mainUnit;
      String bpmValue;
      String paceOrSpeedUnit;
      boolean useKcal;
      String avgBpmValue;
      int contentVisibility;
      String heartRateValue;
      String labelTimeValue;
      // 0x7fff covers bits 0–14. When none of them is set, no view is written below, because every
      // write mask lies inside this range or depends on bits derived within it.
      if ((0x7fffL & flags) != 0L) {
         // Each block re-reads its LiveData only when its own bit, 0x2000 or 0x4000 is set.
         // Registering the slot again moves the observer to the current model's LiveData.
         if ((flags & 0x6001L) != 0L) {
            androidx.lifecycle.LiveData heartRate;
            if (model != null) {
               heartRate = model.maxHeartRate;
            } else {
               heartRate = null;
            }
            this.updateLiveDataRegistration(0, heartRate);
            if (heartRate != null) {
               heartRateValue = (String) heartRate.getValue();
            } else {
               heartRateValue = null;
            }
         } else {
            heartRateValue = null;
         }
         long paceDirty = flags & 0x6002L;
         if (paceDirty != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> showPace;
            if (model != null) {
               showPace = model.isCalMode;
            } else {
               showPace = null;
            }
            this.updateLiveDataRegistration(1, showPace);
            // safeUnbox turns a null Boolean into false, so with no model or no value the pace
            // views are hidden.
            boolean paceShown = ViewDataBinding.safeUnbox(showPace != null ? showPace.getValue() : null);
            if (paceDirty != 0L) {
               flags |= paceShown ? 4194304L : 2097152L;
            }
            // For example, isCalMode true gives 0 (VISIBLE) for the pace label and the pace text,
            // while false or null gives 8 (GONE).
            if (!paceShown) {
               paceVisibility = 8;
            } else {
               paceVisibility = 0;
            }
         } else {
            paceVisibility = 0;
         }
         if ((flags & 0x6004L) != 0L) {
            androidx.lifecycle.MutableLiveData<String> labelTime;
            if (model != null) {
               labelTime = model.dateText;
            } else {
               labelTime = null;
            }
            this.updateLiveDataRegistration(2, labelTime);
            if (labelTime != null) {
               labelTimeValue = labelTime.getValue();
            } else {
               labelTimeValue = null;
            }
         } else {
            labelTimeValue = null;
         }
         if ((flags & 0x6008L) != 0L) {
            androidx.lifecycle.MutableLiveData<String> steps;
            if (model != null) {
               steps = model.stepsText;
            } else {
               steps = null;
            }
            this.updateLiveDataRegistration(3, steps);
            if (steps != null) {
               stepsValue = steps.getValue();
            } else {
               stepsValue = null;
            }
         } else {
            stepsValue = null;
         }
         if ((flags & 0x6010L) != 0L) {
            androidx.lifecycle.LiveData kmReal;
            if (model != null) {
               kmReal = model.mCalOrDistText;
            } else {
               kmReal = null;
            }
            this.updateLiveDataRegistration(4, kmReal);
            if (kmReal != null) {
               kmRealValue = (String) kmReal.getValue();
            } else {
               kmRealValue = null;
            }
         } else {
            kmRealValue = null;
         }
         long sportInfoDirty = flags & 0x6040L;
         if (sportInfoDirty != 0L) {
            androidx.lifecycle.MutableLiveData<WatchSportListEntity> sportInfo;
            if (model != null) {
               sportInfo = model.watchRecord;
            } else {
               sportInfo = null;
            }
            this.updateLiveDataRegistration(6, sportInfo);
            WatchSportListEntity entity;
            if (sportInfo != null) {
               entity = sportInfo.getValue();
            } else {
               entity = null;
            }
            int validTimeFlag;
            // A missing record counts as validTime 0; only a positive validTime shows the content.
            if ((entity != null ? entity.getValidTime() : 0) > 0) {
               validTimeFlag = 1;
            } else {
               validTimeFlag = 0;
            }
            if (sportInfoDirty != 0L) {
               long updatedFlags;
               long extraFlag;
               if (validTimeFlag != 0) {
                  updatedFlags = flags | 0x40000L;
                  extraFlag = 67108864L;
               } else {
                  updatedFlags = flags | 0x20000L;
                  extraFlag = 33554432L;
               }
               flags = updatedFlags | extraFlag;
            }
            // For example, validTime 120 gives content VISIBLE (0) and loading GONE (8). validTime
            // 0 gives content INVISIBLE (4), which keeps its layout space, and loading VISIBLE
            // (0).
            if (validTimeFlag != 0) {
               contentVisibility = 0;
            } else {
               contentVisibility = 4;
            }
            loadingVisibility = validTimeFlag != 0 ? 8 : 0;
         } else {
            // These defaults are never written, because the visibility write below uses the same
            // 0x6040 mask.
            loadingVisibility = 0;
            contentVisibility = 0;
         }
         // 0x6ca0 is the union of the secondary-value mask 0x64a0 (isCalMode, calText, distText)
         // and the main-value mask 0x6880 (isCalMode, mergedCalText). isCalMode is registered
         // again under slot 7, whose bit 0x80 both masks test.
         if ((0x6ca0L & flags) != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> useKcalLiveData;
            if (model != null) {
               useKcalLiveData = model.isCalMode;
            } else {
               useKcalLiveData = null;
            }
            this.updateLiveDataRegistration(7, useKcalLiveData);
            useKcal = ViewDataBinding.safeUnbox(useKcalLiveData != null ? useKcalLiveData.getValue() : null);
            if ((flags & 0x64a0L) != 0L) {
               long updatedFlags;
               long extraFlag;
               // 0x10000 selects calText and 0x8000 selects distText. Those bits gate the reads
               // further down, so only one of the two sources is read in this pass.
               if (useKcal) {
                  updatedFlags = flags | 0x10000L;
                  extraFlag = 1048576L;
               } else {
                  updatedFlags = flags | 0x8000L;
                  extraFlag = 524288L;
               }
               flags = updatedFlags | extraFlag;
            }
            if ((flags & 0x6880L) != 0L) {
               flags |= useKcal ? 1073741824L : 536870912L;
            }
            if ((flags & 0x64a0L) != 0L) {
               // The units swap with isCalMode: true gives kcal for the secondary text and km for
               // the main text, and false gives the reverse.
               secondaryUnit = this.secondaryValueText.getResources().getString(useKcal ? R.string.common_kcal : R.string.sport_unit_km);
            } else {
               secondaryUnit = null;
            }
            if ((flags & 0x6880L) != 0L) {
               mainUnit = this.mainValueText.getResources().getString(useKcal ? R.string.sport_unit_km : R.string.common_kcal);
            } else {
               mainUnit = null;
            }
         } else {
            secondaryUnit = null;
            mainUnit = null;
            useKcal = false;
         }
         long paceOrSpeedDirty = flags & 0x6100L;
         if (paceOrSpeedDirty != 0L) {
            androidx.lifecycle.MutableLiveData<String> paceOrSpeed;
            int sportType;
            if (model != null) {
               paceOrSpeed = model.paceText;
               sportType = model.sportType;
            } else {
               paceOrSpeed = null;
               sportType = 0;
            }
            this.updateLiveDataRegistration(8, paceOrSpeed);
            if (paceOrSpeed != null) {
               paceOrSpeedValue = paceOrSpeed.getValue();
            } else {
               paceOrSpeedValue = null;
            }
            int speedFlag;
            // Only sportType 2 is treated as speed, with the sport_km_h unit and the
            // sport_avg_speed label; any other type, including 0 when there is no model, gets the
            // pace unit and sport_average_pace.
            if (sportType == 2) {
               speedFlag = 1;
            } else {
               speedFlag = 0;
            }
            if (paceOrSpeedDirty != 0L) {
               flags |= speedFlag != 0 ? 16777216L : 8388608L;
            }
            if ((flags & 0x6000L) != 0L) {
               flags |= speedFlag != 0 ? 268435456L : 134217728L;
            }
            if (speedFlag != 0) {
               paceOrSpeedUnit = this.paceOrSpeedText.getResources().getString(R.string.sport_km_h);
            } else {
               // The pace unit formats (/%s) with the common_km text, giving a bracketed per-km
               // suffix.
               Object[] formatArgs = new Object[1];
               formatArgs[0] = this.paceOrSpeedText.getResources().getString(R.string.common_km);
               paceOrSpeedUnit = StringFormatKt.format("(/%s)", formatArgs);
            }
            // sportType is a plain field rather than LiveData, so the label can change only with a
            // new model or invalidateAll; that is why it tests 0x6000 instead of the pace bit.
            paceLabel = (flags & 0x6000L) != 0L
                  ? this.paceLabelText.getResources().getString(speedFlag != 0 ? R.string.sport_avg_speed : R.string.sport_average_pace)
                  : null;
         } else {
            paceLabel = null;
            paceOrSpeedUnit = null;
            paceOrSpeedValue = null;
         }
         if ((flags & 0x6200L) != 0L) {
            androidx.lifecycle.MutableLiveData<String> bpm;
            if (model != null) {
               bpm = model.heartRateText;
            } else {
               bpm = null;
            }
            this.updateLiveDataRegistration(9, bpm);
            if (bpm != null) {
               bpmValue = bpm.getValue();
            } else {
               bpmValue = null;
            }
         } else {
            bpmValue = null;
         }
         if ((flags & 0x6880L) != 0L) {
            androidx.lifecycle.MediatorLiveData<String> kcalOrKm;
            if (model != null) {
               kcalOrKm = model.mergedCalText;
            } else {
               kcalOrKm = null;
            }
            // mergedCalText on slot 11 is the main value. Its unit comes from isCalMode, so bit
            // 0x800 alone rewrites only the number.
            this.updateLiveDataRegistration(11, kcalOrKm);
            if (kcalOrKm != null) {
               mainValue = kcalOrKm.getValue();
            } else {
               mainValue = null;
            }
         } else {
            mainValue = null;
         }
         if ((flags & 0x7000L) != 0L) {
            androidx.lifecycle.MutableLiveData<String> avgBpm;
            if (model != null) {
               // avgBpmText is fed from validTimeText on slot 12.
               avgBpm = model.validTimeText;
            } else {
               avgBpm = null;
            }
            this.updateLiveDataRegistration(12, avgBpm);
            if (avgBpm != null) {
               avgBpmValue = avgBpm.getValue();
            } else {
               avgBpmValue = null;
            }
         } else {
            avgBpmValue = null;
         }
      } else {
         // The defaults only satisfy definite assignment; with no bit in 0x7fff set, no write
         // below runs.
         paceLabel = null;
         avgBpmValue = null;
         useKcal = false;
         bpmValue = null;
         kmRealValue = null;
         contentVisibility = 0;
         paceVisibility = 0;
         paceOrSpeedUnit = null;
         loadingVisibility = 0;
         labelTimeValue = null;
         mainUnit = null;
         paceOrSpeedValue = null;
         stepsValue = null;
         heartRateValue = null;
         mainValue = null;
         secondaryUnit = null;
      }
      // The main value uses the larger 200/60 style pair. Style ids are resolved only when a write
      // that uses them will run, and are 0 otherwise.
      long mainDirty = flags & 0x6880L;
      int text_60_regular_999;
      int text_200_black_din_regular;
      if (mainDirty != 0L) {
         text_200_black_din_regular = R.style.text_200_black_din_regular;
         text_60_regular_999 = R.style.text_60_regular_999;
      } else {
         text_200_black_din_regular = 0;
         text_60_regular_999 = 0;
      }
      int text_30_regular_999;
      int text_78_din_medium_black;
      // 0x77a9 joins the masks of every text written with the 78/30 style pair: maxHeartRate,
      // steps, calText, isCalMode, paceText, heartRateText, distText and validTimeText, plus
      // 0x6000.
      if ((flags & 0x77a9L) != 0L) {
         text_78_din_medium_black = R.style.text_78_din_medium_black;
         text_30_regular_999 = R.style.text_30_regular_999;
      } else {
         text_78_din_medium_black = 0;
         text_30_regular_999 = 0;
      }
      String kcalValue;
      // Reached only after mask 0x64a0 matched with isCalMode true; calText owns slot 5.
      if ((flags & 0x10000L) != 0L) {
         androidx.lifecycle.MutableLiveData<String> kcal;
         if (model != null) {
            kcal = model.calText;
         } else {
            kcal = null;
         }
         this.updateLiveDataRegistration(5, kcal);
         if (kcal != null) {
            kcalValue = kcal.getValue();
         } else {
            kcalValue = null;
         }
      } else {
         kcalValue = null;
      }
      String kmValue;
      // Reached only after mask 0x64a0 matched with isCalMode false or null; distText owns slot
      // 10.
      if ((flags & 0x8000L) != 0L) {
         androidx.lifecycle.MutableLiveData<String> km;
         if (model != null) {
            km = model.distText;
         } else {
            km = null;
         }
         this.updateLiveDataRegistration(10, km);
         if (km != null) {
            kmValue = km.getValue();
         } else {
            kmValue = null;
         }
      } else {
         kmValue = null;
      }
      long secondaryDirty = flags & 0x64a0L;
      // For example, isCalMode true shows calText with the kcal unit and false shows distText with
      // km; the value is null when the secondary text is not being rewritten.
      String secondaryValue = secondaryDirty != 0L ? useKcal ? kcalValue : kmValue : null;
      if ((flags & 0x6040L) != 0L) {
         // Both visibilities are written under the same mask, so the content and the loading view
         // switch together.
         this.rootLayout.setVisibility(contentVisibility);
         this.loadingView.setVisibility(loadingVisibility);
      }
      // set only by invalidateAll(), so the background is applied once
      if ((flags & 0x4000L) != 0L) {
         ConstraintLayout layout = this.rootLayout;
         int backgroundColor = androidx.databinding.a0_2.i(R.color.sport_color_FFF_333, layout);
         BindAdapter.setRoundedBackground(layout, this.rootLayout.getResources().getDimension(R.dimen.margin_78px), 0.0F, backgroundColor);
      }
      if ((flags & 0x6000L) != 0L) {
         // Same 0x6000 mask as the paceLabel computation, so the label is written only when it was
         // computed.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceLabelText, paceLabel);
      }
      if ((flags & 0x6002L) != 0L) {
         // The pace label and the pace text follow isCalMode on slot 1, bit 2.
         this.paceLabelText.setVisibility(paceVisibility);
         this.paceOrSpeedText.setVisibility(paceVisibility);
      }
      if ((0x6010L & flags) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kmRealText, kmRealValue);
      }
      if ((0x6200L & flags) != 0L) {
         TextView bpmView = this.bpmText;
         // bpmText shows heartRateText from slot 9 with the sport_bpm suffix.
         BindAdapter.setSuffixedText(bpmView, bpmValue, bpmView.getResources().getString(R.string.sport_bpm), text_78_din_medium_black,
               text_30_regular_999, 0);
      }
      if (secondaryDirty != 0L) {
         BindAdapter.setSuffixedText(this.secondaryValueText, secondaryValue, secondaryUnit, text_78_din_medium_black, text_30_regular_999, 0);
      }
      if (mainDirty != 0L) {
         BindAdapter.setSuffixedText(this.mainValueText, mainValue, mainUnit, text_200_black_din_regular, text_60_regular_999, 0);
      }
      if ((0x7000L & flags) != 0L) {
         // validTimeText is shown with an empty suffix but the same style pair as the other small
         // values.
         BindAdapter.setSuffixedText(this.avgBpmText, avgBpmValue, "", text_78_din_medium_black, text_30_regular_999, 0);
      }
      if ((flags & 0x6001L) != 0L) {
         TextView heartRateView = this.heartRateText;
         // heartRateText shows maxHeartRate from slot 0 with the sport_bpm suffix.
         BindAdapter.setSuffixedText(heartRateView, heartRateValue, heartRateView.getResources().getString(R.string.sport_bpm), text_78_din_medium_black,
               text_30_regular_999, 0);
      }
      if ((0x6100L & flags) != 0L) {
         BindAdapter.setSuffixedText(this.paceOrSpeedText, paceOrSpeedValue, paceOrSpeedUnit, text_78_din_medium_black, text_30_regular_999, 0);
      }
      if ((flags & 0x6008L) != 0L) {
         TextView stepsView = this.stepsText;
         BindAdapter.setSuffixedText(stepsView, stepsValue, stepsView.getResources().getString(R.string.sport_step_unit),
               text_78_din_medium_black, text_30_regular_999, 0);
      }
      if ((flags & 0x6004L) != 0L) {
         // timeLabelText shows dateText from slot 2.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabelText, labelTimeValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // True while any bit is set. Derived bits from 0x8000 up live only in the local copy in
      // executeBindings and never reach this field.
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // The flags are replaced, not ORed: 0x4000 alone is enough because every mask includes
         // it, and it is the only bit that draws the rounded background.
         this.dirtyFlags = 16384L;
      }
      this.requestRebind();
   }

   // only a change of the whole observed value (field id 0) marks the binding dirty
   @Override
   public final boolean p(int localFieldId, int fieldId, Object object) {
      boolean changed = true;
      // Slot n from 0 to 12 sets bit 1<<n, the bit executeBindings tests for that LiveData. Slots
      // outside 0–12 and non-zero field ids leave the flags alone and return false.
      switch (localFieldId) {
         case 0:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 1:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 2:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 3:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 8L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 4:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 16L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 5:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 32L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 6:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 64L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 7:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 128L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 8:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 256L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 9:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 512L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 10:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 1024L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 11:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2048L;
               }
            } else {
               changed = false;
            }
            return changed;
         case 12:
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4096L;
               }
            } else {
               changed = false;
            }
            return changed;
         default:
            return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
      // 33 is the only variable id accepted; any other id returns false without touching the
      // binding.
      if (33 == variableId) {
         this.setViewModel((SportWatchDetailViewModel) variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setViewModel(@androidx.annotation.Nullable SportWatchDetailViewModel model) {
      this.viewModel = model;
      synchronized (this) {
         // 0x2000 appears in every value branch mask, so the next pass re-reads every LiveData
         // from the new model and registers all of its slots against it.
         this.dirtyFlags |= 8192L;
      }
      this.notifyPropertyChanged(33);
      this.requestRebind();
   }
}
