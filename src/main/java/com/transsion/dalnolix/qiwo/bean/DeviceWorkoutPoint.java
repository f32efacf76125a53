/*
 * Room entity for one time sample within a workout: step, calorie, distance, duration and bpm
 * values at a given time. Each sample links to DeviceWorkout.id through workoutId and is gathered
 * into the workoutPoints list of DeviceWorkoutWithPoint. All numbers are boxed, so absent readings
 * remain null. Equality and hashing use every field.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

import annotation.NonNull;

@Entity
public class DeviceWorkoutPoint implements Serializable {

    @PrimaryKey
    @NonNull
    public String id;

    public Long userId;

    /**
     * Holds the id of the owning DeviceWorkout; the relation matches rows on this column, so a
     * point whose value is null or different is left out of that workout's list.
     */
    public String workoutId;

    public String deviceId;

    public Long time;

    public Long step;

    public Long calories;

    public Long distance;

    public Long duration;

    public Integer bpm;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutPoint that = (DeviceWorkoutPoint) o;
        // Null-tolerant field-by-field comparison, so two points with the same readings but
        // different ids are not equal.
        return Objects.equals(id, that.id) && Objects.equals(userId, that.userId)
                && Objects.equals(workoutId, that.workoutId) && Objects.equals(deviceId, that.deviceId)
                && Objects.equals(time, that.time) && Objects.equals(step, that.step)
                && Objects.equals(calories, that.calories) && Objects.equals(distance, that.distance)
                && Objects.equals(duration, that.duration) && Objects.equals(bpm, that.bpm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, workoutId, deviceId, time, step, calories, distance, duration, bpm);
    }

    @Override
    public String toString() {
        return "DeviceWorkoutPoint{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", workoutId='" + workoutId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", time=" + time +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                "" + bpm +
                '}';
    }
}
