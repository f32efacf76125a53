// Stand-in for com.transsion.palmsdk.VelbeLorParam of the Palm ID sign-in SDK (an outside sign-in
// service, not available here): the app id and options the client is built with.
package com.transsion.palmsdk;

public class VelbeLorParam {
    public final String appId;
    public final String[] scopes;
    public final String redirectUri;
    public final boolean d;
    public final boolean e;
    public final int serverMode;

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
}
