package com.transsion.hubsdk.interfaces.view;

import android.os.IBinder;

/**
 * The window calls that the Thub and AOSP window managers both give.
 */
public interface ITranWindowManagerGlobalAdapter {
    void closeAll(IBinder binder, String task, String reason);
}
