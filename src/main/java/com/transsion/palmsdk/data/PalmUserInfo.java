/*
 * Holds a user's nickname, username and avatar URL, moves them through a Parcel as three strings
 * in a fixed order, and can also build them from JSON.
 */
package com.transsion.palmsdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import logging.PalmLogger;

import org.json.JSONObject;

public class PalmUserInfo implements Parcelable {
    public String nickName;
    public String userName;
    public String avatarUrl;

    public PalmUserInfo() {
    }

    /**
     * Must read the same three strings in the same order that writeToParcel writes them.
     */
    public PalmUserInfo(Parcel parcel) {
        nickName = parcel.readString();
        userName = parcel.readString();
        avatarUrl = parcel.readString();
    }

    /**
     * Reads the camel-case keys nickName and userName; missing keys become empty strings, and a
     * null or malformed string is logged and leaves all three fields null.
     */
    public PalmUserInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            nickName = jsonObject.optString("nickName");
            userName = jsonObject.optString("userName");
            avatarUrl = jsonObject.optString("avatarUrl");
        } catch (Exception e) {
            PalmLogger.INSTANCE.log(Log.getStackTraceString(e));
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nickName);
        parcel.writeString(userName);
        parcel.writeString(avatarUrl);
    }

    public static final Creator<PalmUserInfo> CREATOR = new Creator() {

        public final Object createFromParcel(Parcel parcel) {
            return new PalmUserInfo(parcel);
        }

        public final Object[] newArray(int size) {
            return new PalmUserInfo[size];
        }
    };
}
