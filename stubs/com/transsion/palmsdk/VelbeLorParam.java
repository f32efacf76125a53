// Stand-in for com.transsion.palmsdk.VelbeLorParam of the Palm ID sign-in SDK (an outside sign-in
// service, not available here): the app id and options the client is built with.
package com.transsion.palmsdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class VelbeLorParam {
    public final String appId;
    public final String[] scopes;
    public final String redirectUri;
    public final boolean d;
    public final boolean e;
    public final int serverMode;
    /** Sent with an authorisation request and checked on its answer. */
    public final String state = UUID.randomUUID().toString();
    public String pkgName = "";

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
