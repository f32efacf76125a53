/*
 * Runs an OAuth authorization-code sign-in in a WebView for a pending request held by
 * VelbeLorManager. onCreate finds that request from the intent extra, builds an /oauth/authorize
 * URL from its parameters, sets up the WebView with JavaScript and a JS bridge, and loads the
 * page. The inner WebViewClient shows the progress bar while pages load and watches for navigation
 * to the request's redirect URI. Once that URL parses into a bundle, handleAuthResult checks the
 * state and reports a code, an error or a cancel to the request. The back key, the close button
 * and the redirect all end in handleAuthResult, which finishes the activity.
 */
package com.transsion.palmsdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import account.palmid.VelbeLorManager;

import com.transsion.healthlife.R;
import com.transsion.palmsdk.data.VelbeLorRequest;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

import jsbridge.PalmJsBridge;

import org.json.JSONObject;

import logging.SdkLogger;

import palm.PalmUtils;

import serverconfig.ServerConfig;

import stringbuild.BuilderUtils;

import text.TextJoiner;

public class VelbeLorWebActivity extends Activity implements View.OnClickListener {
    /**
     * Matches the result code that onBackPressed and onClick pass to handleAuthResult for a
     * cancel.
     */
    public static final int RESULT_CANCEL = 0;
    public VelbeLorRequest authRequest;
    public String authUrl;
    /**
     * Compared case-insensitively as a prefix of each navigated URL to spot the authorization
     * callback.
     */
    public String redirectUri;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        String stringExtra = getIntent().getStringExtra("auth_request");
        this.authRequest = VelbeLorManager.getInstance(this).findRequest(stringExtra);
        // Without a matching pending request there is nothing to authorize or report to, so the
        // activity closes before inflating any view.
        if (this.authRequest == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_webview_palm);
        findViewById(R.id.ivClose).setOnClickListener(this);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.webView = (WebView) findViewById(R.id.webView);
        // The request's own parameters are extended with fixed OAuth fields; a key already present
        // is replaced by these puts.
        Map<String, Object> map = this.authRequest.getAuthParam().toMap();
        map.put("grant_type", "authorization_code");
        map.put("response_type", "code");
        map.put("view", "H5");
        SdkLogger logger = PalmUtils.logger;
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // The country part is added only when the locale has one, joined to the language with
        // "-r".
        if (!TextUtils.isEmpty(country)) {
            language = TextJoiner.join(language, "-r", country);
        }
        map.put("lang", language);
        map.put("AppSign", this.authRequest.getAuthParam().getAppSign());
        map.put("AppPackage", this.authRequest.getAuthParam().getPkgName());
        ServerConfig config = ServerConfig.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append(config.getBaseUrl());
        sb.append("/oauth/authorize");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("?");
        StringBuilder sb3 = new StringBuilder();
        try {
            // Each key and value is URL-encoded as UTF-8 and the pairs are joined with &, giving a
            // query such as ?grant_type=authorization_code&response_type=code&... in the map's
            // iteration order.
            for (Map.Entry entry : map.entrySet()) {
                if (sb3.length() > 0) {
                    sb3.append("&");
                }
                sb3.append(String.format("%s=%s", new Object[]{URLEncoder.encode((String) entry.getKey(), "UTF-8"), URLEncoder.encode(entry.getValue().toString(), "UTF-8")}));
            }
        } catch (Exception e) {
            PalmUtils.logger.error(Log.getStackTraceString(e));
        }
        sb2.append(sb3.toString());
        sb.append(sb2.toString());
        this.authUrl = sb.toString();
        ((TextView) findViewById(R.id.tvTitle)).setText("Palm ID");
        this.redirectUri = this.authRequest.getAuthParam().getRedirectUri();
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setMinimumFontSize(1);
        // This client toggles the progress bar and intercepts the redirect URI.
        this.webView.setWebViewClient(new VelbeLorWebViewClient());
        this.webView.setWebChromeClient(new WebChromeClient());
        // Pages loaded here can call PalmJsBridge through the global object PalmID_SDK.
        this.webView.addJavascriptInterface(new PalmJsBridge(getApplicationContext()), "PalmID_SDK");
        this.webView.loadUrl(this.authUrl);
        // Cookies, including third-party cookies for this WebView, are accepted, and flush writes
        // the cookie store to persistent storage.
        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(this.webView, true);
        instance.flush();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and only cancels the sign-in when there is no page
        // left to return to.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            handleAuthResult(0, null);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            handleAuthResult(0, null);
        }
    }

    public class VelbeLorWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            VelbeLorWebActivity.this.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            VelbeLorWebActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // When redirectUri is null, every URL is treated as a possible callback; otherwise
            // only URLs starting with it, ignoring case, are parsed, and the rest load normally.
            if (VelbeLorWebActivity.this.redirectUri != null && !url.toLowerCase().startsWith(VelbeLorWebActivity.this.redirectUri.toLowerCase())) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
            Bundle bundle = PalmUtils.parseCallbackUrl(url);
            // A redirect that does not parse into a bundle is left to the WebView to load.
            if (bundle == null) {
                return super.shouldOverrideUrlLoading(webView, url);
            }
            VelbeLorWebActivity.this.handleAuthResult(-1, bundle);
            // Returning true stops the WebView from loading the redirect URL itself.
            return true;
        }
    }

    /**
     * resultCode 0 means cancel; any other value needs a non-null bundle, which only the redirect
     * path supplies, with -1.
     */
    public final void handleAuthResult(int resultCode, Bundle bundle) {
        if (resultCode != 0) {
            String str = "error";
            if (bundle.containsKey("code")) {
                // A code counts only if the returned state equals the state sent with the request;
                // a different state is reported as error 40104.
                if (TextUtils.equals(bundle.getString("state"), this.authRequest.getAuthParam().getState())) {
                    String code = bundle.getString("code");
                    Bundle result = new Bundle();
                    try {
                        // The result carries the code as JSON under token_info, for example
                        // {"auth_code":"abc"}.
                        result.putString("token_info", new JSONObject().put("auth_code", code).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.authRequest.setResult(result);
                } else {
                    this.authRequest.setException(40104, "state data error");
                }
            } else if (bundle.containsKey(str)) {
                String string2 = bundle.getString(str);
                String description = bundle.getString("error_description");
                // The message is the error name, followed by the description joined with a colon
                // when one is present.
                String message = BuilderUtils.newBuilder(string2).append(description == null ? "" : TextJoiner.concat(":", description)).toString();
                // An error of reject is reported as a cancel, not an exception.
                if ("reject".equals(string2)) {
                    this.authRequest.onCancel();
                } else {
                    this.authRequest.setException(40104, message);
                }
            }
        } else {
            this.authRequest.onCancel();
        }
        // If the bundle holds neither code nor error, the request gets no outcome here, yet the
        // activity still closes.
        finish();
    }
}
