package com.transsion.trans_flutter_lib_watch_ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransChipManufacturer;
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareFileInfo;
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateInfo;
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateState;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Dart starts and stops a watch firmware upgrade through the "TranssionWatchOTA" channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranssionWatchOTATest {
    private final List<Object> replies = new CopyOnWriteArrayList<>();
    private final List<TransFirmwareUpdateInfo> updates = new CopyOnWriteArrayList<>();
    private MethodChannel dart;
    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override public void success(Object r) { replies.add(r); }
        @Override public void error(String code, String message, Object details) { replies.add("error " + code); }
        @Override public void notImplemented() { replies.add("notImplemented"); }
    };

    @Before
    public void attach() {
        Application app = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(app);
        engine.getPlugins().add(new TranssionWatchOTA());
        dart = new MethodChannel(engine.getDartExecutor().getDartMessenger(), "TranssionWatchOTA");
        dart.setMethodCallHandler((call, r) -> {
            if (call.method.equals("onFirmwareUpdate")) {
                try {
                    updates.add(TransFirmwareUpdateInfo.parseFrom((byte[]) call.arguments));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
    }

    private static byte[] firmware(TransChipManufacturer maker) {
        return TransFirmwareFileInfo.newBuilder()
                .setChipManufacturer(maker)
                .setRemoteId("00:11:22:33:44:55")
                .setFirmwareFilePath("/data/ota/update.ufw")
                .build().toByteArray();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void startOnJieLiAcceptsThenReportsTheFailedConnection() throws Exception {
        dart.invokeMethod("sendStartFirmwareUpgrade", firmware(TransChipManufacturer.JIE_LI), result);
        await(() -> !replies.isEmpty() && !updates.isEmpty());

        // the hand-off is answered at once with an empty response; with no watch the link is refused
        assertEquals(1, replies.size());
        assertArrayEquals(new byte[0], (byte[]) replies.get(0));
        assertEquals(TransFirmwareUpdateState.STATE_FIRMWARE_UPDATE_ERROR, updates.get(0).getState());
        assertEquals(-1, updates.get(0).getErrorCode());

        dart.invokeMethod("sendStopFirmwareUpgrade", null, result);
        await(() -> replies.size() == 2);
        assertArrayEquals(new byte[0], (byte[]) replies.get(1));
    }

    @Test
    public void noUpgraderAnswersNotImplemented() throws Exception {
        // stop before any start, and a chip maker with no upgrader, are answered as not implemented
        dart.invokeMethod("sendStopFirmwareUpgrade", null, result);
        dart.invokeMethod("sendStartFirmwareUpgrade", firmware(TransChipManufacturer.REALTEK), result);
        await(() -> replies.size() == 2);
        assertEquals(List.of("notImplemented", "notImplemented"), replies);
        assertTrue(updates.isEmpty());
    }

    @Test
    public void aReattachedEngineGetsTheProgress() throws Exception {
        dart.invokeMethod("sendStartFirmwareUpgrade", firmware(TransChipManufacturer.JIE_LI), result);
        await(() -> !updates.isEmpty());

        // the engine is attached anew: its channel, not the old one, hears the next upgrade
        attach();
        List<String> heard = new CopyOnWriteArrayList<>();
        dart.setMethodCallHandler((call, r) -> heard.add(call.method));
        dart.invokeMethod("sendStartFirmwareUpgrade", firmware(TransChipManufacturer.JIE_LI), result);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("onFirmwareUpdate"), heard);
    }
}
