package com.transsion.palmsdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.transsion.palmsdk.VelbeLorParam;
import com.transsion.palmsdk.data.VelbeLorRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.palmid.VelbeLorManager;

/**
 * An authorisation request goes to the login screen while nobody is signed in, and
 * the web authorisation page opens the authorise URL and reports the redirect's code or error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VelbeLorWebActivityTest {
    private Application app;
    private VelbeLorRequest request;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        VelbeLorParam.a_2 builder = new VelbeLorParam.a_2();
        builder.a = "app-1";
        builder.b = new String[]{"id.info.profile"};
        builder.c = "palmid://auth";
        request = new VelbeLorRequest(new VelbeLorParam(builder, null), null);
    }

    @Test
    public void whileSignedOutAnAuthorisationOpensTheLoginScreen() {
        VelbeLorManager.getInstance(app).authorize(request);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.transsion.xuanniao.account.login.view.LoginActivity", started.getComponent().getClassName());
        assertEquals(request.getAuthRequestId(), started.getStringExtra("auth_request"));
        assertTrue(VelbeLorManager.getInstance(app).findRequest(request.getAuthRequestId()) == request);
    }

    private VelbeLorWebActivity open() {
        VelbeLorManager.getInstance(app).register(request);
        Intent intent = new Intent(app, VelbeLorWebActivity.class).putExtra("auth_request", request.getAuthRequestId());
        return Robolectric.buildActivity(VelbeLorWebActivity.class, intent).create().get();
    }

    @Test
    public void theRedirectWithTheRequestsStateHandsBackTheCode() throws Exception {
        VelbeLorWebActivity activity = open();
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("/oauth/authorize?"));
        assertTrue(url, url.contains("response_type=code"));
        assertTrue(url, url.contains("client_id=app-1"));

        WebView webView = activity.webView;
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "palmid://auth?code=c-42&state=" + request.getAuthParam().getState());
        assertTrue(handled);
        assertEquals("c-42", new JSONObject(request.result.getString("token_info")).getString("auth_code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongStateOrAnErrorFailsTheRequestAndRejectCancelsIt() {
        VelbeLorWebActivity activity = open();
        WebView webView = activity.webView;
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "palmid://auth?code=c-42&state=other");
        assertEquals(40104, request.errorCode);

        activity.handleAuthResult(-1, palm.PalmUtils.parseCallbackUrl("palmid://auth?error=denied&error_description=no"));
        assertEquals("denied:no", request.errorMessage);

        activity.handleAuthResult(-1, palm.PalmUtils.parseCallbackUrl("palmid://auth?error=reject"));
        assertTrue(request.cancelled);
    }

    @Test
    public void anErrorInTheRedirectsFragmentFailsTheRequest() {
        VelbeLorWebActivity activity = open();
        WebView webView = activity.webView;
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "palmid://auth#error=denied&error_description=no"));
        assertEquals("denied:no", request.errorMessage);
    }

    @Test
    public void anUnknownRequestClosesThePage() {
        Intent intent = new Intent(app, VelbeLorWebActivity.class).putExtra("auth_request", "missing");
        VelbeLorWebActivity activity = Robolectric.buildActivity(VelbeLorWebActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
