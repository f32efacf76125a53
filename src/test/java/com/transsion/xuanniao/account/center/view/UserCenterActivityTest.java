package com.transsion.xuanniao.account.center.view;

import static org.junit.Assert.assertArrayEquals;
import static com.transsion.xuanniao.account.AccountTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AccountRes;

import account.AccountManager;
import cloud.account.AccountServer;
import com.transsion.xuanniao.account.AccountTests;

import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The user centre shows the signed-in account: the saved copy at once, then the account server's
 * (the stand-in), which it saves; a nickname sent through its presenter is kept by the server; a
 * picked avatar is uploaded to the address the server hands out and set on the profile; the option
 * menu's logout signs out on the server and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCenterActivityTest {
    private Application app;
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AccountTests.startServer(app);
        server.profile.addProperty("username", "ann01");
        server.profile.addProperty("nickname", "Ann");
        AccountTests.signIn(app, server);
        AccountRes saved = new AccountRes();
        saved.username = "ann01";
        saved.nickname = "Old";
        AccountManager.Holder.INSTANCE.saveAccount(app, saved);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String nickname(UserCenterActivity activity) {
        return ((TextView) activity.findViewById(R.id.nickName)).getText().toString();
    }

    @Test
    public void showsTheSignedInAccountFromTheServerAndSavesIt() throws Exception {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();

        await(() -> nickname(activity).equals("Ann"));

        assertEquals("Ann", nickname(activity));
        assertEquals("Ann", AccountManager.Holder.INSTANCE.getAccount(app).nickname);
    }

    @Test
    public void aCroppedAvatarIsUploadedAndSetOnTheProfile() throws Exception {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        await(() -> nickname(activity).equals("Ann"));
        byte[] picture = {1, 2, 3, 4, 5};
        Files.write(activity.photoHelper.photoFile.toPath(), picture);

        // the crop screen's result (request 6006) hands the picked photo to the upload
        activity.onActivityResult(6006, Activity.RESULT_OK, null);
        await(() -> server.profile.has("avatarUrl"));

        String avatarUrl = server.profile.get("avatarUrl").getAsString();
        String uploaded = avatarUrl.substring(server.url().length()).replace("/avatar-", "/upload/avatar-");
        assertArrayEquals(picture, server.avatars.get(uploaded));
        assertFalse(activity.photoHelper.photoFile.exists());
    }

    @Test
    public void theOptionMenusLogoutSignsOutOnTheServerAndCloses() throws Exception {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        await(() -> nickname(activity).equals("Ann"));

        activity.getActionBar().getCustomView().performClick();
        ListView options = activity.optionPopup.getContentView().findViewById(R.id.optionListView);
        assertTrue(activity.optionPopup.isShowing());
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("/sdk/login/logout", server.received.get(server.received.size() - 1).path);
    }

    @Test
    public void aNewNicknameIsSavedByTheServer() throws Exception {
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        await(() -> nickname(activity).equals("Ann"));
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", "Bo");

        activity.optionProvider.updateUserInfo(params, "nickname", true);
        await(() -> "Bo".equals(server.profile.get("nickname").getAsString()));

        assertEquals("Bo", server.profile.get("nickname").getAsString());
        AccountServer.Received sent = server.received.get(server.received.size() - 1);
        assertEquals("/sdk/account/update-profile-crypt", sent.path);
        assertEquals("Bo", JsonParser.parseString(sent.body).getAsJsonObject().get("nickname").getAsString());
    }

    @Test
    public void aNewNicknameKeepsTheSavedAvatar() throws Exception {
        server.profile.addProperty("avatarUrl", "https://img.example/ann.png");
        UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        await(() -> nickname(activity).equals("Ann"));
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", "Bo");

        activity.optionProvider.updateUserInfo(params, "nickname", true);
        // the loading shown for the update goes once the answer is handled
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals("https://img.example/ann.png", AccountManager.Holder.INSTANCE.getAccount(app).avatarUrl);
    }
}
