package com.transsion.hubsdk.interfaces.content.pm;

import android.content.pm.ApplicationInfo;

/** Questions about an application that TranApplicationInfo hands to the AOSP or the Thub backend. */
public interface ITranApplicationInfoManagerAdapter {
    boolean isProduct(ApplicationInfo applicationInfo);

    boolean isSystemExt(ApplicationInfo applicationInfo);

    boolean isSystemApp(ApplicationInfo applicationInfo);

    boolean isSignedWithPlatformKey(ApplicationInfo applicationInfo);

    int getIconRes(ApplicationInfo applicationInfo);

    boolean isInstantApp(ApplicationInfo applicationInfo);
}
