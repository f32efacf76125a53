package com.example.fl_a_analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.transsion.common.flutter.MainEngineManager;
import com.caltenex.ble.lordanix.dfu.a_2;

import com.elvishew.xlog.XLog;
import et.AppContextHolder;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** fl_a_analytics: Dart hands an analytics event to the native side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlAAnalyticsPluginTest {

    @Test
    public void sendAthenaDataNeedsBothArgumentsAndRecordsTheEvent() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setSApplication(app);
        // App.onCreate sets up the log before it starts the engine
        XLog.init();
        MainEngineManager.INSTANCE.initEngine(app);
        MethodChannel dart = new MethodChannel(
                FlutterEngineCache.getInstance().get("id_main").getDartExecutor().getDartMessenger(), "fl_a_analytics");
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override public void success(Object r) { replies.add(r); }
            @Override public void error(String code, String message, Object details) { replies.add(code); }
            @Override public void notImplemented() { replies.add("notImplemented"); }
        };

        Map<String, Object> event = new HashMap<>();
        event.put("eventName", "sleep_page_show");
        event.put("eventArgument", Collections.singletonMap("from", "main"));
        dart.invokeMethod("sendAthenaData", event, result);
        dart.invokeMethod("sendAthenaData", Collections.singletonMap("eventName", "sleep_page_show"), result);

        assertEquals(List.of("", "sendAthenaData error"), replies);

        // LibraryInitialize's start task sets the app id: the event is then recorded
        AthenaConfig.INSTANCE.setAppId(8278);
        int before = a_2.recordedEvents().size();
        dart.invokeMethod("sendAthenaData", event, result);
        a_2.Event sent = a_2.recordedEvents().get(before);
        assertEquals("sleep_page_show", sent.name);
        assertEquals(8278, sent.appId);
        assertEquals("main", sent.params.getString("from"));
    }
}
