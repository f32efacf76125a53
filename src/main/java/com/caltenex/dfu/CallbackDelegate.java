/*
 * A single object implements several one-method callback interfaces. Each method casts the stored
 * target to the type it needs and hands the work to it, so an instance is only usable through the
 * interface that matches its target's runtime type. The task callback is the exception: it ignores
 * the target and reports on the task passed in.
 */
package com.caltenex.dfu;

import android.util.Log;

import com.caltenex.ble.conn.callback.CRPJieliDfuPackageLengthCallback;
import com.google.firebase.crashlytics.internal.common.b0_2;
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.core.net.TranThubConnectivityManager;
import com.transsion.dalnolix.qiwo.HwLordanixDevice;

import app.ble.stub.DeviceApiHolder;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

import function.throwing.QueryAction;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;

import menstrual.MenstrualCallback;

import java.io.File;
import java.util.ArrayList;

/*
 * Shared implementation of several callback types; each callback works on the captured target.
 */
public final class CallbackDelegate implements CRPJieliDfuPackageLengthCallback, com.google.android.gms.tasks.a_2, SingleOnSubscribe,
        TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, QueryAction, BasicMessageChannel.MessageHandler {
    /**
     * Each method casts this to a different type, so a mismatched target fails with
     * ClassCastException only when that method is called.
     */
    public final Object target;

    public CallbackDelegate(Object target) {
        this.target = target;
    }

    @Override
    public final Object a(com.google.android.gms.tasks.h_2 task) {
        boolean enqueued;
        if (task.m()) {
            b0_2 report = (b0_2) task.i();
            io.perfmark.b_2 logger = io.perfmark.b_2.a;
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
            File reportFile = report.b();
            // A failed delete is only logged; the method still returns true because the report was
            // enqueued.
            if (reportFile.delete()) {
                logger.b("Deleted report file: " + reportFile.getPath());
            } else {
                logger.d("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.h());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public final void subscribe(SingleEmitter resultCallback) {
        DeviceApiHolder holder = (DeviceApiHolder) this.target;
        // The emitter is stored in the shared holder before the query is sent, and this method
        // never completes it itself. A second subscribe overwrites the emitter held from the
        // first.
        MenstrualCallback.Holder.INSTANCE.resultCallback = resultCallback;
        holder.getRemoteApi().queryPhysiologcalPeriod();
    }

    @Override
    public final void onPackageLength(int i) {
        SocialAppSwitchesSource.handlePackageLength((SocialAppSwitchesSource) this.target, i);
    }

    @Override
    public final void run() {
        HwLordanixDevice.runScheduledTask((HwLordanixDevice) this.target);
    }

    @Override
    public final Object runForResult() {
        return TranThubConnectivityManager.c((TranThubConnectivityManager) this.target);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        GeneratedCameraXLibrary.h_2 api = (GeneratedCameraXLibrary.h_2) this.target;
        ArrayList<Object> wrapped = new ArrayList<>();
        // This cast and read happen outside the try block. A message that is not a list, or an
        // empty list, throws here and no reply is sent.
        Number number = (Number) ((ArrayList) obj).get(0);
        try {
            // A null number passes null to the api. Any Throwable replaces the list with the one
            // built by GeneratedCameraXLibrary.a, and a reply is sent in either case.
            wrapped.add(0, api.a(number == null ? null : number.longValue()));
        } catch (Throwable exception) {
            wrapped = GeneratedCameraXLibrary.a(exception);
        }
        reply.reply(wrapped);
    }
}
