// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.hardware.sensor.ITranSensorPrivacyManager (sensor privacy): the OS service is not
// on this host, so asInterface finds a service only in a binder of this process.
package com.transsion.hubsdk.hardware.sensor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITranSensorPrivacyManager extends IInterface {
    boolean isSensorPrivacyEnabled(int sensor, int userId) throws RemoteException;

    void setSensorPrivacy(int sensor, boolean enable) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.hardware.sensor.ITranSensorPrivacyManager";

        public static ITranSensorPrivacyManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranSensorPrivacyManager ? (ITranSensorPrivacyManager) iin : null;
        }
    }
}
