/*
 * Room entity storing one row per HRV sample, keyed by a string id, with fatigue, stress and blood
 * oxygen values for a user and device at a time and index. equals and hashCode compare the eight
 * data fields but skip uploaded and has_sync_google, which toString still prints.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.ColumnInfo;

import java.io.Serializable;
import java.util.Objects;

import androidx.annotation.NonNull;

/**
 * HRV
 */
@Entity
public class DeviceHRV implements Serializable {

    /**
     * Room needs this key non-null and does not generate it, so it must be set before insert.
     */
    @PrimaryKey
    @NonNull
    public String id;

    public Long userId;

    public String deviceId;

    public Long time;

    public Integer index;

    // 疲劳度
    public Integer fatigue;
    // 压力
    public Integer stress;

    // 血氧
    public Integer spo2;

    /**
     * Both flags start true, so a newly built row carries them set unless cleared before storing.
     */
    public boolean uploaded = true;


    @ColumnInfo
    public boolean has_sync_google = true;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceHRV that = (DeviceHRV) o;
        return Objects.equals(id, that.id) && Objects.equals(userId, that.userId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(time, that.time) && Objects.equals(index, that.index) && Objects.equals(fatigue, that.fatigue) && Objects.equals(stress, that.stress) && Objects.equals(spo2, that.spo2);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, deviceId, time, index, fatigue, stress, spo2);
    }

    @Override
    public String toString() {
        return "DeviceHRV{" + "id='" + id + '\'' + ", userId=" + userId + ", deviceId='" + deviceId + '\'' + ", time=" + time + ", index=" + index + ", fatigue=" + fatigue + ", stress=" + stress + ", spo2=" + spo2 + ", uploaded=" + uploaded + ", has_sync_google=" + has_sync_google + '}';
    }
}
