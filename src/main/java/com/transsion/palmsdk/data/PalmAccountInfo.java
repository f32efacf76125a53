/*
 * Extends the basic user profile with contact, location and account-status fields, built either
 * from a Parcel or from a JSON string. The Parcel constructor and writeToParcel must read and
 * write the same fields in the same order with the same types, because the parcel carries no field
 * names. The JSON constructor uses opt getters, so absent keys leave empty strings, zero or false.
 * openId is filled only from JSON and is never written to or read from the parcel.
 */
package com.transsion.palmsdk.data;

import android.os.Parcel;
import android.util.Log;

import logging.PalmLogger;

import org.json.JSONObject;

public class PalmAccountInfo extends PalmUserInfo {
    public String phone;
    public String birthday;
    public int gender;
    public String state;
    public String city;
    public String country;
    public String profession;
    public String email;
    public boolean states;
    public boolean existPassword;
    public String fullName;
    public String signature;
    public int usernameModifyRemainTimes;
    public String xuanniaoId;
    public boolean haveAddress;
    public String openId;

    public PalmAccountInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the three parent strings first, then the
     * account fields, with each boolean taken from one byte where any nonzero value means true.
     */
    public PalmAccountInfo(Parcel parcel) {
        // Runs the parent's no-argument constructor and reads the parent's three fields here
        // itself, so the whole read order sits in one place.
        super();

        nickName = parcel.readString();
        userName = parcel.readString();
        avatarUrl = parcel.readString();
        phone = parcel.readString();
        birthday = parcel.readString();
        gender = parcel.readInt();
        state = parcel.readString();
        city = parcel.readString();
        country = parcel.readString();
        profession = parcel.readString();
        email = parcel.readString();
        states = parcel.readByte() != 0;
        existPassword = parcel.readByte() != 0;
        fullName = parcel.readString();
        signature = parcel.readString();
        usernameModifyRemainTimes = parcel.readInt();
        xuanniaoId = parcel.readString();
        haveAddress = parcel.readByte() != 0;
    }

    /**
     * Missing keys give an empty string, 0 or false; for example {"gender":2} gives gender 2 and
     * email "". The keys nickname and username are lowercase here, unlike the camel-case keys the
     * parent's JSON constructor reads.
     */
    public PalmAccountInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            nickName = jsonObject.optString("nickname");
            userName = jsonObject.optString("username");
            avatarUrl = jsonObject.optString("avatarUrl");
            phone = jsonObject.optString("phone");
            birthday = jsonObject.optString("birthday");
            gender = jsonObject.optInt("gender");
            state = jsonObject.optString("state");
            city = jsonObject.optString("city");
            country = jsonObject.optString("country");
            profession = jsonObject.optString("profession");
            email = jsonObject.optString("email");
            states = jsonObject.optBoolean("states");
            existPassword = jsonObject.optBoolean("existPassword");
            fullName = jsonObject.optString("fullName");
            signature = jsonObject.optString("signature");
            usernameModifyRemainTimes = jsonObject.optInt("usernameModifyRemainTimes");
            xuanniaoId = jsonObject.optString("xuanniaoId");
            haveAddress = jsonObject.optBoolean("haveAddress");
            openId = jsonObject.optString("openId");

        } catch (Exception e) {
            // Only building the JSONObject can throw, so on a null or malformed string every field
            // keeps its default: null strings, 0 and false.
            PalmLogger.INSTANCE.log(Log.getStackTraceString(e));
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and openId is not written, so a copy rebuilt from the parcel
     * has openId null.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.nickName);
        parcel.writeString(this.userName);
        parcel.writeString(this.avatarUrl);
        parcel.writeString(this.phone);
        parcel.writeString(this.birthday);
        parcel.writeInt(this.gender);
        parcel.writeString(this.state);
        parcel.writeString(this.city);
        parcel.writeString(this.country);
        parcel.writeString(this.profession);
        parcel.writeString(this.email);
        // Each boolean is written as one byte, 1 or 0, to match readByte() != 0 on the reading
        // side.
        parcel.writeByte((byte) (this.states ? 1 : 0));
        parcel.writeByte((byte) (this.existPassword ? 1 : 0));
        parcel.writeString(this.fullName);
        parcel.writeString(this.signature);
        parcel.writeInt(this.usernameModifyRemainTimes);
        parcel.writeString(this.xuanniaoId);
        parcel.writeByte((byte) (this.haveAddress ? 1 : 0));
    }

    /**
     * Hides the parent's CREATOR, so unparcelling this class builds the subclass with its full
     * field list; the raw Creator returns Object, but the array is still typed PalmAccountInfo[].
     */
    public static final Creator<PalmAccountInfo> CREATOR = new Creator() {

        public final Object createFromParcel(Parcel parcel) {
            return new PalmAccountInfo(parcel);
        }

        public final Object[] newArray(int size) {
            return new PalmAccountInfo[size];
        }
    };
}
