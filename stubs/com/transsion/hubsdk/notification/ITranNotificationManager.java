// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.notification.ITranNotificationManager
// (do-not-disturb): the OS service is not on this host, so asInterface finds a service only in a binder of this process.
package com.transsion.hubsdk.notification;

import android.app.NotificationManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITranNotificationManager extends IInterface {
    boolean areAllPriorityOnlyRingerSoundsMuted(NotificationManager.Policy policy) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.notification.ITranNotificationManager";

        public static ITranNotificationManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranNotificationManager ? (ITranNotificationManager) iin : null;
        }
    }
}
