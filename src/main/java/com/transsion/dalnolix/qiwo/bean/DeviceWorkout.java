/*
 * Room entity holding one workout's summary as recorded by a device: owner and device ids, start
 * and end times, totals such as steps and calories, and time spent in five duration buckets. The
 * numeric fields are boxed, so a missing value stays null rather than becoming zero. Equality and
 * hashing cover the stored workout values but not the two sync flags, so records that differ only
 * in upload or sync state compare equal. Point, location and suspended-section rows link to this
 * id through their workoutId column.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

import annotation.NonNull;

@Entity
public class DeviceWorkout implements Serializable {

    /**
     * Primary key that Room requires to be non-null, so it must be set before insert; child rows
     * are matched on this value by the relations in DeviceWorkoutWithPoint.
     */
    @PrimaryKey
    @NonNull
    public String id;

    public Long userId;

    public String deviceId;

    public Long startTime;
    public Long endTime;

    public Integer type;
    public Long step;
    public Long calories;
    public Long distance;
    public Long duration;
    public Long pace;
    public Double speed;
    public Long lapDuration;
    public Integer bpm;

    public Long warmupDuration;
    public Long burningDuration;
    public Long aerobicDuration;
    public Long anaerobicDuration;
    public Long limitDuration;

    /**
     * Every new instance starts with this set to true; it is stored as a column but is left out of
     * equals and hashCode.
     */
    public boolean uploaded = true;

    @Ignore
    public boolean has_sync_google = true;

    /**
     * Objects.equals treats two null fields as equal, and speed, a Double, is compared through
     * Double.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkout that = (DeviceWorkout) o;
        return Objects.equals(id, that.id) && Objects.equals(userId, that.userId) &&
                Objects.equals(deviceId, that.deviceId) && Objects.equals(startTime, that.startTime) &&
                Objects.equals(endTime, that.endTime) && Objects.equals(type, that.type) && Objects.equals(step, that.step) &&
                Objects.equals(calories, that.calories) && Objects.equals(distance, that.distance) &&
                Objects.equals(duration, that.duration) && Objects.equals(pace, that.pace) &&
                Objects.equals(speed, that.speed) && Objects.equals(lapDuration, that.lapDuration) &&
                Objects.equals(bpm, that.bpm) && Objects.equals(warmupDuration, that.warmupDuration) &&
                Objects.equals(burningDuration, that.burningDuration) && Objects.equals(aerobicDuration, that.aerobicDuration) &&
                Objects.equals(anaerobicDuration, that.anaerobicDuration) && Objects.equals(limitDuration, that.limitDuration);
    }

    @Override
    public int hashCode() {
        // Hashes the same 19 fields that equals compares, so equal workouts always hash alike.
        return Objects.hash(id, userId, deviceId, startTime, endTime, type, step, calories, distance, duration, pace, speed, lapDuration, bpm, warmupDuration, burningDuration, aerobicDuration, anaerobicDuration, limitDuration);
    }

    @Override
    public String toString() {
        // Lists every field, including the two flags that equals ignores.
        return "DeviceWorkout{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", type=" + type +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", duration=" + duration +
                ", pace=" + pace +
                ", speed=" + speed +
                ", lapDuration=" + lapDuration +
                "" + bpm +
                ", warmupDuration=" + warmupDuration +
                ", burningDuration=" + burningDuration +
                ", aerobicDuration=" + aerobicDuration +
                ", anaerobicDuration=" + anaerobicDuration +
                ", limitDuration=" + limitDuration +
                ", uploaded=" + uploaded +
                ", has_sync_google=" + has_sync_google +
                '}';
    }
}
