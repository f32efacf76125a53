package me.jessyan.autosize;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import et.AppContextHolder;

/** The provider, once created, sets up screen adaptation: each new activity lays out on the design width. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenAdapterProviderTest {

    private static DisplayMetrics adaptAndOpenAnActivity() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.sApplication = app;
        // Android creates the manifest's provider before the app's onCreate
        Robolectric.setupContentProvider(ScreenAdapterProvider.class);
        Robolectric.buildActivity(Activity.class).create();
        return app.getResources().getDisplayMetrics();
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp-mdpi")
    public void aPhoneScreenIsLaidOutOn360Dp() {
        DisplayMetrics metrics = adaptAndOpenAnActivity();
        assertEquals(320 / 360f, metrics.density, 0.001f);
    }

    @Test
    @Config(qualifiers = "w700dp-h1000dp-mdpi")
    public void aScreenOf600DpOrMoreKeepsItsOwnWidth() {
        DisplayMetrics metrics = adaptAndOpenAnActivity();
        assertEquals(1f, metrics.density, 0.001f);
    }
}
