/*
 * Room entity for one sleep session: start and end times, time spent awake, light, deep and REM, a
 * total and an awake count, for a user and device. Its id is the parent key that
 * DeviceSleepWithPoint matches against DeviceSleepPoint.sleepId.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.ColumnInfo;

import java.io.Serializable;
import java.util.Objects;

import androidx.annotation.NonNull;

/**
 * 睡眠
 */
@Entity
public class DeviceSleep implements Serializable {

    @PrimaryKey
    @NonNull
    public String id;

    public Long userId;

    public String deviceId;

    public Long startTime;

    public Long endTime;

    public Long awakeDuration;

    public Long lightDuration;

    public Long deepDuration;

    public Long remDuration;

    /**
     * Stored as its own column; nothing here derives it from the stage durations or from endTime
     * minus startTime, so these values can disagree.
     */
    public Long totalDuration;

    public Integer awakeCount;


    /**
     * Both sync flags default to true for newly built sessions.
     */
    public boolean uploaded = true;


    @ColumnInfo
    public boolean has_sync_google = true;

    /**
     * Compares the eleven data fields and leaves out uploaded and has_sync_google, matching
     * hashCode, so sessions differing only in sync state are equal and collapse together in hash
     * sets.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceSleep that = (DeviceSleep) o;
        return Objects.equals(id, that.id) && Objects.equals(userId, that.userId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(startTime, that.startTime) && Objects.equals(endTime, that.endTime) && Objects.equals(awakeDuration, that.awakeDuration) && Objects.equals(lightDuration, that.lightDuration) && Objects.equals(deepDuration, that.deepDuration) && Objects.equals(remDuration, that.remDuration) && Objects.equals(totalDuration, that.totalDuration) && Objects.equals(awakeCount, that.awakeCount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, startTime, endTime, awakeDuration, lightDuration, deepDuration, remDuration, totalDuration, awakeCount);
    }

    @Override
    public String toString() {
        return "DeviceSleep{" + "id='" + id + '\'' + ", userId=" + userId + ", deviceId='" + deviceId + '\'' + ", startTime=" + startTime + ", endTime=" + endTime + ", awakeDuration=" + awakeDuration + ", lightDuration=" + lightDuration + ", deepDuration=" + deepDuration + ", remDuration=" + remDuration + ", totalDuration=" + totalDuration + ", awakeCount=" + awakeCount + ", uploaded=" + uploaded + ", has_sync_google=" + has_sync_google + '}';
    }
}
