package app.sync;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The link to the phone's cloud-sync service, which takes the account's sync settings after a
 * sign-in: tasks (SyncTask) wait in pendingTasks until the service is bound (ConnectTask), then
 * run on the link's own thread.
 */
public final class SdkContextHolder {
    public interface SyncCallback {
        void onSuccess();

        void onFailure(int code);
    }

    public static SdkContextHolder instance;

    public final Context context;
    public final Handler handler;
    public final List<Runnable> pendingTasks = new ArrayList<>();
    public final Intent bindIntent;
    public ISettingSyncService service;
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            handler.post(() -> {
                service = ISettingSyncService.Stub.asInterface(binder);
                if (service == null) {
                    return;
                }
                while (!pendingTasks.isEmpty()) {
                    pendingTasks.remove(0).run();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            handler.post(() -> service = null);
        }
    };

    public SdkContextHolder(Context context) {
        this.context = context.getApplicationContext();
        HandlerThread thread = new HandlerThread("account-sync");
        thread.start();
        handler = new Handler(thread.getLooper());
        bindIntent = new Intent(ISettingSyncService.ACTION).setPackage(ISettingSyncService.PACKAGE);
    }
}
