/*
 * Concrete step-data binder that holds the application context, the living service, the list of
 * listener holders and the active step-change callback. The stub's transactions read and change
 * these fields, and the inner callback pushes each changed step count to every holder whose
 * listener is still set. A static volatile instance field is declared for a shared object.
 */
package com.transsion.health.stepaidl;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;

import com.transsion.kolun.living.IKolunStepChangeCallback;
import com.transsion.kolun.living.KolunLiving;
import com.transsion.kolun.living.StepCountInfo;
import com.transsion.kolun.util.KolunLog;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public final class StepDataImpl extends StepData.StepDataStub {
    public static volatile StepDataImpl instance = null;
    public final Context context;
    public StepChangeCallback callback;
    public final KolunLiving living;
    /**
     * Untyped copy-on-write list of ServiceHolder objects. The callback's iterator walks a
     * snapshot, so adds and removals made by transactions do not disturb a delivery in progress.
     */
    public final CopyOnWriteArrayList holders = new CopyOnWriteArrayList();

    public StepDataImpl(KolunLiving living, Context context) {
        this.living = living;
        // Only the application context is kept, so the passed component itself is not retained.
        this.context = context.getApplicationContext();
    }

    public final class StepChangeCallback extends IKolunStepChangeCallback.Stub {
        public int lastStepCount;

        public StepChangeCallback() {
        }

        /**
         * Forwards only changed counts. lastStepCount starts at 0, so an initial count of 0 is not
         * sent. Each listener call is caught on its own, so a listener that throws does not stop
         * delivery to the rest for that change.
         */
        public final void onStepChange(StepCountInfo stepInfoBean) throws RemoteException {
            if (stepInfoBean != null && StepDataImpl.this.holders.size() > 0) {
                try {
                    // Counts are narrowed to int and sent only when they change. For example,
                    // going from 120 to 135 sends 135 once, and a repeated 135 sends nothing.
                    int todaySteps = Long.valueOf(stepInfoBean.getStepCount()).intValue();
                    if (this.lastStepCount != todaySteps) {
                        this.lastStepCount = todaySteps;
                        Iterator it = StepDataImpl.this.holders.iterator();
                        while (it.hasNext()) {
                            ServiceHolder serviceHolder = (ServiceHolder) it.next();
                            if (serviceHolder.service != null) {
                                IInterface listener;
                                synchronized (serviceHolder) {
                                    // The listener is read under the holder's lock, matching the
                                    // death handler's locked write.
                                    listener = serviceHolder.service;
                                }
                                try {
                                    ((StepUpdateListener) listener).updateStep(todaySteps);
                                } catch (Exception e) {
                                    KolunLog.w("IStepDataProxy", "onStepChange,err:" + e.toString());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    KolunLog.w("IStepDataProxy", "onStepChange,err:" + e.toString());
                }
            }
        }
    }
}
