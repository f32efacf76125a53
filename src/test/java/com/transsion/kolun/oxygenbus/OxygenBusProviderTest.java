package com.transsion.kolun.oxygenbus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The OS asks the provider (as the manifest registers it) for a service binder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OxygenBusProviderTest {

    private Cursor query(String service) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        return resolver.query(OxygenBusProvider.CONTENT_URI, null, null, new String[]{service}, null);
    }

    @Test
    public void eachServiceNameGetsItsOwnBinder() {
        try (Cursor bus = query(OxygenBusProvider.SERVICE_OXYGEN_BUS);
             Cursor again = query(OxygenBusProvider.SERVICE_OXYGEN_BUS);
             Cursor subscribe = query(OxygenBusProvider.SERVICE_SUBSCRIBE)) {
            IBinder busBinder = bus.getExtras().getBinder("service");
            IBinder subscribeBinder = subscribe.getExtras().getBinder("service");
            assertNotNull(busBinder);
            assertNotNull(subscribeBinder);
            assertSame(busBinder, again.getExtras().getBinder("service"));
            assertNotSame(busBinder, subscribeBinder);
        }
    }

    @Test
    public void anUnknownServiceGetsNoCursor() {
        assertNull(query("otherService"));
    }
}
