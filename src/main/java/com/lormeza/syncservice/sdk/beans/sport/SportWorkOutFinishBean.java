/*
 * Carries the sport type of a finished workout. fromList turns the first received byte into a
 * WizSportType and falls back to SPORT_TYPE_INVALID when lookup yields null, while getPayLoad
 * sends an empty array.
 */
package com.lormeza.syncservice.sdk.beans.sport;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizSportType;

public class SportWorkOutFinishBean extends HeadBean {

    private int length = 1;
    private int version = 0x01;

    private WizSportType workoutFinishType;//结束的运动类型

    public SportWorkOutFinishBean() {
        super();
    }

    public SportWorkOutFinishBean(byte[] value){
        super(value);
    }
    @Override
    public void fromList(byte[] data) {
        // Only data[0] is read, so extra bytes are ignored; empty data throws
        // ArrayIndexOutOfBoundsException.
        int nFinishType = data[0] & 0xFF;
        WizSportType eType = WizSportType.fromValue(nFinishType);
        workoutFinishType = eType == null ? WizSportType.SPORT_TYPE_INVALID : eType;
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    public WizSportType getWorkoutFinishType() {
        return workoutFinishType;
    }

    public void setWorkoutFinishType(WizSportType workoutFinishType) {
        this.workoutFinishType = workoutFinishType;
    }

    @Override
    public String toString() {
        // The text is labelled NotifyWorkOutFinishBean, so that label, not the class name, is what
        // appears in logs.
        return "NotifyWorkOutFinishBean{" +
                "workoutFinishType=" + workoutFinishType +
                '}';
    }
}
