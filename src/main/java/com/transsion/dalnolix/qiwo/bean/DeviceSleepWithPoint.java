/*
 * Room result type that embeds one DeviceSleep's columns and loads, through the relation, every
 * DeviceSleepPoint whose sleepId equals that session's id.
 */
package com.transsion.dalnolix.qiwo.bean;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.io.Serializable;
import java.util.List;

/**
 * 睡眠
 */
public class DeviceSleepWithPoint implements Serializable {
    @Embedded
    public DeviceSleep sleep;

    @Relation(parentColumn = "id", entityColumn = "sleepId")
    public List<DeviceSleepPoint> sleepPoints;

    @Override
    public String toString() {
        return "DeviceSleepWithPoint{" + "sleep=" + sleep + ", sleepPoints=" + sleepPoints + '}';
    }
}
