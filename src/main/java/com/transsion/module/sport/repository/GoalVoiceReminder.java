/*
 * Turns live workout data into spoken prompts for a walking session, handing every sentence to the
 * inherited speak method. announceGoalReached and announceInterval pick a template by the goal's
 * type and fill it from the record, with numbers formatted in Locale.US. announceNonGoal speaks
 * the distance sentence only when the inherited interval check passes. The three on...Changed
 * callbacks each speak a one-shot reminder when the value enters a window just below a threshold,
 * widened by an inherited step, and they share the three public flags: sentMidpointTip is set by
 * all three callbacks and sentDistanceTip by both the distance and duration callbacks, so one tip
 * can suppress another.
 */
package com.transsion.module.sport.repository;

import android.app.Application;

import com.transsion.common.db.entity.MotionRecordEntity;
import com.transsion.common.utils.LogUtil;
import com.transsion.common.utils.StringFormatKt;
import com.transsion.module.sport.R;
import com.transsion.module.sport.data.GoalSettingEntity;
import com.transsion.module.sport.utils.SportResUtil;
import com.transsion.module.sport.utils.TextSpeechManager;

import java.util.Locale;

public final class GoalVoiceReminder extends AbstractSportVoice {
    /**
     * Each flag turns true after its tip is spoken and then makes that window return early;
     * nothing in this class resets them.
     */
    public boolean sentMidpointTip = false;
    public boolean sentCalorieTip = false;
    public boolean sentDistanceTip = false;

    public GoalVoiceReminder(GoalSettingEntity entity, Application context, TextSpeechManager speechManager) {
        // Hands the goal and the fixed factor 0.8214f to the base class, from which goal,
        // goalValue and the step sizes used below are inherited.
        super(entity, 0.8214f, context, speechManager);
    }

    @Override
    public final int getDistanceUnit() {
        return 1;
    }

    @Override
    public final void announceGoalReached(MotionRecordEntity record) {
        // Without a goal nothing is spoken.
        if (goal == null) {
            return;
        }
        String tip;
        // Type 1 is time and 2 is calories; any other type is treated as distance. Integer
        // division truncates: goal value 150 gives 2 in the time tip, and 5200 gives 5 in the
        // distance tip.
        switch (goal.getType()) {
            case 1:
                // Goal seconds become whole minutes, and the distance always has two decimals and
                // a dot, e.g. 3.456 km gives 3.46.
                tip = StringFormatKt.format2(voiceSpi.getString(R.string.sport_time_goal_reach), new Object[]{String.valueOf(goalValue / 60), voiceSpi.getString(SportResUtil.getSportNameRes(record.getType())), StringFormatKt.formatWithLocale(Locale.US, "%.2f", new Object[]{record.getTotalDistanceKM()})});
                break;
            case 2:
                tip = StringFormatKt.format2(voiceSpi.getString(R.string.sport_cal_goal_reach), new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", new Object[]{goalValue}), voiceSpi.getString(SportResUtil.getSportNameRes(record.getType())), StringFormatKt.formatWithLocale(Locale.US, "%.2f", new Object[]{record.getTotalDistanceKM()})});
                break;
            default:
                // Elapsed seconds split into minutes and seconds: 754 s gives 12 and 34.
                tip = StringFormatKt.format2(voiceSpi.getString(R.string.sport_dist_goal_reach), new Object[]{StringFormatKt.formatWithLocale(Locale.US, "%d", new Object[]{goalValue / 1000}), String.valueOf(record.getMDurationInSecond() / 60), String.valueOf(record.getMDurationInSecond() % 60)});
                break;
        }
        // Passes true, while every other tip in this class passes false.
        speak(tip, true);
    }

    @Override
    public final void announceInterval(MotionRecordEntity record) {
        if (goal == null) {
            return;
        }
        String tip;
        switch (goal.getType()) {
            case 1:
                // Reports whole elapsed minutes, e.g. 754 s gives 12.
                tip = StringFormatKt.format2(voiceSpi.getString(R.string.sport_inteval_time_tip), new Object[]{String.valueOf(record.getMDurationInSecond() / 60),
                        voiceSpi.getString(R.string.sport_walk), StringFormatKt.formatWithLocale(Locale.US, "%.2f", new Object[]{record.getTotalDistanceKM()})});
                break;
            case 2:
                // Calories rounded down to the last full hundred
                String goalValue = String.valueOf(record.getMCalories() - record.getMCalories() % 100 + (record.getMCalories() > goal.getValue() ? (int)(goal.getValue() % 100) : 0));
                tip = StringFormatKt.format2(voiceSpi.getString(R.string.sport_inteval_cal_tip), new Object[]{
                        goalValue, voiceSpi.getString(R.string.sport_walk),
                        StringFormatKt.formatWithLocale(Locale.US, "%.2f", new Object[]{record.getTotalDistanceKM()})});
                break;
            default:
                tip = StringFormatKt.format2(voiceSpi.getString(R.string.sport_inteval_dist_tip), new Object[]{
                        StringFormatKt.formatWithLocale(Locale.US, "%d", new Object[]{(int)record.getTotalDistanceKM()}),
                        String.valueOf(record.getMDurationInSecond() / 60), String.valueOf(record.getMDurationInSecond() % 60)});
                break;
        }
        LogUtil.INSTANCE.logInfo("handleEveryNumSpeak " + tip);
        speak(tip, false);
    }

    @Override
    public final void announceNonGoal(MotionRecordEntity record) {
        // Speaks only when the inherited interval check passes; the sentence matches the default
        // branch of announceInterval.
        if (isIntervalReached()) {
            String tip = StringFormatKt.format2(voiceSpi.getString(R.string.sport_inteval_dist_tip), new Object[]{
                    StringFormatKt.formatWithLocale(Locale.US, "%d", new Object[]{(int)record.getTotalDistanceKM()}),
                    String.valueOf(record.getMDurationInSecond() / 60), String.valueOf(record.getMDurationInSecond() % 60)});
            LogUtil.INSTANCE.logInfo("handleNonGoalSpeech " + tip);
            speak(tip, false);
        }
    }

    @Override
    public final void onDistanceChanged(int currDist, MotionRecordEntity record) {
        // Each remaining-distance tip is spoken once within its tolerance window
        if (500 - distanceStep <= currDist && currDist < 501) {
            if (sentDistanceTip) {
                return;
            }
            speak(voiceSpi.getString(R.string.sport_dist_tip2), false);
            sentDistanceTip = true;
        } else if (1000 - distanceStep <= currDist && currDist < 1001) {
            if (sentMidpointTip) {
                return;
            }
            speak(voiceSpi.getString(R.string.sport_dist_tip1), false);
            sentMidpointTip = true;
        }
    }

    @Override
    public final void onCaloriesChanged(int calorie, MotionRecordEntity record) {
        // Each remaining-calorie tip is spoken once within its tolerance window
        if (100 - calorieStep <= calorie && calorie < 101) {
            if (sentCalorieTip) {
                return;
            }
            speak(voiceSpi.getString(R.string.sport_goal_cal_tip2), false);
            sentCalorieTip = true;
        } else if (50 - calorieStep <= calorie && calorie < 51) {
            // This flag is also set by the 1000 distance tip and the 300 duration tip, so
            // whichever fires first blocks the others.
            if (sentMidpointTip) {
                return;
            }
            speak(voiceSpi.getString(R.string.sport_goal_cal_tip3), false);
            sentMidpointTip = true;
        }
    }

    @Override
    public final void onDurationChanged(int currDist, MotionRecordEntity record) {
        String tip;
        // Same pattern with 600 and 300, but each flag is set before the text is chosen and one
        // speak call follows; values outside both windows return silently.
        if (600 - durationStep <= currDist && currDist < 601) {
            if (sentDistanceTip) {
                return;
            }
            sentDistanceTip = true;
            tip = voiceSpi.getString(R.string.sport_cycling_goal_tip4);
        } else if (300 - durationStep <= currDist && currDist < 301) {
            if (sentMidpointTip) {
                return;
            }
            sentMidpointTip = true;
            tip = voiceSpi.getString(R.string.sport_cycling_goal_tip5);
        } else {
            return;
        }
        speak(tip, false);
    }

    @Override
    public final int getEndTipId() {
        return R.string.sport_walk_end_tips;
    }

}
