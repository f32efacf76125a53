package com.transsion.module.sport.maps.lcoation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import settings.LocationRequestConfig;

/**
 * The phone GPS of a workout: the system provider, wrapped as LocationProviderFactory wraps it for
 * GPS-only type 4, hands the fixes of LocationManager on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportLocationProviderTest {

    private SportLocationProvider provider(Application app, boolean useNetwork) {
        return new SportLocationProvider(new SystemLocationProvider(app, LocationRequestConfig.DEFAULT, useNetwork), app);
    }

    @Test
    public void gpsFixesReachTheWorkoutListener() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SportLocationProvider provider = provider(app, false);
        List<Location> fixes = new ArrayList<>();
        provider.attachListener(fixes::add);
        assertTrue(provider.startLocationUpdates());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        assertEquals(31.2, fixes.get(0).getLatitude(), 1e-9);
        assertTrue(provider.isGpsEnabled());
    }

    @Test
    public void withoutLocationPermissionNothingIsRequested() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(provider(app, true).startLocationUpdates());
    }
}
