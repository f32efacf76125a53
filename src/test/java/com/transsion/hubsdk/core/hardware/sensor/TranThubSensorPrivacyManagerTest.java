package com.transsion.hubsdk.core.hardware.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.IBinder;
import android.os.RemoteException;

import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute;
import com.transsion.hubsdk.hardware.sensor.ITranSensorPrivacyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The hub SDK's sensor-privacy wrapper over the OS service, and the call guard it runs through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranThubSensorPrivacyManagerTest {
    private final List<String> calls = new ArrayList<>();

    private final ITranSensorPrivacyManager service = new ITranSensorPrivacyManager() {
        @Override
        public boolean isSensorPrivacyEnabled(int sensor, int userId) {
            calls.add("is " + sensor + " " + userId);
            return sensor == 2;
        }

        @Override
        public void setSensorPrivacy(int sensor, boolean enable) {
            calls.add("set " + sensor + " " + enable);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    @Test
    public void withoutTheOsServiceNothingIsPrivateAndSetsAreDropped() {
        TranThubSensorPrivacyManager manager = new TranThubSensorPrivacyManager();
        assertFalse(manager.isSensorPrivacyEnabled(2, 0));
        manager.setSensorPrivacy(2, true);
    }

    @Test
    public void callsGoToTheOsService() {
        TranThubSensorPrivacyManager manager = new TranThubSensorPrivacyManager();
        manager.setService(service);
        assertTrue(manager.isSensorPrivacyEnabled(2, 10));
        assertFalse(manager.isSensorPrivacyEnabled(1, 10));
        manager.setSensorPrivacy(1, true);
        assertEquals(List.of("is 2 10", "is 1 10", "set 1 true"), calls);
    }

    @Test
    public void guardGivesNullWhenTheServiceFailsAndTheValueOtherwise() {
        TranTimeOutOrExceptionExecute<String> guard = new TranTimeOutOrExceptionExecute<>();
        assertNull(guard.exceptionRun(() -> {
            throw new RemoteException("dead");
        }, "f"));
        assertEquals("ok", guard.timeOutAndExceptionRun(() -> "ok", "f"));
        assertEquals("slow", guard.timeOutRun(() -> "slow", "f"));
    }
}
