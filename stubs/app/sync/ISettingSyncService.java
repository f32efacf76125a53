// Stand-in for the AIDL interface of the phone's cloud-sync service (the OS cloud app, not on this
// host), which takes an account's sync settings. Stub.asInterface finds a service only in a binder
// of this process, so with no such service the settings are not synchronised.
package app.sync;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISettingSyncService extends IInterface {
    String DESCRIPTOR = "app.sync.ISettingSyncService";
    /** The bind action and package of the service: the real ones are not known here. */
    String ACTION = "app.sync.action.SETTING_SYNC";
    String PACKAGE = "app.sync.service";

    int synchronizeSetting(int sourceType, String appId, String setting) throws RemoteException;

    abstract class Stub {
        public static ISettingSyncService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISettingSyncService ? (ISettingSyncService) local : null;
        }
    }
}
