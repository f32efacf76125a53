package model;

/**
 * The calories of one hour; the watch's step packets carry none, so they stay 0.
 */
public class HourCalorieRecord {
    public float calorie;
}
