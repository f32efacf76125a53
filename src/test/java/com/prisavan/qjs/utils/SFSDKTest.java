package com.prisavan.qjs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lordanix.siflicore.error.SFError;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.watchface.push.PushListener;
import bluetooth.BleManager2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SFSDKTest {

    private SFError error;
    private boolean completed;
    private boolean success;

    private final PushListener listener = new PushListener() {
        @Override
        public void onComplete(boolean ok, SFError err) {
            completed = true;
            success = ok;
            error = err;
        }

        @Override
        public void onManagerStatusChanged(int status) {
        }

        @Override
        public void onProgress(long progress, long total) {
        }
    };

    @Before
    public void newApplicationEachTest() {
        // the SDK keeps the first context it is given; each Robolectric test has a new one
        BleManager2.Holder.instance.context = null;
    }

    private void awaitCompletion() throws InterruptedException {
        for (int i = 0; i < 500 && !completed; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void faceZipIsUnzippedListedAndItsPushReportsNoWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        File zip = new File(app.getFilesDir(), "face.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("dynamic_app/face/main.js"));
            out.write("main();".getBytes());
            out.putNextEntry(new ZipEntry("dynamic_app/face/bg.bin"));
            out.write(new byte[300]);
        }
        SFSDK.getInstance().init(app);

        SFSDK.getInstance().pushWatchface("00:11:22:33:44:55", 5, zip.getPath(), false, listener);
        awaitCompletion();

        assertTrue(completed);
        assertFalse(success);
        assertEquals(3, error.getCode());
        assertTrue(new File(app.getCacheDir(), "wf/dynamic_app/face/bg.bin").isFile());
    }

    @Test
    public void missingZipAndUnavailableBluetoothEndThePushWithTheirCodes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SFSDK.getInstance().init(app);

        SFSDK.getInstance().pushWatchface("00:11:22:33:44:55", 5, app.getFilesDir() + "/none.zip", false, listener);
        awaitCompletion();
        assertEquals(15, error.getCode());

        completed = false;
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        File zip = new File(app.getFilesDir(), "one.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("main.js"));
            out.write("main();".getBytes());
        }
        SFSDK.getInstance().pushWatchface("00:11:22:33:44:55", 5, zip.getPath(), false, listener);
        awaitCompletion();
        assertNotNull(error);
        assertEquals(10, error.getCode());
    }
}
