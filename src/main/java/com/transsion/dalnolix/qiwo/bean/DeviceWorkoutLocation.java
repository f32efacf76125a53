/*
 * Room entity for one sampled position of a workout: latitude, longitude, altitude and a time,
 * tied to a workout through workoutId and loaded as a list by DeviceWorkoutWithPoint. Coordinates
 * and time are primitives, so an unset value is stored as 0 rather than null.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

import annotation.NonNull;

@Entity
public class DeviceWorkoutLocation implements Serializable {

    @PrimaryKey
    @NonNull
    public String id;

    public Long userId;

    public String deviceId;

    public String workoutId;

    public double latitude;

    public double longitude;

    public double altitude;

    public long time;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWorkoutLocation that = (DeviceWorkoutLocation) o;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==; id is
        // compared with id.equals, so this relies on id being set.
        return Double.compare(that.latitude, latitude) == 0 && Double.compare(that.longitude, longitude) == 0 && Double.compare(that.altitude, altitude) == 0 && time == that.time && id.equals(that.id) && Objects.equals(userId, that.userId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(workoutId, that.workoutId);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the doubles and the long, and Double.hashCode agrees with
        // Double.compare's notion of equality, so hashes stay consistent with equals.
        return Objects.hash(id, userId, deviceId, workoutId, latitude, longitude, altitude, time);
    }

    @Override
    public String toString() {
        return "DeviceWorkoutLocation{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", deviceId='" + deviceId + '\'' +
                ", workoutId='" + workoutId + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", time=" + time +
                '}';
    }
}
