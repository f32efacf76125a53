/*
 * Page viewer that reads the url and title extras in onCreate and builds a WebView in code inside
 * the llWebview container. It shows a loading dialog and starts loading through
 * WebviewActivityClient. The back key walks the page history before leaving the activity.
 * onDestroy dismisses the dialog and tears the WebView down.
 */
package com.transsion.common.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import com.transsion.common.R
import com.transsion.common.utils.LogUtil
import com.transsion.widgetslib.dialog.LoadingDialog
import app.databinding.LayoutToolbarBinding
import app.valmebex.BaseFoldActivity

class WebviewActivity : BaseFoldActivity() {
    private val logTag = WebviewActivity::class.java.simpleName

    private lateinit var mBinding: LayoutToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = LayoutToolbarBinding.inflate(layoutInflater)
        // getBinding() returns the lateinit mBinding, so it must be called only after the
        // assignment above.
        setContentView(getBinding().root)

        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")

        getBinding().toolbar.title = title
        // callId 0 tells FinishHostClickListener to cast this host to WebviewActivity.
        getBinding().toolbar.setNavigationOnClickListener(FinishHostClickListener(this, 0))
        webView = WebView(this)
        webView?.let {
            getBinding().llWebview.addView(it)
            it.isVerticalScrollBarEnabled = false
            it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            val webSettings = it.settings
            webSettings.javaScriptEnabled = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.loadsImagesAutomatically = true
            webSettings.defaultTextEncodingName = "utf-8"
            webSettings.textZoom = 100
            val builder = LoadingDialog.Builder(this)
            builder.setMessage(R.string.common_loading)
            // Shown before loading starts and kept in loadingDialog, so it can be dismissed later,
            // at the latest in onDestroy.
            loadingDialog = builder.show()
            it.webViewClient = WebviewActivityClient(this)
            LogUtil.logInfo("$logTag url=$url")
            // A missing url extra loads an empty string instead of passing null.
            it.loadUrl(url ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed and set to null, so no dialog outlives the activity.
        loadingDialog?.dismiss()
        loadingDialog = null
        webView?.let {
            (it.parent as ViewGroup).removeView(it)
            it.stopLoading()
            it.settings.javaScriptEnabled = false
            it.clearHistory()
            it.removeAllViews()
            it.webChromeClient = null
            it.destroy()
        }
    }

    var webView: WebView? = null
    @JvmField
    var loadingDialog: LoadingDialog? = null

    fun getBinding(): LayoutToolbarBinding = mBinding

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        webView?.let {
            // Back steps through the page history first; only when there is none left does the key
            // go to super for normal back handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && it.canGoBack()) {
                it.goBack()
                return@onKeyDown true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
