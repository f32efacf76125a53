/*
 * Extends the basic account record with contact, location, profile and flag fields, and gives it
 * its own parcel layout and JSON parsing. The parcel constructor reads exactly the sequence
 * writeToParcel writes, starting with the three inherited strings, so both methods must change
 * together. Both constructors first run the empty superclass constructor, so no field is set until
 * their own bodies run.
 */
package app.account;

import android.os.Parcel;
import android.util.Log;

import org.json.JSONObject;

import logging.LogHolder;

public final class UserProfile extends UserInfo {
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        public UserProfile createFromParcel(Parcel parcel) {
            return new UserProfile(parcel);
        }

        public UserProfile[] newArray(int i) {
            return new UserProfile[i];
        }
    };
    public String birthday;
    public String city;
    public String country;
    public String email;
    public String fullName;
    public int gender;
    public boolean hasAddress;
    public boolean hasPassword;
    public boolean hasStates;
    public String phone;
    public String openId;
    public String profession;
    public String signature;
    public String state;
    public int usernameModifyRemainTimes;
    public String xuanniaoId;

    public final int describeContents() {
        return 0;
    }

    /**
     * Order mirrors writeToParcel field for field; a mismatch in type or position misreads every
     * later value. Booleans come back from single bytes, any nonzero byte meaning true.
     */
    public UserProfile(Parcel parcel) {
        this.nickName = parcel.readString();
        this.userName = parcel.readString();
        this.avatarUrl = parcel.readString();
        this.phone = parcel.readString();
        this.birthday = parcel.readString();
        this.gender = parcel.readInt();
        this.state = parcel.readString();
        this.city = parcel.readString();
        this.country = parcel.readString();
        this.profession = parcel.readString();
        this.email = parcel.readString();
        this.hasStates = parcel.readByte() != 0;
        this.hasPassword = parcel.readByte() != 0;
        this.fullName = parcel.readString();
        this.signature = parcel.readString();
        this.usernameModifyRemainTimes = parcel.readInt();
        this.xuanniaoId = parcel.readString();
        this.hasAddress = parcel.readByte() != 0;
    }

    /**
     * Each boolean goes out as one byte, 1 for true and 0 for false, matching the readByte checks
     * in the parcel constructor.
     */
    public final void writeToParcel(Parcel parcel, int i) {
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
        parcel.writeByte(this.hasStates ? (byte) 1 : 0);
        parcel.writeByte(this.hasPassword ? (byte) 1 : 0);
        parcel.writeString(this.fullName);
        parcel.writeString(this.signature);
        parcel.writeInt(this.usernameModifyRemainTimes);
        parcel.writeString(this.xuanniaoId);
        parcel.writeByte(this.hasAddress ? (byte) 1 : 0);
    }

    /**
     * Uses the lowercase keys nickname and username, unlike the UserInfo JSON constructor, and
     * maps states, existPassword and haveAddress onto hasStates, hasPassword and hasAddress.
     * Absent keys give empty strings, 0 or false; for example {"gender":1} yields gender 1,
     * hasPassword false and an empty email. On unparsable text the stack trace is logged and the
     * fields keep their defaults.
     */
    public UserProfile(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.nickName = jSONObject.optString("nickname");
            this.userName = jSONObject.optString("username");
            this.avatarUrl = jSONObject.optString("avatarUrl");
            this.phone = jSONObject.optString("phone");
            this.birthday = jSONObject.optString("birthday");
            this.gender = jSONObject.optInt("gender");
            this.state = jSONObject.optString("state");
            this.city = jSONObject.optString("city");
            this.country = jSONObject.optString("country");
            this.profession = jSONObject.optString("profession");
            this.email = jSONObject.optString("email");
            this.hasStates = jSONObject.optBoolean("states");
            this.hasPassword = jSONObject.optBoolean("existPassword");
            this.fullName = jSONObject.optString("fullName");
            this.signature = jSONObject.optString("signature");
            this.usernameModifyRemainTimes = jSONObject.optInt("usernameModifyRemainTimes");
            this.xuanniaoId = jSONObject.optString("xuanniaoId");
            this.hasAddress = jSONObject.optBoolean("haveAddress");
            this.openId = jSONObject.optString("openId");
        } catch (Exception e) {
            LogHolder.logger.log(Log.getStackTraceString(e));
        }
    }
}
