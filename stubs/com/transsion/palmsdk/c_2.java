// Stand-in for the Palm ID sign-in SDK's client (shrunk name com.transsion.palmsdk.c_2), built from
// the app id and options; an outside sign-in service, not available here. It behaves as PalmID:
// signed out, requests fail as with no server.
package com.transsion.palmsdk;

import android.app.Application;

public class c_2 extends PalmID {
    public final Application application;
    public final VelbeLorParam param;

    public c_2(Application application, VelbeLorParam param) {
        this.application = application;
        this.param = param;
        param.setupApp(application);
    }
}
