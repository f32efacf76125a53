// Stand-in for the phone maker's OS service interface com.transsion.hubsdk.app.usage.ITranUsageStatsManager (usage stats): the OS service is not
// on this host, so asInterface finds a service only in a binder of this process.
package com.transsion.hubsdk.app.usage;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.app.usage.UsageEvents;

public interface ITranUsageStatsManager extends IInterface {
    UsageEvents queryEventsForPackageForUser(long beginTime, long endTime, int userId, String callingPackage, String pkg) throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "com.transsion.hubsdk.app.usage.ITranUsageStatsManager";

        public static ITranUsageStatsManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ITranUsageStatsManager ? (ITranUsageStatsManager) iin : null;
        }
    }
}
