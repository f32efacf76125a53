// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.app.ITranAlarmManager (alarms): the OS service is not
// on this host, so asInterface finds a service only in a binder of this process.
package com.transsion.hubsdk.app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITranAlarmManager extends IInterface {
    void cancelPoweroffAlarm(String name) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.app.ITranAlarmManager";

        public static ITranAlarmManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranAlarmManager ? (ITranAlarmManager) iin : null;
        }
    }
}
