/*
 * Builds and speaks cycling voice prompts from a MotionRecordEntity, using the goal, step sizes,
 * voice strings and speak method inherited from AbstractSportVoice. The progress callbacks fire a
 * tip when progress enters a window just below a fixed mark, and two boolean flags keep each of
 * those tips to one utterance per instance. The announce methods pick one of three templates by
 * goal type (1, 2 or any other value). They fill it with numbers formatted under Locale.US, so
 * decimals always use '.', and then speak the result.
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
import com.transsion.module.sport.utils.SportResUtil;
import com.transsion.module.sport.utils.TextSpeechManager;
import com.transsion.spi.sport.IVoiceSpi;

import java.util.Arrays;
import java.util.Locale;

public final class CyclingVoiceReporter extends AbstractSportVoice {
    /**
     * Set once the calorie tip has been spoken; not cleared anywhere in this class.
     */
    public boolean calTipSpoken;
    /**
     * Guards only the duration tip in onDurationChanged; it is set before speaking and not cleared
     * in this class.
     */
    public boolean goalTipSpoken;

    public CyclingVoiceReporter(@MaybeNull GoalSettingEntity bean, @NeverNull Application application, @NeverNull TextSpeechManager voiceManager) {
        super(bean, 0.6142f, application, voiceManager);
    }

    @Override
    public final int getEndTipId() {
        return R.string.sport_cycling_end_tips;
    }

    @Override
    public final int getDistanceUnit() {
        return 3;
    }

    @Override
    public final void onCaloriesChanged(int progress, @NeverNull MotionRecordEntity entity) {
        boolean reached = false;
        // The window runs from 100 - calorieStep through 100 inclusive: with calorieStep 5 the tip
        // can fire at 95 to 100, but not at 101 or above.
        if (100 - this.calorieStep <= progress && progress < 101) {
            reached = true;
        }
        if (reached) {
            if (this.calTipSpoken) {
                return;
            }
            String tip = this.voiceSpi.getString(R.string.sport_goal_cal_tip2);
            speak(tip, false);
            this.calTipSpoken = true;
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
            String template = iVoiceSpi.getString(R.string.sport_time_goal_reach);
            // Example: a goal of 1800 fills "30" for the first slot, and a distance of 5.4321 km
            // is spoken as "5.43".
            sb.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{String.valueOf(goal / 60), iVoiceSpi.getString(SportResUtil.getSportNameRes(entity.getType())), StringFormatKt.formatWithLocale(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(entity.getTotalDistanceKM())}, 1))}, 3)));
            // speech is still "" at this point, so appending it leaves the formatted text
            // unchanged.
            sb.append(speech);
            speech = sb.toString();
        } else if (type != 2) {
            StringBuilder sb2 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_dist_goal_reach);
            // Example: a goal of 10000 fills "10", and 1985 seconds fill "33" and "5"; minutes and
            // seconds are not zero-padded.
            sb2.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(goal / 1000)}, 1)), String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 3)));
            sb2.append(speech);
            speech = sb2.toString();
        } else {
            StringBuilder sb3 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_cal_goal_reach);
            sb3.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(goal)}, 1)), iVoiceSpi.getString(SportResUtil.getSportNameRes(entity.getType())), StringFormatKt.formatWithLocale(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(entity.getTotalDistanceKM())}, 1))}, 3)));
            sb3.append(speech);
            speech = sb3.toString();
        }
        // Only the goal-reached prompt passes true to speak; every tip and interval prompt in this
        // class passes false.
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
            String template = iVoiceSpi.getString(R.string.sport_inteval_time_tip);
            sb.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{String.valueOf(entity.getMDurationInSecond() / 60), iVoiceSpi.getString(SportResUtil.getSportNameRes(entity.getType())), StringFormatKt.formatWithLocale(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(entity.getTotalDistanceKM())}, 1))}, 3)));
            sb.append(speech);
            speech = sb.toString();
        } else if (type != 2) {
            StringBuilder sb2 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_inteval_dist_tip);
            // The (int) cast truncates the kilometres, so 4.97 km is spoken as 4.
            sb2.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) entity.getTotalDistanceKM())}, 1)), String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 3)));
            sb2.append(speech);
            speech = sb2.toString();
        } else {
            // Calories rounded down to the hundred, plus the goal's remainder once the goal is passed
            int calories = entity.getMCalories() - entity.getMCalories() % 100
                    + (entity.getMCalories() > goalSettingEntity.getValue() ? (int) (goalSettingEntity.getValue() % 100) : 0);
            // Example for the calories above: 250 burned against a goal of 230 gives 200 + 30 =
            // 230, while 180 burned gives 100 with nothing added.
            StringBuilder sb3 = new StringBuilder();
            String template = iVoiceSpi.getString(R.string.sport_inteval_cal_tip);
            sb3.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{String.valueOf(calories), iVoiceSpi.getString(SportResUtil.getSportNameRes(entity.getType())), StringFormatKt.formatWithLocale(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(entity.getTotalDistanceKM())}, 1))}, 3)));
            sb3.append(speech);
            speech = sb3.toString();
        }
        LogUtil.INSTANCE.logInfo("handleEveryNumSpeak ".concat(speech));
        speak(speech, false);
    }

    @Override
    public final void announceNonGoal(@NeverNull MotionRecordEntity entity) {
        // Timing is decided by isIntervalReached; when an interval is due, the distance template
        // is used whatever the goal is.
        if (!isIntervalReached()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String template = this.voiceSpi.getString(R.string.sport_inteval_dist_tip);
        sb.append(StringFormatKt.format2(template, Arrays.copyOf(new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) entity.getTotalDistanceKM())}, 1)), String.valueOf(entity.getMDurationInSecond() / 60), String.valueOf(entity.getMDurationInSecond() % 60)}, 3)));
        sb.append("");
        String speech = sb.toString();
        LogUtil.INSTANCE.logInfo("handleNonGoalSpeech ".concat(speech));
        speak(speech, false);
    }

    /**
     * Cycling speaks no distance-progress tip, so this override does nothing.
     */
    @Override
    public final void onDistanceChanged(int progress, @NeverNull MotionRecordEntity entity) {
    }

    @Override
    public final void onDurationChanged(int progress, @NeverNull MotionRecordEntity entity) {
        boolean reached = false;
        // Same window shape as the calorie tip, but ending at 600: with durationStep 10, progress
        // 590 to 600 triggers it.
        if (600 - this.durationStep <= progress && progress < 601) {
            reached = true;
        }
        if (reached) {
            if (this.goalTipSpoken) {
                return;
            }
            this.goalTipSpoken = true;
            String tip = this.voiceSpi.getString(R.string.sport_cycling_goal_tip4);
            speak(tip, false);
        }
    }
}
