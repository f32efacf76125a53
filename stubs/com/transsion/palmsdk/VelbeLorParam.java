// Stand-in for com.transsion.palmsdk.VelbeLorParam of the Palm ID sign-in SDK (an outside sign-in
// service, not available here): the app id and options the client is built with.
package com.transsion.palmsdk;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class VelbeLorParam implements Parcelable {
    public final String appId;
    public final String[] scopes;
    public final String redirectUri;
    public final boolean d;
    public final boolean e;
    public final int serverMode;
    /** Sent with an authorisation request and checked on its answer. */
    public final String state;
    public String pkgName = "";
    /** The process the client serves ("": the app's main process). */
    public String appProcess = "";
    /** Whether the login offers the third-party sign-ins, and whether it takes phone numbers only. */
    public boolean showTPLogin = true;
    public boolean onlyPhoneNum = false;

    /** Builder: a app id, b scopes, c redirect uri, d and e flags, f server mode. */
    public static class a_2 {
        public String a;
        public String[] b;
        public String c;
        public boolean d;
        public boolean e;
        public int f;
    }

    public VelbeLorParam(a_2 builder, Object unused) {
        appId = builder.a;
        scopes = builder.b;
        redirectUri = builder.c;
        d = builder.d;
        e = builder.e;
        serverMode = builder.f;
        state = UUID.randomUUID().toString();
    }

    protected VelbeLorParam(Parcel in) {
        appId = in.readString();
        scopes = in.createStringArray();
        redirectUri = in.readString();
        d = in.readInt() != 0;
        e = in.readInt() != 0;
        serverMode = in.readInt();
        state = in.readString();
        pkgName = in.readString();
        appProcess = in.readString();
        showTPLogin = in.readInt() != 0;
        onlyPhoneNum = in.readInt() != 0;
    }

    public static final Creator<VelbeLorParam> CREATOR = new Creator<VelbeLorParam>() {
        @Override
        public VelbeLorParam createFromParcel(Parcel in) {
            return new VelbeLorParam(in);
        }

        @Override
        public VelbeLorParam[] newArray(int size) {
            return new VelbeLorParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appId);
        out.writeStringArray(scopes);
        out.writeString(redirectUri);
        out.writeInt(d ? 1 : 0);
        out.writeInt(e ? 1 : 0);
        out.writeInt(serverMode);
        out.writeString(state);
        out.writeString(pkgName);
        out.writeString(appProcess);
        out.writeInt(showTPLogin ? 1 : 0);
        out.writeInt(onlyPhoneNum ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** A copy to hand to another screen. */
    public VelbeLorParam copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return new VelbeLorParam(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public String getAppProcess() {
        return appProcess;
    }

    /** Whether the client leaves out the account app's broadcasts: it takes them. */
    public boolean ignorePalmApp() {
        return false;
    }

    public boolean isShowTPLogin() {
        return showTPLogin;
    }

    public boolean isOnlyPhoneNum() {
        return onlyPhoneNum;
    }

    public String getAppid() {
        return appId;
    }

    public int getServerMode() {
        return serverMode;
    }

    /** Takes the app's package name, as the client does when it is built. */
    public void setupApp(Application application) {
        pkgName = application.getPackageName();
    }

    public String getPkgName() {
        return pkgName;
    }

    /** The app's signing hash: none is known here. */
    public String getAppSign() {
        return "";
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getState() {
        return state;
    }

    /** The parameters of an authorisation request. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("client_id", appId == null ? "" : appId);
        map.put("scope", scopes == null ? "" : String.join(" ", scopes));
        map.put("redirect_uri", redirectUri == null ? "" : redirectUri);
        map.put("state", state);
        return map;
    }
}
