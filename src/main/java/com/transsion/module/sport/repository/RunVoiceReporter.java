/*
 * Speaks running voice prompts: fixed tips as calorie, duration and distance progress approach set
 * marks, summaries when a goal is reached or an interval is due, and 3, 5 and 7 milestone messages
 * when there is no goal. It relies on goal, goalValue, the step sizes, voiceSpi, speak and
 * isIntervalReached from AbstractSportVoice, and on the caller passing the current
 * MotionRecordEntity. Three boolean flags make tips one-shot. Each flag is shared by tips in
 * several methods, so within one instance the first tip to set a flag also silences the others
 * that test it. Numbers are formatted under Locale.US, so decimals use '.'.
 */
package com.transsion.module.sport.repository;

import android.app.Application;

import nullness.MaybeNull;
import nullness.NeverNull;

import com.transsion.common.db.entity.MotionRecordEntity;
import com.transsion.common.utils.LogUtil;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.module.sport.R;
import com.transsion.module.sport.data.GoalSettingEntity;
import com.transsion.module.sport.utils.TextSpeechManager;
import com.transsion.spi.sport.IVoiceSpi;

import java.util.Arrays;
import java.util.Locale;

public final class RunVoiceReporter extends AbstractSportVoice {
    /**
     * Set by the 100 calorie tip and by the 3000 milestone in announceNonGoal; not cleared in this
     * class.
     */
    public boolean calTipSpoken;
    /**
     * Set by the 600 duration tip, the 5000 milestone and the 500 distance tip.
     */
    public boolean goalTipSpoken;
    /**
     * Set by the 50 calorie tip, the 7000 milestone, the 300 duration tip and the 1000 distance
     * tip.
     */
    public boolean milestoneTipSpoken;

    public RunVoiceReporter(@MaybeNull GoalSettingEntity bean, @NeverNull Application application, @NeverNull TextSpeechManager voiceManager) {
        super(bean, 1.036f, application, voiceManager);
    }

    @Override
    public final int getEndTipId() {
        return R.string.sport_run_end_tips;
    }

    @Override
    public final void onCaloriesChanged(int progress, @NeverNull MotionRecordEntity entity) {
        int inHalfRange = 0;
        // The 100 window is tested first and returns whether or not it speaks, so the 50 window is
        // only tried outside it. With calorieStep 3 the windows are 97 to 100 and 47 to 50.
        boolean inFullRange = 100 - this.calorieStep <= progress && progress < 101;
        IVoiceSpi iVoiceSpi = this.voiceSpi;
        if (inFullRange) {
            if (this.calTipSpoken) {
                return;
            }
            String tip = iVoiceSpi.getString(R.string.sport_goal_cal_tip2);
            speak(tip, false);
            this.calTipSpoken = true;
            return;
        }
        if (50 - this.calorieStep <= progress && progress < 51) {
            // Used as a flag: any non-zero value means progress is inside the 50 window.
            inHalfRange = 1;
        }
        if (inHalfRange != 0) {
            if (this.milestoneTipSpoken) {
                return;
            }
            String tip = iVoiceSpi.getString(R.string.sport_goal_cal_tip3);
            speak(tip, false);
            this.milestoneTipSpoken = true;
        }
    }

    @Override
    public final void announceGoalReached(@NeverNull MotionRecordEntity entity) {
        GoalSettingEntity goalSettingEntity = this.goal;
        if (goalSettingEntity == null) {
            return;
        }
        int type = goalSettingEntity.getType();
        int goal = this.goalValue;
        String speech = "";
        IVoiceSpi iVoiceSpi = this.voiceSpi;
        if (type == 1) {
            StringBuilder sb = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_goal_tip1);
            // Example: a goal of 2400 fills "40", and 6.2 km is spoken as "6.20".
            sb.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{String.valueOf(goal / 60), StringFormatKt.formatWithLocale(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(entity.getTotalDistanceKM())}, 1))}, 2)));
            sb.append("");
            speech = sb.toString();
        } else if (type != 2) {
            StringBuilder sb2 = new StringBuilder();
            // Half marathon is checked before full marathon, and both fill only minutes and
            // seconds. Other goals use the generic template with goal / 1000 truncated, so 10000
            // gives "10" and 21097 gives "21".
            if (goalSettingEntity.isHalfMar()) {
                String template = iVoiceSpi.getString(R.string.sport_half_marathon_voice);
                sb2.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 2)));
            } else if (goalSettingEntity.isFullMar()) {
                String template = iVoiceSpi.getString(R.string.sport_marathon_voice);
                sb2.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 2)));
            } else {
                String template = iVoiceSpi.getString(R.string.sport_dist_goal_reach);
                sb2.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(goal / 1000)}, 1)), String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 3)));
            }
            sb2.append("");
            speech = sb2.toString();
        } else {
            StringBuilder sb3 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_goal_cal_tip4);
            sb3.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(goal)}, 1)), StringFormatKt.formatWithLocale(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(entity.getTotalDistanceKM())}, 1))}, 2)));
            sb3.append("");
            speech = sb3.toString();
        }
        // The goal summary is the only prompt in this class that passes true to speak.
        speak(speech, true);
    }

    @Override
    public final void announceInterval(@NeverNull MotionRecordEntity entity) {
        GoalSettingEntity goalSettingEntity = this.goal;
        if (goalSettingEntity == null) {
            return;
        }
        int type = goalSettingEntity.getType();
        String speech = "";
        IVoiceSpi iVoiceSpi = this.voiceSpi;
        if (type == 1) {
            StringBuilder sb = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_goal_tip2);
            sb.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{String.valueOf(entity.getMDurationInSecond() / 60), StringFormatKt.formatWithLocale(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(entity.getTotalDistanceKM())}, 1))}, 2)));
            sb.append("");
            speech = sb.toString();
        } else if (type != 2) {
            StringBuilder sb2 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_inteval_dist_tip);
            // Only whole kilometres are spoken, so 2.8 km gives 2; a duration of 754 s fills 12
            // minutes and 34 seconds.
            sb2.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) entity.getTotalDistanceKM())}, 1)), String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 3)));
            sb2.append("");
            speech = sb2.toString();
        } else {
            // Calories rounded down to the hundred, plus the goal's remainder once the goal is passed
            int calories = entity.getMCalories() - entity.getMCalories() % 100
                    + (entity.getMCalories() > goalSettingEntity.getValue() ? (int) (goalSettingEntity.getValue() % 100) : 0);
            // Example for the calories above: 340 burned with a goal of 300 gives 300 + 0 = 300,
            // and with a goal of 250 it gives 300 + 50 = 350.
            StringBuilder sb3 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_goal_cal_tip1);
            sb3.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{String.valueOf(calories), StringFormatKt.formatWithLocale(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(entity.getTotalDistanceKM())}, 1))}, 2)));
            sb3.append("");
            speech = sb3.toString();
        }
        LogUtil.INSTANCE.logInfo("handleEveryNumSpeak ".concat(speech));
        speak(speech, false);
    }

    @Override
    public final void announceNonGoal(@NeverNull MotionRecordEntity entity) {
        String speech;
        int mTotalDistance = entity.getMTotalDistance();
        int step = this.distanceStep;
        // Each milestone window runs from the mark through mark + distanceStep inclusive: with
        // distanceStep 50, the 3 km tip can fire from 3000 to 3050, and the number spoken is 3.
        boolean atThreeKm = 3000 <= mTotalDistance && mTotalDistance <= step + 3000;
        IVoiceSpi iVoiceSpi = this.voiceSpi;
        // Milestones are tested in the order 3, 5, 7. Inside a window whose flag is already set
        // the method returns at once, so no interval prompt is spoken there either.
        if (atThreeKm) {
            if (this.calTipSpoken) {
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_run_vioce2);
            sb2.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(3)}, 1)), String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 3)));
            sb2.append("");
            speak(sb2.toString(), false);
            this.calTipSpoken = true;
            return;
        }
        if ((5000 <= mTotalDistance && mTotalDistance <= step + 5000) == true) {
            if (this.goalTipSpoken) {
                return;
            }
            StringBuilder sb3 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_run_vioce3);
            sb3.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(5)}, 1)), String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 3)));
            sb3.append("");
            speak(sb3.toString(), false);
            this.goalTipSpoken = true;
            return;
        }
        if ((7000 <= mTotalDistance && mTotalDistance <= step + 7000) == true) {
            if (this.milestoneTipSpoken) {
                return;
            }
            StringBuilder sb4 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_run_vioce4);
            sb4.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(7)}, 1)), String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 3)));
            sb4.append("");
            speak(sb4.toString(), false);
            this.milestoneTipSpoken = true;
            return;
        }
        // No regular interval tip within the kilometre after a milestone
        if ((3000 <= mTotalDistance && mTotalDistance < 4000) || ((5000 <= mTotalDistance && mTotalDistance < 6000) || (7000 <= mTotalDistance && mTotalDistance < 8000))) {
            // Example: at 3620 with distanceStep 50 the 3000 window has passed, yet this check
            // still returns before isIntervalReached is consulted.
            return;
        }
        // speech stays null unless an interval is due, and in that case nothing is logged or spoken.
        if (isIntervalReached()) {
            StringBuilder sb5 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_inteval_dist_tip);
            sb5.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) entity.getTotalDistanceKM())}, 1)), String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 3)));
            sb5.append("");
            speech = sb5.toString();
        } else {
            speech = null;
        }
        if (speech == null) {
            return;
        }
        LogUtil.INSTANCE.logInfo("handleStepRunSpeech ".concat(speech));
        speak(speech, false);
    }

    @Override
    public final void onDurationChanged(int progress, @NeverNull MotionRecordEntity entity) {
        int step = this.durationStep;
        boolean inRange = false;
        // With durationStep 10 the windows are 590 to 600 and 290 to 300. After a miss on the
        // first window inRange is still false, so the second test starts clean.
        if (600 - step <= progress && progress < 601) {
            inRange = true;
        }
        IVoiceSpi iVoiceSpi = this.voiceSpi;
        if (inRange) {
            if (this.goalTipSpoken) {
                return;
            }
            this.goalTipSpoken = true;
            // Both duration tips use the strings R.string.sport_cycling_goal_tip4 and
            // R.string.sport_cycling_goal_tip5.
            String tip = iVoiceSpi.getString(R.string.sport_cycling_goal_tip4);
            speak(tip, false);
            return;
        }
        if (300 - step <= progress && progress < 301) {
            inRange = true;
        }
        if (inRange) {
            if (this.milestoneTipSpoken) {
                return;
            }
            this.milestoneTipSpoken = true;
            String tip = iVoiceSpi.getString(R.string.sport_cycling_goal_tip5);
            speak(tip, false);
        }
    }

    @Override
    public final void onDistanceChanged(int progress, @NeverNull MotionRecordEntity entity) {
        int step = this.distanceStep;
        boolean inKmRange = false;
        // The 500 window is tested before the 1000 one and returns either way. With distanceStep
        // 20 they cover 480 to 500 and 980 to 1000, guarded by goalTipSpoken and
        // milestoneTipSpoken respectively.
        boolean inHalfKmRange = 500 - step <= progress && progress < 501;
        IVoiceSpi iVoiceSpi = this.voiceSpi;
        if (inHalfKmRange) {
            if (this.goalTipSpoken) {
                return;
            }
            String tip = iVoiceSpi.getString(R.string.sport_dist_tip2);
            speak(tip, false);
            this.goalTipSpoken = true;
            return;
        }
        if (1000 - step <= progress && progress < 1001) {
            inKmRange = true;
        }
        if (inKmRange) {
            if (this.milestoneTipSpoken) {
                return;
            }
            String tip = iVoiceSpi.getString(R.string.sport_dist_tip1);
            speak(tip, false);
            this.milestoneTipSpoken = true;
        }
    }
}
