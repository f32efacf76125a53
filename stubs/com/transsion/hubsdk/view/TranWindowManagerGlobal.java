// Stand-in for the phone maker's OS window manager extension (com.transsion.hubsdk.view.TranWindowManagerGlobal):
// the OS has no such windows on this host, so closing them does nothing.
package com.transsion.hubsdk.view;

import android.os.IBinder;

public class TranWindowManagerGlobal {
    public void closeAll(IBinder binder, String task, String reason) {
    }
}
