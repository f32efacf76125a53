package model;

/**
 * The distance of one hour; the watch's step packets carry none, so it stays 0.
 */
public class HourDistanceRecord {
    public float distance;
}
