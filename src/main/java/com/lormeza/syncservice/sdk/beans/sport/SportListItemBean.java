/*
 * Maps one-byte sport type codes to WizSportType entries and a display name. Each byte becomes one
 * item, and unknown codes become SPORT_TYPE_INVALID. The name is the enum constant's name, or null
 * for a null type or any type whose value is at or above SPORT_TYPE_MAX.
 */
package com.lormeza.syncservice.sdk.beans.sport;

import com.lormeza.syncservice.sdk.property.WizSportType;

import java.util.ArrayList;
import java.util.List;

public class SportListItemBean {
    WizSportType mSportItemId;
    /**
     * name is derived from mSportItemId. Each constructor with an argument and setSportItemId
     * refresh it, while the no-argument constructor leaves both fields null.
     */
    String name;

    public SportListItemBean(WizSportType sportItemId) {
        mSportItemId = sportItemId;
        name = getSportName();
    }

    public SportListItemBean(byte[] payload) {
        WizSportType t = WizSportType.fromValue(((int)payload[0] & 0xFF));
        if(null == t) {
            mSportItemId = WizSportType.SPORT_TYPE_INVALID;
        }else {
            mSportItemId = t;
        }

        name = getSportName();
    }

    public SportListItemBean() {

    }

    private String getSportName(){
        if(null == mSportItemId || mSportItemId.getValue() >= WizSportType.SPORT_TYPE_MAX.getValue()) {
            return null;
        }else {
            return mSportItemId.name();
        }
    }

    /**
     * Each byte of payload yields one item in order, so three bytes give three items and an empty
     * array gives an empty list.
     */
    public static List<SportListItemBean>toList(byte[] payload){
        List<SportListItemBean> ret = new ArrayList<>();

        for(int i = 0; i < payload.length; i++) {
            byte[] temp = new byte[1];
            temp[0] = payload[i];
            SportListItemBean b = new SportListItemBean(temp);
            ret.add(b);
        }

        return ret;
    }


    public WizSportType getSportItemId() {
        return mSportItemId;
    }

    /**
     * Applies the same rule as getSportName to any given type, without reading or changing this
     * item's fields.
     */
    public String getSportNameByType(WizSportType t) {

        if(null == t || t.getValue() >= WizSportType.SPORT_TYPE_MAX.getValue()) {
            return null;
        }else {
            return t.name();
        }
    }

    public void setSportItemId(WizSportType sportItemId) {
        this.mSportItemId = sportItemId;
        name = getSportName();
    }

    @Override
    public String toString() {
        return "SportListItemBean{" +
                "mSportItemId=" + mSportItemId +
                ", name='" + name + '\'' +
                '}';
    }
}
