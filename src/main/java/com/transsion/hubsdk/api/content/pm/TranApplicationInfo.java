/*
 * Answers questions about an ApplicationInfo (product or system_ext partition, system app,
 * platform signing, instant app, icon resource) by delegating to an adapter chosen per call.
 * getService returns a lazily created Thub-core adapter when TranVersion.isIntegratedThubCore
 * accepts the method's version constant and a lazily created AOSP adapter otherwise, logging the
 * choice each time. Most query methods reject a null ApplicationInfo with IllegalArgumentException
 * before choosing an adapter.
 */
package com.transsion.hubsdk.api.content.pm;

import android.content.pm.ApplicationInfo;

import com.transsion.hubsdk.aosp.content.pm.TranAospApplicationInfo;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.content.pm.TranThubApplicationInfo;
import com.transsion.hubsdk.interfaces.content.pm.ITranApplicationInfoManagerAdapter;

import annotation.NonNull;

public class TranApplicationInfo {
    private static final String TAG = TranApplicationInfo.class.getSimpleName();
    /**
     * Shared message for every null-argument IllegalArgumentException thrown by this class.
     */
    public static final String APPLICATION_ARGUMENT_EXCEPTION = "application info should not be null";
    private TranThubApplicationInfo mThubService;
    private TranAospApplicationInfo mAospService;

    /**
     * 是否为产品包
     */
    public boolean isProduct(@NonNull ApplicationInfo applicationInfo) {
        // Thrown as IllegalArgumentException rather than NullPointerException; the same check and
        // message repeat in isSystemExt, isSystemApp, isSignedWithPlatformKey and isInstantApp.
        if (applicationInfo == null) {
            throw new IllegalArgumentException(APPLICATION_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33161).isProduct(applicationInfo);
    }

    /**
     * 是否为system_ext分区包
     */
    public boolean isSystemExt(@NonNull ApplicationInfo applicationInfo) {
        if (applicationInfo == null) {
            throw new IllegalArgumentException(APPLICATION_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33161).isSystemExt(applicationInfo);
    }

    /**
     * 是否为系统应用
     */
    public boolean isSystemApp(@NonNull ApplicationInfo applicationInfo) {
        if (applicationInfo == null) {
            throw new IllegalArgumentException(APPLICATION_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33161).isSystemApp(applicationInfo);
    }

    /**
     * 是否使用平台签名
     */
    public boolean isSignedWithPlatformKey(@NonNull ApplicationInfo applicationInfo) {
        if (applicationInfo == null) {
            throw new IllegalArgumentException(APPLICATION_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33161).isSignedWithPlatformKey(applicationInfo);
    }
    /**
     * 获取包图标资源id
     */
    public int getIconRes(ApplicationInfo applicationInfo) {
        // No null check here, unlike the boolean queries, so a null ApplicationInfo is handed to
        // the adapter as is.
        return getService(TranVersion.Core.VERSION_33271).getIconRes(applicationInfo);
    }
    /**
     * Instances are cached in the fields, so the log line is emitted on every call while
     * construction happens at most once per adapter.
     */
    public ITranApplicationInfoManagerAdapter getService(String version) {
        if (TranVersion.isIntegratedThubCore(version)) {
            TranSdkLog.i(TAG, "TranThubApplicationInfo");
            if (mThubService == null) {
                mThubService = new TranThubApplicationInfo();
            }
            return mThubService;
        } else {
            TranSdkLog.i(TAG, "TranAospApplicationInfo");
            if (mAospService == null) {
                mAospService = new TranAospApplicationInfo();
            }
            return mAospService;
        }
    }
    /**
     * 识别这个应用是普通应用还是瞬时应用。
     */
    public boolean isInstantApp(ApplicationInfo applicationInfo) {
        if (applicationInfo == null) {
            throw new IllegalArgumentException(APPLICATION_ARGUMENT_EXCEPTION);
        }
        return getService(TranVersion.Core.VERSION_33181).isInstantApp(applicationInfo);
    }
}
