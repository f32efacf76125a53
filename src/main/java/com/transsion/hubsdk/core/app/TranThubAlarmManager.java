/*
 * Forwards alarm calls to a remote ITranAlarmManager that is looked up once from the binder
 * registered under Context.ALARM_SERVICE. Remote failures are logged and swallowed, so callers get
 * no error back.
 */
package com.transsion.hubsdk.core.app;

import android.content.Context;
import android.os.RemoteException;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.aosp.hardware.input.ResultLogger;
import com.transsion.hubsdk.app.ITranAlarmManager;
import com.transsion.hubsdk.interfaces.app.ITranAlarmManagerAdapter;

public class TranThubAlarmManager implements ITranAlarmManagerAdapter {
    private static final String TAG = TranThubAlarmManager.class.getSimpleName();
    private ITranAlarmManager mService;

    public TranThubAlarmManager() {
        // The lookup happens only here; every later call reuses this one proxy.
        mService = ITranAlarmManager.Stub.asInterface(TranServiceManager.getServiceIBinder(Context.ALARM_SERVICE));
    }

    @Override
    public void cancelPoweroffAlarm(String name) {
        try {
            mService.cancelPoweroffAlarm(name);
        } catch (RemoteException e) {
            // The RemoteException is not rethrown, so the method returns normally even when
            // cancellation fails.
            ResultLogger.logError("cancelPoweroffAlarm fail ", e, TAG);
        }
    }

}
