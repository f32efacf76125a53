/*
 * Holds one step-update listener and links to its binder's death, so the reference is cleared when
 * the remote side dies; other code treats a null service as a dead holder.
 */
package com.transsion.health.stepaidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.transsion.kolun.util.KolunLog;

@Deprecated
public final class ServiceHolder<T extends IInterface> {
    public T service;

    public ServiceHolder(StepUpdateListener service) {
        this.service = (T) service;
        IBinder binder = service.asBinder();
        try {
            // If linking fails, a warning is logged and the holder keeps its listener.
            binder.linkToDeath(new BinderDeathHandler(), 0);
        } catch (RemoteException e) {
            KolunLog.w("IInterfaceProxy", "getGoalStep,err:" + e.toString());
        }
    }

    public interface HolderMarker {
    }

    public final class BinderDeathHandler implements IBinder.DeathRecipient {
        public final void binderDied() {
            ServiceHolder.this.getClass();
            // The clear happens under the holder's lock, which pairs with the locked reads in the
            // listener filter and the step callback.
            synchronized (ServiceHolder.this) {
                ServiceHolder.this.service = null;
            }
        }
    }
}
