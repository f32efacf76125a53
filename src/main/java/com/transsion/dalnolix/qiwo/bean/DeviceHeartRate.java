/*
 * Room entity holding one heart rate reading in bpm per row, keyed by a string id and tied to a
 * user, device, time and index.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.ColumnInfo;

import java.io.Serializable;
import java.util.Objects;

import androidx.annotation.NonNull;

/**
 * 心率
 */
@Entity
public class DeviceHeartRate implements Serializable {

    @PrimaryKey
    @NonNull
    public String id;

    public Long userId;

    public String deviceId;

    public Long time;

    public Integer index;

    public Integer bpm;


    /**
     * Defaults to true, as does has_sync_google, so new rows carry both flags set unless cleared
     * before storage.
     */
    public boolean uploaded = true;


    @ColumnInfo
    public boolean has_sync_google = true;

    /**
     * Equality and hashCode cover the six data fields only, so two readings differing just in
     * their sync flags count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceHeartRate that = (DeviceHeartRate) o;
        return Objects.equals(id, that.id) && Objects.equals(userId, that.userId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(time, that.time) && Objects.equals(index, that.index) && Objects.equals(bpm, that.bpm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, index, bpm);
    }

    @Override
    public String toString() {
        return "DeviceHeartRate{" + "id='" + id + '\'' + ", userId=" + userId + ", deviceId='" + deviceId + '\'' + ", time=" + time + ", index=" + index + ", bpm=" + bpm + ", uploaded=" + uploaded + ", has_sync_google=" + has_sync_google + '}';
    }
}
