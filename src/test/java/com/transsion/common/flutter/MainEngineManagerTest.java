package com.transsion.common.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.example.fl_mcc.FlMccPlugin;
import com.transsion.trans_flutter_service_native_call_devicemanager.TransFlutterServiceNativeCallDevicemanagerPlugin;

import com.elvishew.xlog.XLog;
import et.AppContextHolder;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The engine that App warms up, and what the native side sends to Dart over it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainEngineManagerTest {

    private FlutterEngine engine;

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setSApplication(app);
        // App.onCreate sets up the log before it starts the engine
        XLog.init();
        // App.onCreate starts the engine this way
        MainEngineManager.INSTANCE.initEngine(app);
        engine = FlutterEngineCache.getInstance().get("id_main");
    }

    /** What the Dart side hears on a channel. */
    private List<MethodCall> listen(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        new MethodChannel(engine.getDartExecutor().getDartMessenger(), channel)
                .setMethodCallHandler((call, result) -> calls.add(call));
        return calls;
    }

    @Test
    public void openPageLaunchesTheRouteWithItsParameters() {
        List<MethodCall> calls = listen("com.transsion.healthlife.platform_channel");
        MainEngineManager.INSTANCE.openPage(RuntimeEnvironment.getApplication(), "id_heart_rate",
                Collections.singletonMap("type", 1));
        MainEngineManager.INSTANCE.launchPage("id_sleep", null);

        assertEquals(2, calls.size());
        assertEquals("launch_page", calls.get(0).method);
        assertEquals("id_heart_rate{\"type\":1}", calls.get(0).arguments);
        assertEquals("id_sleep", calls.get(1).arguments);
        assertEquals("id_sleep", MainEngineManager.INSTANCE.getCurrentRoute());
    }

    @Test
    public void heartRateDataFallsBackToSixteenSecondsOnABadCountDown() {
        List<MethodCall> calls = listen("com.transsion.healthlife.platform_channel");
        float[] data = {98f, 72f, 0f, 1f, 2f, 0f};
        MainEngineManager.INSTANCE.sendHeartRateBloodOxygen(data, "9");
        MainEngineManager.INSTANCE.sendHeartRateBloodOxygen(data, "soon");

        assertEquals("heart_rate_blood_oxygen_data", calls.get(0).method);
        Map<?, ?> first = (Map<?, ?>) calls.get(0).arguments;
        assertEquals(72, first.get("heartRate"));
        assertEquals(9, first.get("countDownTime"));
        assertEquals(16, ((Map<?, ?>) calls.get(1).arguments).get("countDownTime"));
    }

    @Test
    public void mainPageUpdateGoesOutOnItsOwnChannel() {
        List<MethodCall> calls = listen("android_main_page");
        MainEngineManager.INSTANCE.notifyMainPageUpdate(true);

        assertEquals(1, calls.size());
        assertEquals("update", calls.get(0).method);
        assertEquals(Boolean.TRUE, calls.get(0).arguments);
    }

    @Test
    public void registeredPluginsAreFoundByClassAndOthersAreNot() {
        assertNotNull(MainEngineManager.INSTANCE.findPluginByClass(
                JvmClassMappingKt.getKotlinClass(TransFlutterServiceNativeCallDevicemanagerPlugin.class)));
        assertNull(MainEngineManager.INSTANCE.findPluginByClass(JvmClassMappingKt.getKotlinClass(FlMccPlugin.class)));
        assertSame(MainEngineManager.INSTANCE.getChannel(), MainEngineManager.INSTANCE.getChannel(RuntimeEnvironment.getApplication()));
    }
}
