/*
 * Server side of the step-data binder interface: onTransact reads each transaction code, checks
 * the interface token, and answers using the StepDataImpl subclass's living service, context and
 * holder list. Codes 1, 6 and 7 return today's step count, the goal step and a permission flag as
 * ints. Codes 3 and 4 add and remove step-update listeners; the first add registers a step-change
 * callback, and it is unregistered when the list empties. Codes 2 and 5 only acknowledge. Each
 * numbered case writes the no-exception marker before any result, and callers read that marker
 * first.
 */
package com.transsion.health.stepaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.transsion.kolun.living.KolunLiving;
import com.transsion.kolun.living.StepCountInfo;
import com.transsion.kolun.util.KolunLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public interface StepData extends IInterface {
    public static abstract class StepDataStub extends Binder implements StepData {
        /**
         * Attaching the descriptor lets queryLocalInterface with the same string return this
         * object to in-process callers instead of a proxy.
         */
        public StepDataStub() {
            attachInterface(this, "com.transsion.health.stepaidl.IStepData");
        }

        public final IBinder asBinder() {
            return this;
        }

        /**
         * Returns true when a code is handled here; any code outside 1 to 7 and the reserved one
         * is passed to Binder's own handler.
         */
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // One reserved code is answered by writing the descriptor string, with no token check;
            // every other code goes through the switch.
            if (code != 1598968902) {
                // result is shared by cases 1 and 6. It stays 0 when living is absent, when living
                // returns no count, or when the goal is not all digits.
                int result = 0;
                switch (code) {
                    case 1: {
                        // Each case first checks the caller's interface token, and
                        // enforceInterface throws SecurityException on a mismatch.
                        data.enforceInterface("com.transsion.health.stepaidl.IStepData");
                        StepDataImpl impl = (StepDataImpl) this;
                        KolunLiving living = impl.living;
                        if (living != null) {
                            StepCountInfo todayStepCount = living.getTodayStepCount(impl.context);
                            if (todayStepCount != null) {
                                // The long count is narrowed to int, keeping only its low 32 bits;
                                // a count of 5000 is written as 5000.
                                result = Long.valueOf(todayStepCount.getStepCount()).intValue();
                            }
                        }
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 2:
                        data.enforceInterface("com.transsion.health.stepaidl.IStepData");
                        reply.writeNoException();
                        reply.writeString("");
                        return true;
                    case 3: {
                        data.enforceInterface("com.transsion.health.stepaidl.IStepData");
                        // The binder may be null. A local object of the listener type is used as
                        // it is; otherwise a proxy wraps the remote binder.
                        IBinder binder = data.readStrongBinder();
                        StepUpdateListener listener;
                        if (binder == null) {
                            listener = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.transsion.health.stepaidl.IStepUpdateUIInter");
                            if (local instanceof StepUpdateListener) {
                                listener = (StepUpdateListener) local;
                            } else {
                                listener = new StepUpdateListener.StepUpdateStub.StepUpdateProxy(binder);
                            }
                        }
                        StepDataImpl impl = (StepDataImpl) this;
                        // The step-change callback is registered only while none is active. If
                        // registration fails, the field is reset so the next add tries again.
                        if (impl.living != null && impl.callback == null) {
                            StepDataImpl.StepChangeCallback callback = impl.callback = impl.new StepChangeCallback();
                            if (!impl.living.registerKolunStepCountChangeCallback(impl.context, callback)) {
                                impl.callback = null;
                            }
                        }
                        // An already registered listener skips both the add and the cleanup of dead holders
                        register:
                        {
                            // The duplicate check and the add run under the list's monitor, so two
                            // adds of the same listener cannot both pass the check.
                            synchronized (impl.holders) {
                                // HolderListenerFilter matches by reference or binder, reading each
                                // service under its holder's lock because a death notice may null it.
                                for (ServiceHolder holder : (CopyOnWriteArrayList<ServiceHolder>) impl.holders) {
                                    // Dead holders are skipped, so a listener whose earlier holder
                                    // died is given a fresh holder.
                                    if (holder.service != null && new HolderListenerFilter(listener).test(holder)) {
                                        break register;
                                    }
                                }
                                impl.holders.add(new ServiceHolder(listener));
                            }
                            synchronized (impl.holders) {
                                // Dead holders are pruned by rebuilding the list from the live
                                // ones. clear and addAll run under the same lock, so no other
                                // block locked on holders sees the list empty in between.
                                List alive = (List) impl.holders.stream().filter(new HolderAliveFilter()).collect(Collectors.toList());
                                impl.holders.clear();
                                impl.holders.addAll(alive);
                            }
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 4: {
                        data.enforceInterface("com.transsion.health.stepaidl.IStepData");
                        IBinder binder = data.readStrongBinder();
                        StepUpdateListener listener;
                        if (binder == null) {
                            listener = null;
                        } else {
                            IInterface local = binder.queryLocalInterface("com.transsion.health.stepaidl.IStepUpdateUIInter");
                            if (local instanceof StepUpdateListener) {
                                listener = (StepUpdateListener) local;
                            } else {
                                listener = new StepUpdateListener.StepUpdateStub.StepUpdateProxy(binder);
                            }
                        }
                        StepDataImpl impl = (StepDataImpl) this;
                        // Removal matches by reference or by binder, so a new proxy for the same
                        // remote binder still removes the holder added earlier.
                        synchronized (impl.holders) {
                            if (listener != null) {
                                impl.holders.removeIf(new HolderListenerFilter(listener));
                            }
                        }
                        // Once no holders remain, the callback is unregistered and the field is
                        // cleared, so a later add registers it again.
                        if (impl.living != null && impl.holders.size() == 0) {
                            impl.living.unregisterKolunCallback(impl.context);
                            impl.callback = null;
                        }
                        reply.writeNoException();
                        return true;
                    }
                    case 5:
                        data.enforceInterface("com.transsion.health.stepaidl.IStepData");
                        // The string argument is read and discarded.
                        data.readString();
                        reply.writeNoException();
                        return true;
                    case 6: {
                        data.enforceInterface("com.transsion.health.stepaidl.IStepData");
                        KolunLiving living = ((StepDataImpl) this).living;
                        if (living != null) {
                            try {
                                String goalStep = living.getGoalStep();
                                boolean allDigits = false;
                                // The goal is parsed only when it is nonempty and every character
                                // is a digit. For example, "8000" gives 8000, while "8k", "-5" or
                                // "" give 0. A digit string too large for int throws; the error is
                                // logged and result stays 0.
                                if (!TextUtils.isEmpty(goalStep)) {
                                    allDigits = true;
                                    for (int index = 0; index < goalStep.length(); index++) {
                                        if (!Character.isDigit(goalStep.charAt(index))) {
                                            allDigits = false;
                                            break;
                                        }
                                    }
                                }
                                if (allDigits) {
                                    result = Integer.parseInt(goalStep);
                                }
                            } catch (Exception e) {
                                KolunLog.w("IStepDataProxy", "getGoalStep,err:" + e.toString());
                            }
                        }
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case 7: {
                        data.enforceInterface("com.transsion.health.stepaidl.IStepData");
                        KolunLiving living = ((StepDataImpl) this).living;
                        int flag;
                        if (living != null) {
                            try {
                                // The reply is 1 only when living returns "true" in any letter
                                // case. "false", null, any other string, a thrown error or an
                                // absent living all give -1.
                                if ("true".equalsIgnoreCase(living.isUserPermitHealthPermission())) {
                                    flag = 1;
                                } else {
                                    flag = -1;
                                }
                            } catch (Exception e) {
                                KolunLog.w("IStepDataProxy", "getGoalStep,err:" + e.toString());
                                flag = -1;
                            }
                        } else {
                            flag = -1;
                        }
                        reply.writeNoException();
                        reply.writeInt(flag);
                        return true;
                    }
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.transsion.health.stepaidl.IStepData");
                return true;
            }
        }
    }
}
