package com.transsion.xuanniao.account.help.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import base.BaseActivity;

/** The account web page: shows the page at the "url" extra under the "title" string resource. */
public class WebViewActivity extends BaseActivity {

    public WebView webView;

    public static void start(Context context, int titleRes, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", titleRes);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, int titleRes, String url) {
        start(context, titleRes, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        int title = getIntent().getIntExtra("title", 0);
        if (title != 0 && getActionBar() != null) {
            getActionBar().setTitle(title);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
