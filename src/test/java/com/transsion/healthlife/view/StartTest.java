package com.transsion.healthlife.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Parcel;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.questionnaire.sdk.QuestionnaireData;
import com.transsion.baselib.utils.DataStoreUtil;
import com.transsion.common.global.InitTaskManager;
import com.transsion.healthlife.application.App;
import com.transsion.module.device.view.fragment.DeviceFragment;
import com.transsion.module.health.view.fragment.HealthFragment;
import com.transsion.module.mine.view.activity.GuideActivity;
import com.transsion.module.mine.view.activity.GuideMesActivity;
import com.transsion.module.mine.view.fragment.MineFragment;
import com.transsion.module.sport.view.SportFragment;
import com.transsion.spi.common.FlutterToNativeActivitySpi;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The program starts from the manifest (App, then the launcher intent) and reaches
 * MainActivity with its tabs, for a returning user and through the first-use guide; a signed-out
 * user of a week is asked to sign in there, and a waiting survey shows its bubble; a changed privacy
 * policy is asked for again there. Each path prints where it landed and the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String[] TAB_KEYS = {"health", "sport", "device", "mine", "bottom_navigation_bar"};

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @org.junit.After
    public void closeAndStopKoin() throws InterruptedException {
        // DataStore runs a write's transform in its caller's context: a write of the screens' main
        // thread coroutines that is still queued when the test ends would hold the store's lock for
        // good (Robolectric drops the main looper's messages). Close the screens and let them end.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // each test starts App again in the same class loader; Koin is one per process
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @Test
    public void returningUserWaitsForTheStartAndLandsOnMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        store(app, "first_use", false);

        WelcomeActivity welcome = open(WelcomeActivity.class, launcherIntent(app));
        awaitReady();
        // the splash's 600 ms delay runs in real time (off the main looper)
        Intent next = awaitStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        MainActivity main = openMain(next);
        report("returning user", main);

        // the device pages' loading dialog: Dart's calls reach MainActivity's native view
        assertEquals(1, askDevice("show_os_loading"));
        assertEquals(true, askDevice("is_show_os_loading"));
        assertEquals(1, askDevice("dismiss_os_loading"));
        assertEquals(false, askDevice("is_show_os_loading"));
    }

    /**
     * On a phone of 360 by 740 dp a first user walks in from the launcher by touch: the
     * welcome's start button, the consent's agree button, the guide's start card (three touches),
     * the personal-data page's skip button; then the bottom bar shows each tab of MainActivity. Each
     * control touched must be more than 0 px, inside the window and reached by a touch at its centre;
     * the tabs' main controls must be more than 0 px and inside the window. Each screen's views are
     * printed and drawn to /tmp/walk-*.png.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
    @org.robolectric.annotation.GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFirstUserWalksInByTouchOnAPhoneOf360By740Dp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        store(app, "first_use", true);
        // the consent is kept in the process's DataStore: this walk asks for it and leaves none given
        store(app, "key_privacy_policy_click", false);
        store(app, "key_privacy_click_time", "0");
        try {
            WelcomeActivity welcome = open(WelcomeActivity.class, launcherIntent(app));
            shadowOf(Looper.getMainLooper()).idle();
            touch("1-welcome", welcome.getWindow(), welcome.findViewById(com.transsion.healthlife.appwidget.R.id.start_btn));
            Intent toGuide = shadowOf(welcome).getNextStartedActivity();
            assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

            GuideActivity guide = open(GuideActivity.class, toGuide);
            shadowOf(Looper.getMainLooper()).idle();
            check("2-guide", guide.getWindow().getDecorView(), guide.findViewById(com.transsion.module.mine.R.id.tv_skip));
            android.app.Dialog consent = ((androidx.fragment.app.DialogFragment) guide.getSupportFragmentManager().findFragmentByTag("gdpr")).getDialog();
            touch("2-consent", consent.getWindow(), consent.findViewById(com.transsion.module.mine.R.id.right_button));
            boolean agreed = false;
            for (int i = 0; i < 100 && (!agreed || consent.isShowing()); i++) {
                agreed = read(app, "key_privacy_policy_click", false);
                Thread.sleep(20);
            }
            assertTrue("agreeing stores the consent", agreed);
            assertFalse("the consent closes", consent.isShowing());
            touch("3-guide", guide.getWindow(), guide.findViewById(com.transsion.module.mine.R.id.btn_cardview));
            Intent toMes = shadowOf(guide).getNextStartedActivity();
            assertEquals(GuideMesActivity.class.getName(), toMes.getComponent().getClassName());

            GuideMesActivity mes = open(GuideMesActivity.class, toMes);
            shadowOf(Looper.getMainLooper()).idle();
            check("4-personal-data", mes.getWindow().getDecorView(), mes.findViewById(com.transsion.module.mine.R.id.btn_confirm));
            touch("4-personal-data", mes.getWindow(), mes.findViewById(com.transsion.module.mine.R.id.btn_skip));
            Intent toMain = awaitStarted(mes);
            assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
            assertFalse(read(app, "first_use", true));
            MainActivity main = openMain(toMain);
            shadowOf(Looper.getMainLooper()).idle();

            // Dart places the tabs' native views; the stand-in lays each over the whole page
            List<Class<? extends Fragment>> tabs = java.util.Arrays.asList(HealthFragment.class, SportFragment.class, DeviceFragment.class, MineFragment.class);
            int[][] controls = {
                {com.transsion.module.health.R.id.include_three_circle, com.transsion.module.health.R.id.dl_watch_data},
                {com.transsion.module.sport.R.id.sport_tabs, com.transsion.module.sport.R.id.sport_pager},
                {com.transsion.module.device.R.id.device_iv_scan_device, com.transsion.module.device.R.id.device_iv_scan_device_question,
                    com.transsion.module.device.R.id.device_btn_add_device},
                // ll_intro signs a signed-out user in: the sixth touch from the start, so only placed here
                {com.transsion.module.mine.R.id.ll_intro, com.transsion.module.mine.R.id.item_address, com.transsion.module.mine.R.id.item_qr_code,
                    com.transsion.module.mine.R.id.item_nickname, com.transsion.module.mine.R.id.item_avatar}};
            ViewGroup bar = ((com.transsion.widgetslib.widget.FootOperationBar) main.getSupportFragmentManager().getFragments().stream()
                    .filter(FootBarFragment.class::isInstance).findFirst().get().requireView()).getItemContainer();
            for (int t = 0; t < tabs.size(); t++) {
                touch("5-main", main.getWindow(), bar.getChildAt(t));
                assertEquals(t, main.getSelectedIndex());
                View page = main.getSupportFragmentManager().getFragments().stream().filter(tabs.get(t)::isInstance).findFirst().get().requireView();
                check("6-" + tabs.get(t).getSimpleName(), main.getWindow().getDecorView(),
                        java.util.Arrays.stream(controls[t]).mapToObj(page::findViewById).toArray(View[]::new));
            }
        } finally {
            store(app, "key_privacy_policy_click", false);
            store(app, "key_privacy_click_time", "0");
        }
    }

    /** Prints the views under root (class, id, place and size in dp), draws it to /tmp and checks each control. */
    private static void check(String screen, View root, View... controls) throws Exception {
        float dp = root.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        System.out.println(screen + ": " + root.getWidth() / dp + " x " + root.getHeight() / dp + " dp");
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>(java.util.Collections.singleton(root));
        while (!todo.isEmpty()) {
            View view = todo.pop();
            view.getLocationInWindow(at);
            String indent = "";
            for (android.view.ViewParent p = view.getParent(); p instanceof View && view != root; p = p.getParent()) {
                indent += "  ";
            }
            // ids that code gives (small numbers) have no name
            String id = view.getId() == View.NO_ID ? "" : " #" + ((view.getId() >>> 24) == 0x7f || (view.getId() >>> 24) == 1
                    ? view.getResources().getResourceEntryName(view.getId()) : String.valueOf(view.getId()));
            System.out.println(indent + view.getClass().getSimpleName() + id
                    + " [" + Math.round(at[0] / dp) + "," + Math.round(at[1] / dp) + " " + Math.round(view.getWidth() / dp)
                    + "x" + Math.round(view.getHeight() / dp) + "]"
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
            for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
                if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                    todo.push(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(picture));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/walk-" + screen + ".png")) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        for (View control : controls) {
            assertNotNull(screen + ": a control is missing", control);
            control.getLocationInWindow(at);
            android.graphics.Rect seen = new android.graphics.Rect();
            String name = screen + ": " + control;
            assertTrue(name + " is not shown", control.isShown());
            assertTrue(name + " is 0 px", control.getWidth() > 0 && control.getHeight() > 0);
            assertTrue(name + " lies off the window", at[0] >= 0 && at[1] >= 0
                    && at[0] + control.getWidth() <= root.getWidth() && at[1] + control.getHeight() <= root.getHeight());
            assertTrue(name + " is cut off", control.getGlobalVisibleRect(seen)
                    && seen.width() == control.getWidth() && seen.height() == control.getHeight());
        }
    }

    /** Checks the control, then touches its centre through the window's root as a finger does; the control must take the touch. */
    private static void touch(String screen, android.view.Window window, View control) throws Exception {
        check(screen, window.getDecorView(), control);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        window.getCallback().dispatchTouchEvent(down);
        // past the tap timeout the view that took the touch shows itself pressed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(screen + ": the touch at the centre reaches " + control, control.isPressed());
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0);
        window.getCallback().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object askDevice(String method) throws Exception {
        java.util.concurrent.CompletableFuture<Object> reply = new java.util.concurrent.CompletableFuture<>();
        new MethodChannel(FlutterEngineCache.getInstance().get("id_main").getDartExecutor().getDartMessenger(),
                "com.transsion.healthlife.platform_channel").invokeMethod(method, null, new MethodChannel.Result() {
            @Override public void success(Object result) { reply.complete(result); }
            @Override public void error(String code, String message, Object details) { reply.complete("error: " + code); }
            @Override public void notImplemented() { reply.complete("notImplemented"); }
        });
        for (int i = 0; i < 100 && !reply.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return reply.getNow("no answer");
    }

    @Test
    public void firstUserGoesThroughTheGuideToMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        store(app, "first_use", true);
        WelcomeActivity welcome = open(WelcomeActivity.class, launcherIntent(app));
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(com.transsion.healthlife.appwidget.R.id.start_btn).performClick();
        Intent toGuide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        assertNotNull("the manifest lists the guide", app.getPackageManager().resolveActivity(toGuide, 0));

        GuideActivity guide = open(GuideActivity.class, toGuide);
        shadowOf(Looper.getMainLooper()).idle();
        // the privacy consent comes first; agreeing stores it
        Fragment gdpr = guide.getSupportFragmentManager().findFragmentByTag("gdpr");
        assertNotNull(gdpr);
        ((androidx.fragment.app.DialogFragment) gdpr).getDialog().findViewById(com.transsion.module.mine.R.id.right_button).performClick();
        // the choice is stored in the background
        boolean agreed = false;
        for (int i = 0; i < 100 && !agreed; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            agreed = read(app, "key_privacy_policy_click", false);
        }
        assertTrue(agreed);

        guide.findViewById(com.transsion.module.mine.R.id.btn_cardview).performClick();
        Intent toMes = shadowOf(guide).getNextStartedActivity();
        assertEquals(GuideMesActivity.class.getName(), toMes.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        GuideMesActivity mes = open(GuideMesActivity.class, toMes);
        // skip, as the personal-data page reports it (CustomFlutterActivity.setPersonalInformationDoneStartActivity)
        ServiceLoader.load(FlutterToNativeActivitySpi.class).iterator().next().startToMainActivity(true, mes);
        Intent toMain = awaitStarted(mes);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(4000, toMain.getIntExtra("step_goal", 0));
        assertFalse(read(app, "first_use", true));
        MainActivity main = openMain(toMain);
        report("first user", main);
    }

    @Test
    public void aSignedOutUserOfAWeekIsAskedToSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        store(app, "first_use", false);
        // six days counted before, the last one long ago: today is the seventh
        store(app, "open_health_day_count", 6);
        store(app, "open_health_time", 1L);
        awaitReady();
        MainActivity main = openMain(new Intent(app, MainActivity.class));
        Fragment remind = null;
        for (int i = 0; i < 100 && remind == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            remind = main.getSupportFragmentManager().findFragmentByTag("login_remind");
            Thread.sleep(50);
        }
        assertNotNull("the sign-in reminder shows", remind);
        report("login reminder", main);
    }

    @Test
    public void aWaitingSurveyShowsItsBubbleAndClosingItCountsTheClose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        store(app, "first_use", false);
        // the survey was fetched before (its id is kept), so it may show now
        store(app, "QUESTION_ID", "q1");
        QuestionnaireData survey = new QuestionnaireData();
        survey.questionnaireId = "q1";
        // the questionnaire app's service, as its binder answers getQuestionnaires (code 1)
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                reply.writeTypedList(java.util.Collections.singletonList(survey));
                return true;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.questionnaire.sdk.IQuestionnaireService").setPackage("com.idea.questionnaire"),
                new ComponentName("com.idea.questionnaire", "QuestionnaireService"), service);
        awaitReady();
        MainActivity main = openMain(new Intent(app, MainActivity.class));
        for (int i = 0; i < 200 && (main.getOverlayView() == null || main.getOverlayView().getParent() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View bubble = main.getOverlayView();
        assertNotNull("the survey bubble shows", bubble);
        assertNotNull(bubble.getParent());
        report("survey bubble", main);

        bubble.findViewById(com.transsion.healthlife.R.id.iv_feedback_tips).performClick();
        assertEquals(View.GONE, bubble.getVisibility());
        int closes = 0;
        for (int i = 0; i < 100 && closes == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            closes = read(app, "QUESTION_COUNT", 0);
        }
        assertEquals(1, closes);
    }

    @Test
    public void aNewerVersionIsOfferedAndUpdatingOpensTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        store(app, "first_use", false);
        Map<String, Object> config = new HashMap<>();
        config.put("version_config", "{\"android\":{\"latest_version\":\"1.1.0\",\"require_version\":\"1.0.0\","
                + "\"file_size\":\"20M\",\"update_desc\":[]},\"ios\":{}}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        try {
            awaitReady();
            MainActivity main = openMain(new Intent(app, MainActivity.class));
            // App hands the prompt to its own handler: a CurrencyDialog added as "update_dialog"
            androidx.fragment.app.DialogFragment prompt = null;
            for (int i = 0; i < 100 && (prompt == null || prompt.getDialog() == null); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                prompt = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update_dialog");
                Thread.sleep(50);
            }
            assertNotNull("the update prompt shows", prompt);
            assertTrue(prompt.getDialog().isShowing());
            report("update prompt", main);
            prompt.getDialog().findViewById(com.transsion.common.R.id.tv_positive).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent toStore = shadowOf(main).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), toStore.getDataString());
        } finally {
            config.put("version_config", "");
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        }
    }

    @Test
    public void aChangedPrivacyPolicyAsksAgainAndAgreeingKeepsItsVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        store(app, "first_use", false);
        store(app, "key_privacy_click_version", "2.0");
        awaitReady();
        // the health cloud (this machine's stand-in) has published version 2.1
        cloud.health.HealthServer cloud = new cloud.health.HealthServer();
        try {
            cloud.publishPolicy("2.1", "1.0", java.util.Locale.getDefault().getLanguage(), "What changed in 2.1");
            store(app, "key_url", cloud.url());
            com.transsion.common.api.CloudClient.resetCloudClient();
            MainActivity main = openMain(new Intent(app, MainActivity.class));
            Fragment ask = null;
            for (int i = 0; i < 100 && ask == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                ask = main.getSupportFragmentManager().findFragmentByTag("privacy_new");
                Thread.sleep(50);
            }
            assertNotNull("the changed policy is asked for", ask);
            android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) ask).getDialog();
            assertEquals("What changed in 2.1",
                    ((TextView) dialog.findViewById(com.transsion.module.mine.R.id.content)).getText().toString());
            report("privacy policy changed", main);
            store(app, "key_privacy_agreement_upload", false);
            dialog.findViewById(com.transsion.module.mine.R.id.right_button).performClick();
            // the choice is stored in the background, the upload flag last
            boolean stored = false;
            for (int i = 0; i < 100 && !stored; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                stored = read(app, "key_privacy_agreement_upload", false);
            }
            assertEquals("2.1", read(app, "key_privacy_click_version", ""));
        } finally {
            cloud.stop();
            store(app, "key_url", "");
            // the consent is kept in the process's DataStore: the first user's case needs none given
            store(app, "key_privacy_policy_click", false);
            store(app, "key_privacy_click_time", "0");
        }
    }

    private static Intent launcherIntent(Application app) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        return launch;
    }

    /** Opens MainActivity and plays the Dart end of the main page: it asks for the native views. */
    private static MainActivity openMain(Intent intent) {
        MainActivity main = open(MainActivity.class, intent);
        MethodChannel dart = new MethodChannel(
                FlutterEngineCache.getInstance().get("id_main").getDartExecutor().getDartMessenger(),
                "flutter/platform_views");
        for (int i = 0; i < TAB_KEYS.length; i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", TAB_KEYS[i]);
            params.put("id", "0");
            ByteBuffer encoded = StandardMessageCodec.INSTANCE.encodeMessage(params);
            byte[] bytes = new byte[encoded.position()];
            encoded.rewind();
            encoded.get(bytes);
            Map<String, Object> create = new HashMap<>();
            create.put("id", i);
            create.put("viewType", "main_health");
            create.put("params", bytes);
            dart.invokeMethod("create", create);
        }
        // the views ask for their fragments one after another (each through the main looper)
        for (int i = 0; i < 100 && !hasTab(main, FootBarFragment.class); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTab(main, HealthFragment.class);
        assertTab(main, SportFragment.class);
        assertTab(main, DeviceFragment.class);
        assertTab(main, MineFragment.class);
        assertTab(main, FootBarFragment.class);
        return main;
    }

    private static boolean hasTab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    private static void assertTab(FragmentActivity activity, Class<? extends Fragment> type) {
        if (!hasTab(activity, type)) {
            throw new AssertionError(type.getSimpleName() + " is not shown" + activity.getSupportFragmentManager().getFragments());
        }
    }

    private static void report(String path, Activity landed) {
        List<String> texts = new ArrayList<>();
        collectTexts(landed.getWindow().getDecorView(), texts);
        System.out.println(path + ": " + landed.getClass().getSimpleName() + " resumed, texts " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void awaitReady() throws InterruptedException {
        for (int i = 0; i < 100 && !InitTaskManager.INSTANCE.getReadyState().getValue(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("the start tasks finish", InitTaskManager.INSTANCE.getReadyState().getValue());
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started from " + activity.getClass().getSimpleName());
    }

    // DataStore runs a write's transform in its caller's context: a write that App or a screen started
    // on the main thread needs the main looper, so the test's own calls run on another thread while
    // this one idles the main looper.
    private static void store(Application app, String key, Object value) throws Exception {
        offMain(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DataStoreUtil.INSTANCE.input(app, key, value, continuation)));
    }

    private static <T> T read(Application app, String key, T fallback) throws Exception {
        return offMain(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DataStoreUtil.INSTANCE.output(app, key, fallback, continuation)));
    }

    private static <T> T offMain(java.util.concurrent.Callable<T> call) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(call);
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return task.get();
    }
}
