/*
 * Room entity for one interval of a workout, bounded by startTime and endTime, tied to its workout
 * by workoutId and collected into suspendedSections by DeviceWorkoutWithPoint. Fields are boxed,
 * so either bound may be null, and equality and hashing cover all six fields.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

import annotation.NonNull;

@Entity
public class DeviceWorkoutSuspendedSection implements Serializable {

    @PrimaryKey
    @NonNull
    public String id;

    public Long userId;

    public String workoutId;

    public String deviceId;

    /**
     * No check relates startTime to endTime here; either may be null, and they are kept in
     * whatever order they were stored.
     */
    public Long startTime;

    public Long endTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutSuspendedSection that = (DeviceWorkoutSuspendedSection) o;
        return Objects.equals(id, that.id) && Objects.equals(userId, that.userId) && Objects.equals(workoutId, that.workoutId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(startTime, that.startTime) && Objects.equals(endTime, that.endTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, workoutId, deviceId, startTime, endTime);
    }

    @Override
    public String toString() {
        return "DeviceWorkoutSuspendedSection{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", workoutId='" + workoutId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
