package com.transsion.baselib.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.caltenex.ble.lordanix.dfu.a_2;
import com.elvishew.xlog.XLog;
import com.transsion.common.utils.RemoteExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** App's crash handler and the Athena events the program sends once its start has set the app id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashAndAnalyticsTest {

    @Test
    public void remoteServiceCrashesAreOnlyLoggedAndOthersReachTheHandlerBefore() {
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            // App.onCreate installs it over the handler already there
            Thread.setDefaultUncaughtExceptionHandler(new RemoteExceptionHandler());
            Throwable remote = new IllegalStateException("android.app.RemoteServiceException: Bad notification posted");
            Throwable other = new IllegalStateException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), remote);
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), other);
            assertEquals(List.of(other), passedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    @Test
    public void eventsAreDroppedUntilTheStartSetsTheAppId() {
        XLog.init();
        Integer saved = AthenaSender.athenaDeviceType;
        try {
            AthenaSender.athenaDeviceType = null;
            int before = a_2.recordedEvents().size();
            AthenaSender.sendAthenaData("health_open", new Bundle());
            assertEquals(before, a_2.recordedEvents().size());

            // LibraryInitialize's start task sets it
            AthenaSender.athenaDeviceType = 8278;
            Bundle params = new Bundle();
            params.putString("from", "main");
            AthenaSender.sendAthenaData("health_open", params);
            List<a_2.Event> events = a_2.recordedEvents();
            assertEquals(before + 1, events.size());
            a_2.Event sent = events.get(before);
            assertEquals("health_open", sent.name);
            assertEquals(8278, sent.appId);
            assertEquals("main", sent.params.getString("from"));
        } finally {
            AthenaSender.athenaDeviceType = saved;
        }
    }
}
