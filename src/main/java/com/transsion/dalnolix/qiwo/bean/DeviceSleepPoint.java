/*
 * Room entity for one point in a sleep session, holding a state value at a time and index and
 * linked to its session through sleepId; unlike the other records it carries no upload or sync
 * flags.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

import androidx.annotation.NonNull;

/**
 * 睡眠点
 */
@Entity
public class DeviceSleepPoint implements Serializable {

    @PrimaryKey
    @NonNull
    public String id;

    public Long userId;


    /**
     * Holds the id of the owning DeviceSleep; no foreign key is declared, so Room does not check
     * that the session exists.
     */
    public String sleepId;

    public String deviceId;

    public Long time;

    public Integer index;

    public Integer state;


    /**
     * All seven fields take part, and hashCode uses the same set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceSleepPoint that = (DeviceSleepPoint) o;
        return Objects.equals(id, that.id) && Objects.equals(userId, that.userId) && Objects.equals(sleepId, that.sleepId) && Objects.equals(deviceId, that.deviceId) && Objects.equals(time, that.time) && Objects.equals(index, that.index) && Objects.equals(state, that.state);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, userId, sleepId, deviceId, time, index, state);
    }

    @Override
    public String toString() {
        return "DeviceSleepPoint{" + "id='" + id + '\'' + ", userId=" + userId + ", sleepId='" + sleepId + '\'' + ", deviceId='" + deviceId + '\'' + ", time=" + time + ", index=" + index + ", state=" + state + '}';
    }
}
