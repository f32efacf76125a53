/*
 * Holds the basic account fields (nickname, user name, avatar URL) and builds them from a Parcel
 * or a JSON string. CREATOR is how Android rebuilds an instance from a parcel.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONObject;

import logging.LogHolder;

public class UserInfo implements Parcelable {
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        public UserInfo createFromParcel(Parcel parcel) {
            return new UserInfo(parcel);
        }

        public UserInfo[] newArray(int i) {
            return new UserInfo[i];
        }
    };
    public String avatarUrl;
    public String nickName;
    public String userName;

    public int describeContents() {
        return 0;
    }

    public UserInfo() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one side alone
     * shifts every later field.
     */
    public UserInfo(Parcel parcel) {
        this.nickName = parcel.readString();
        this.userName = parcel.readString();
        this.avatarUrl = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.nickName);
        parcel.writeString(this.userName);
        parcel.writeString(this.avatarUrl);
    }

    /**
     * Missing keys give empty strings through optString; if the text is not a valid JSON object,
     * the stack trace is logged and all three fields stay null.
     */
    public UserInfo(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.nickName = jSONObject.optString("nickName");
            this.userName = jSONObject.optString("userName");
            this.avatarUrl = jSONObject.optString("avatarUrl");
        } catch (Exception e) {
            LogHolder.logger.log(Log.getStackTraceString(e));
        }
    }
}
