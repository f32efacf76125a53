package model;

import java.util.ArrayList;

/**
 * One day's steps: the day key (yyyyMMdd), the step total, the calories and the hour lists.
 */
public class DayStepRecord extends StepDetail {
    public String calendar;
    public int step;
    public float calorie;
    public ArrayList<HourStepRecord> stepOneHour;
    public ArrayList<HourDistanceRecord> distanceOneHour;
    public ArrayList<HourCalorieRecord> calorieOneHour;

    public DayStepRecord(String calendar, int step, float calorie, ArrayList<HourStepRecord> stepOneHour,
                         ArrayList<HourDistanceRecord> distanceOneHour, ArrayList<HourCalorieRecord> calorieOneHour) {
        this.calendar = calendar;
        this.step = step;
        this.calorie = calorie;
        this.stepOneHour = stepOneHour;
        this.distanceOneHour = distanceOneHour;
        this.calorieOneHour = calorieOneHour;
    }
}
