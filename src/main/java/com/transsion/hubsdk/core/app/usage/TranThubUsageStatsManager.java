/*
 * Connects the SDK's usage-stats adapter interface to the "usagestats" system service and forwards
 * per-package event queries to it. setService lets tests replace the binder interface.
 */
package com.transsion.hubsdk.core.app.usage;

import android.app.usage.UsageEvents;
import android.os.RemoteException;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.app.usage.ITranUsageStatsManager;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.interfaces.app.usage.ITranUsageStatsManagerAdapter;

import annotation.ForTesting;

public class TranThubUsageStatsManager implements ITranUsageStatsManagerAdapter {
    private static final String TAG = "TranThubUsageStatsManager";

    private ITranUsageStatsManager mService;


    public TranThubUsageStatsManager() {
        // The binder is looked up only once, here. Later queries reuse mService without a new
        // lookup.
        mService = ITranUsageStatsManager.Stub.asInterface(TranServiceManager.getServiceIBinder("usagestats"));
    }

    @Override
    public UsageEvents queryEventsForPackageForUser(long prevTime, long destTime, int userId, String fromPkg, String pkg){
        UsageEvents events = null;
        try {
            events = mService.queryEventsForPackageForUser(prevTime, destTime, userId, fromPkg, pkg);
        } catch (RemoteException e){
            TranSdkLog.w(TAG,"queryEventsForPackageForUser e = " + e);
        }
        return events;
    }

    @ForTesting
    public void setService(ITranUsageStatsManager service) {
        this.mService = service;
    }
}
