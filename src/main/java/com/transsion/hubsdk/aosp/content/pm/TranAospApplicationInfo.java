package com.transsion.hubsdk.aosp.content.pm;

import android.content.pm.ApplicationInfo;

import com.transsion.hubsdk.interfaces.content.pm.ITranApplicationInfoManagerAdapter;

/** The application-info backend of an OS without the Thub core: the platform ApplicationInfo's own answers. */
public class TranAospApplicationInfo implements ITranApplicationInfoManagerAdapter {
    @Override
    public boolean isProduct(ApplicationInfo applicationInfo) {
        return applicationInfo.isProduct();
    }

    @Override
    public boolean isSystemExt(ApplicationInfo applicationInfo) {
        return applicationInfo.isSystemExt();
    }

    @Override
    public boolean isSystemApp(ApplicationInfo applicationInfo) {
        return applicationInfo.isSystemApp();
    }

    @Override
    public boolean isSignedWithPlatformKey(ApplicationInfo applicationInfo) {
        return applicationInfo.isSignedWithPlatformKey();
    }

    @Override
    public int getIconRes(ApplicationInfo applicationInfo) {
        return applicationInfo.iconRes;
    }

    @Override
    public boolean isInstantApp(ApplicationInfo applicationInfo) {
        return applicationInfo.isInstantApp();
    }
}
