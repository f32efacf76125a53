package com.transsion.common.flutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elvishew.xlog.XLog;
import com.transsion.module.sport.view.SportWatchDetailActivity;
import et.AppContextHolder;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A call that Dart makes on com.transsion.healthlife.platform_channel reaches the
 * FlutterHandlerSpi implementations, and the one that knows the method answers through the channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformChannelTest {

    private MethodChannel dart;

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setSApplication(app);
        // App.onCreate sets up the log before it starts the engine
        XLog.init();
        MainEngineManager.INSTANCE.initEngine(app);
        dart = new MethodChannel(FlutterEngineCache.getInstance().get("id_main").getDartExecutor().getDartMessenger(),
                "com.transsion.healthlife.platform_channel");
    }

    /** Dart's side of a call: the reply, or the error's code. */
    private Object ask(String method, Object arguments) throws Exception {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        dart.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { reply.complete(result); }
            @Override public void error(String code, String message, Object details) { reply.complete("error: " + code); }
            @Override public void notImplemented() { reply.complete("notImplemented"); }
        });
        return reply.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void aHeightSetFromDartIsTheHeightDartReadsBack() throws Exception {
        assertEquals(null, ask("set_height", Collections.singletonMap("height", 182)));
        assertEquals(182, ask("get_height", null));
    }

    @Test
    public void aWatchWorkoutTappedInDartOpensItsDetailScreen() throws Exception {
        assertEquals(true, ask("go_to_device_sport_detail", Map.of("type", 1, "startTime", 1700000000)));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SportWatchDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ring", detail.getStringExtra("KEY_FROM"));
    }

    @Test
    public void aCallMissingItsArgumentIsAnsweredWithAnError() throws Exception {
        assertEquals("error: set_height error", ask("set_height", Collections.emptyMap()));
        assertEquals("error: update_plan_reminder error", ask("update_plan_reminder", Collections.emptyMap()));
    }
}
