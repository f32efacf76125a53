package com.transsion.hubsdk.core.content.pm;

import android.content.pm.ApplicationInfo;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.content.pm.ITranApplicationInfoManager;
import com.transsion.hubsdk.interfaces.content.pm.ITranApplicationInfoManagerAdapter;

/** The application-info backend of an OS with the Thub core: its package service. */
public class TranThubApplicationInfo implements ITranApplicationInfoManagerAdapter {
    private static final String TAG = "package";
    private final ITranApplicationInfoManager mService;

    public TranThubApplicationInfo() {
        mService = ITranApplicationInfoManager.Stub.asInterface(TranServiceManager.getServiceIBinder("package"));
    }

    private static boolean isTrue(TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable<Boolean> runnable) {
        return Boolean.TRUE.equals(new TranTimeOutOrExceptionExecute<Boolean>().timeOutAndExceptionRun(runnable, TAG));
    }

    @Override
    public boolean isProduct(ApplicationInfo applicationInfo) {
        return isTrue(() -> mService.isProduct(applicationInfo));
    }

    @Override
    public boolean isSystemExt(ApplicationInfo applicationInfo) {
        return isTrue(() -> mService.isSystemExt(applicationInfo));
    }

    @Override
    public boolean isSystemApp(ApplicationInfo applicationInfo) {
        return isTrue(() -> mService.isSystemApp(applicationInfo));
    }

    @Override
    public boolean isSignedWithPlatformKey(ApplicationInfo applicationInfo) {
        return isTrue(() -> mService.isSignedWithPlatformKey(applicationInfo));
    }

    @Override
    public int getIconRes(ApplicationInfo applicationInfo) {
        Integer res = new TranTimeOutOrExceptionExecute<Integer>().timeOutAndExceptionRun(
                () -> mService.getIconRes(applicationInfo), TAG);
        return res == null ? 0 : res;
    }

    @Override
    public boolean isInstantApp(ApplicationInfo applicationInfo) {
        return isTrue(() -> mService.isInstantApp(applicationInfo));
    }
}
