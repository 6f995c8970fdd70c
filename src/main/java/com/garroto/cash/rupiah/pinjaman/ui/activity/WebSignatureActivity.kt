/*
 * Shows a web page whose address comes from the "url" intent extra, inside the WebView of an
 * ActivityWebviewBinding. Page progress drives the base activity's loading indicator, and the
 * screen closes when the page closes its window. Before loading, it logs a "signature_h5"
 * membership event through ApiClient with the "productId" extra, which is 0 when absent. Back
 * presses walk the WebView history before finishing, and onDestroy detaches and destroys the
 * WebView.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.permission.dialog.BaseActivity
import app.ui.binding.ActivityWebviewBinding

@SuppressLint("SetJavaScriptEnabled")
class WebSignatureActivity : BaseActivity<ViewBinding>() {

    /**
     * The binding is returned as a plain ViewBinding, so every later access casts it back to
     * ActivityWebviewBinding.
     */
    override fun createBinding(): ViewBinding {
        return ActivityWebviewBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {

    }

    override fun initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initListeners() {
        val url = intent.getStringExtra("url")
        (binding as ActivityWebviewBinding).webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress runs up to 100. Any lower value, such as 40, shows the loading
                // indicator again, and only 100 hides it.
                if (newProgress == 100) {
                    hideLoading()
                } else {
                    showLoading()
                }
            }

            override fun onCloseWindow(window: WebView) {
                super.onCloseWindow(window)
                finish()
            }
        }
        (binding as ActivityWebviewBinding).webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        (binding as ActivityWebviewBinding).webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        (binding as ActivityWebviewBinding).webView.settings.userAgentString =
            "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36"
        (binding as ActivityWebviewBinding).webView.requestFocusFromTouch()
        (binding as ActivityWebviewBinding).webView.settings.javaScriptEnabled = true
        (binding as ActivityWebviewBinding).webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // With no "url" extra, nothing is loaded and no membership event is sent, so the WebView
        // stays blank.
        if (null != url) {
            val productId = intent.getIntExtra("productId", 0)
            ApiClient.instance.logMembership(this, "signature_h5", productId, DefaultCallback())
            (binding as ActivityWebviewBinding).webView.loadUrl(url)
        }
    }


    override fun onBackPressed() {
        if ((binding as ActivityWebviewBinding).webView.canGoBack()) {
            (binding as ActivityWebviewBinding).webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The WebView is taken out of its parent before destroy() runs, so destroy() acts on a
        // detached view; the cast assumes the parent is a ViewGroup.
        val parent = (binding as ActivityWebviewBinding).webView.parent as ViewGroup
        parent.removeView((binding as ActivityWebviewBinding).webView)
        (binding as ActivityWebviewBinding).webView.destroy()
        super.onDestroy()
    }
}
