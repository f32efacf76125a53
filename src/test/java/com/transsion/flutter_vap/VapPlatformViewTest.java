package com.transsion.flutter_vap;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.transsion.common.flutter.MainEngineManager;

import com.elvishew.xlog.XLog;
import et.AppContextHolder;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.embedding.engine.FlutterEngineCache;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The VAP view: Dart creates the platform view and drives it over its own channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VapPlatformViewTest {

    @Test
    public void aMissingFileIsAnErrorAndAPresentOneCompletes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setSApplication(app);
        // App.onCreate sets up the log before it starts the engine
        XLog.init();
        MainEngineManager.INSTANCE.initEngine(app);
        BinaryMessenger dartEnd = FlutterEngineCache.getInstance().get("id_main").getDartExecutor().getDartMessenger();
        List<Object> replies = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override public void success(Object r) { replies.add(r); }
            @Override public void error(String code, String message, Object details) { replies.add(message); }
            @Override public void notImplemented() { replies.add("notImplemented"); }
        };

        Map<String, Object> params = new HashMap<>();
        params.put("contentMode", "aspectFit");
        ByteBuffer encoded = StandardMessageCodec.INSTANCE.encodeMessage(params);
        byte[] bytes = new byte[encoded.position()];
        encoded.rewind();
        encoded.get(bytes);
        Map<String, Object> create = new HashMap<>();
        create.put("id", 7);
        create.put("viewType", "trans_flutter_vap_view");
        create.put("params", bytes);
        new MethodChannel(dartEnd, "flutter/platform_views").invokeMethod("create", create, null);

        MethodChannel view = new MethodChannel(dartEnd, "trans_flutter_vap_view_channel7");
        File video = File.createTempFile("gift", ".mp4");
        view.invokeMethod("playWithPath", Map.of("path", video.getPath() + ".gone"), result);
        view.invokeMethod("playWithPath", Map.of("path", video.getPath()), result);

        assertEquals(List.of("file not found", Map.of("status", "complete")), replies);
    }
}
