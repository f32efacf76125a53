/*
 * Answers whether face hardware is present by asking a remote face service that is looked up once
 * at construction. A null service and a failed remote call both yield false, so callers cannot
 * tell an absent service from a negative answer.
 */
package com.transsion.hubsdk.core.hardware.face;

import android.os.RemoteException;

import com.transsion.hubsdk.TranServiceManager;
import com.transsion.hubsdk.hardware.face.ITranFaceManager;
import com.transsion.hubsdk.interfaces.hardware.face.ITranFaceManagerAdapter;

import annotation.ForTesting;

public class TranThubFaceManager implements ITranFaceManagerAdapter {
    private static final String TAG = "TranThubFaceManager";
    private ITranFaceManager mService;

    public TranThubFaceManager() {
        // The service is resolved only here; after this it changes only through setService.
        mService = ITranFaceManager.Stub.asInterface(TranServiceManager.getServiceIBinder("face_manager"));
    }

    @Override
    public boolean isHardwareDetected() {
        if (mService != null) {
            try {
                return mService.isHardwareDetected();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @ForTesting
    public void setService(ITranFaceManager service) {
        mService = service;
    }
}
