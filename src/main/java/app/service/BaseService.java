/*
 * Abstract Android service that logs its lifecycle under the tag "AbstractService" and runs the
 * subclass's initialize from onBind.
 */
package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.annotation3.Nullable2;

public abstract class BaseService extends Service implements ServiceCallbacks {
    public abstract void initialize();

    @Override
    @Nullable2
    public final IBinder onBind(@Nullable2 Intent intent) {
        // onBind is final and returns null, so a binding client gets no IBinder; initialize runs
        // on every onBind call the system makes.
        Log.d("AbstractService", "onBind");
        initialize();
        return null;
    }

    @Override
    public void onCreate() {
        Log.d("AbstractService", "onCreate");
        super.onCreate();
    }

    @Override
    public boolean onUnbind(@Nullable2 Intent intent) {
        Log.d("AbstractService", "onUnbind");
        return super.onUnbind(intent);
    }
}
