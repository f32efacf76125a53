package com.transsion.module.sport.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elvishew.xlog.XLog;
import com.transsion.common.flutter.MainEngineManager;
import et.AppContextHolder;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "sport" platform view: Dart's workout page creates the count-down mask on the engine App starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportViewPluginTest {

    @Test
    public void dartCreatesTheCountDownView() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setSApplication(app);
        // App.onCreate sets up the log before it starts the engine
        XLog.init();
        MainEngineManager.INSTANCE.initEngine(app);
        List<Object> replies = new ArrayList<>();
        new MethodChannel(FlutterEngineCache.getInstance().get("id_main").getDartExecutor().getDartMessenger(),
                "flutter/platform_views").invokeMethod("create", Map.of("id", 3, "viewType", "sport"),
                new MethodChannel.Result() {
                    @Override public void success(Object r) { replies.add(r); }
                    @Override public void error(String code, String message, Object details) { replies.add(message); }
                    @Override public void notImplemented() { replies.add("notImplemented"); }
                });

        assertEquals(List.of(3), replies);
    }
}
