/*
 * Room result type that loads one DeviceWorkout together with its child rows: each of the three
 * @Relation lists is filled with the rows whose workoutId equals the workout's id column.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.io.Serializable;
import java.util.List;

public class DeviceWorkoutWithPoint implements Serializable {
    /**
     * The workout's columns are read straight from the query row; its id is the parentColumn that
     * all three relations key on.
     */
    @Embedded
    public DeviceWorkout workout;
    @Relation(parentColumn = "id", entityColumn = "workoutId")
    public List<DeviceWorkoutPoint> workoutPoints;
    @Relation(parentColumn = "id", entityColumn = "workoutId")
    public List<DeviceWorkoutLocation> workoutLocations;
    @Relation(parentColumn = "id", entityColumn = "workoutId")
    public List<DeviceWorkoutSuspendedSection> suspendedSections;

    @Override
    public String toString() {
        // Locations print as a count only, or null when the list is null, while points and
        // sections print in full.
        return "DeviceWorkoutWithPoint{" +
                "workout=" + workout +
                ", workoutPoints=" + workoutPoints +
                ", workoutLocations=" + (workoutLocations != null ? workoutLocations.size() : null) +
                ", suspendedSections=" + suspendedSections +
                '}';
    }
}
