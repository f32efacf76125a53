/*
 * Forwards sensor privacy queries and changes to a remote service bound once in the constructor
 * under the name sensor. Each call runs inside a TranTimeOutOrExceptionExecute wrapper tagged
 * sensor; a null service turns a query into false and a change into a no-op.
 */
package com.transsion.hubsdk.core.hardware.sensor;

import android.os.RemoteException;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.hardware.sensor.ITranSensorPrivacyManager;
import com.transsion.hubsdk.interfaces.hardware.sensor.ITranSensorPrivacyManagerAdapter;

import annotation.ForTesting;

public class TranThubSensorPrivacyManager implements ITranSensorPrivacyManagerAdapter {
    private static final String TAG = "TranThubSensorPrivacyManager";

    private ITranSensorPrivacyManager mService;

    public TranThubSensorPrivacyManager() {
        mService = ITranSensorPrivacyManager.Stub.asInterface(TranServiceManager.getServiceIBinder("sensor"));
    }

    @Override
    public boolean isSensorPrivacyEnabled(int sensor, int userId) {
        // The lambda's result comes back through the wrapper untyped and is cast to Boolean here.
        return (Boolean) new TranTimeOutOrExceptionExecute<>().timeOutAndExceptionRun(()->{
            if (mService != null) {
                return  mService.isSensorPrivacyEnabled(sensor, userId);
            }
            return false;
        }, "sensor");
    }

    @Override
    public void setSensorPrivacy(int sensor, boolean enable) {
        new TranTimeOutOrExceptionExecute<>().timeOutAndExceptionRun(()->{
            if (mService != null) {
                mService.setSensorPrivacy(sensor, enable);
            }
            // Returned only because the lambda must produce a value; setSensorPrivacy ignores it.
            return false;
        }, "sensor");
        // Logged after the wrapper returns, even when the service was null and nothing was sent.
        TranSdkLog.d(TAG,"setSensorPrivacy");
    }

    @ForTesting
    public void setService(ITranSensorPrivacyManager service) {
        mService = service;
    }
}
