/*
 * Drives the loading and error states of a WebView screen. Every URL is loaded inside the WebView,
 * and the activity's loading dialog is dismissed when a page finishes. A main frame load failure
 * hides the content view and shows the error view. The client reads the activity's loadingDialog
 * and binding, so it must be built with the activity that owns them.
 */
package com.transsion.common.view.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import annotations.Nullable;

import com.transsion.common.utils.LogUtil;
import com.transsion.widgetslib.dialog.LoadingDialog;

public final class WebviewActivityClient extends WebViewClient {
    public final WebviewActivity activity;

    public WebviewActivityClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(@Nullable WebView view, @Nullable WebResourceRequest request) {
        // Returning false lets the WebView load every navigation itself instead of handing it to
        // another app.
        return false;
    }

    @Override
    public final void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(@Nullable WebView view, @Nullable String url) {
        super.onPageFinished(view, url);
        // Dismissing a dialog whose window is no longer attached throws IllegalArgumentException;
        // it is caught and logged so this callback does not crash the page.
        try {
            LoadingDialog loadingDialog = activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e){
            LogUtil.INSTANCE.logError("dismiss error:" + e.getMessage() + " ");
        }
    }

    @Override
    public final void onReceivedError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceError error) {
        // Runs for every failed request the WebView reports. Only a main frame failure switches
        // views.
        super.onReceivedError(view, request, error);
        LogUtil.INSTANCE.logError("onReceivedError");
        // A null request is treated like a main frame failure, so it still switches to the error
        // view.
        if (request != null && !request.isForMainFrame()) {
            return;
        }

        // Hide the page content and show the error view instead
        activity.getBinding().contentView.setVisibility(View.GONE);
        activity.getBinding().errorView.setVisibility(View.VISIBLE);
    }
}
