/*
 * Provides a general in-app browser. It takes its title from the "title" extra or the app name,
 * loads the "url" extra, and answers the page's JavaScript alerts, confirms, geolocation prompts,
 * storage-quota requests and image picks with native dialogs or activities.
 * shouldOverrideUrlLoading keeps ordinary links in the same WebView and passes "whatsapp:" links
 * to whatsappHandler, which opens a WhatsApp chat or shows a toast. A file pick takes two steps:
 * onShowFileChooser stores the page's ValueCallback in filePathCallback, and onActivityResult
 * delivers the chosen result to it. The callback field receives progress and title events.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.permission.dialog.BaseActivity
import app.ui.binding.ActivityWebviewBinding
import com.garroto.cash.rupiah.kilat.R

@SuppressLint("SetJavaScriptEnabled")
class WebViewActivity : BaseActivity<ViewBinding>() {
    /**
     * Set by onShowFileChooser and consumed in onActivityResult, where it is cleared after a
     * result that carries an intent.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned in initListeners to an object whose two methods have empty bodies, so progress and
     * page-info events reach it without further effect.
     */
    var callback: WebViewCallback? = null
    /**
     * Request codes checked in onActivityResult: 12 belongs to the image chooser, and results for
     * 13 are dropped.
     */
    val fileChooserRequestCode = 12
    val otherRequestCode = 13
    override fun createBinding(): ViewBinding {
        return ActivityWebviewBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {

    }

    override fun initData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initListeners() {
        // The "title" extra is used whenever it is present; otherwise the app_name string becomes
        // the title.
        if (intent.hasExtra("title")) {
            setTitle(intent.getStringExtra("title"))
            setTitle(getTitle())
        } else {
            val title = resources.getString(
                R.string.app_name
            )
            setTitle(title)
        }
        val url = intent.getStringExtra("url")
        callback = object : WebViewCallback {
            override fun onProgress(view: WebView, progress: Int) {
            }

            override fun onPageInfo(view: WebView, info: String) {
            }
        }
        (binding as ActivityWebviewBinding).webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (null != callback) callback!!.onProgress(view, newProgress)
                // Only a progress of 100 hides the loading indicator; any lower value shows it.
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


            //设置响应js 的Alert()函数
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Returning true tells the WebView that the app handles the alert. The dialog
                // cannot be cancelled, so OK is the only way to reach result.confirm(), which the
                // page's script waits on.
                val b = AlertDialog.Builder(this@WebViewActivity)
                b.setTitle("Alert")
                b.setMessage(message)
                b.setPositiveButton(R.string.ok
                ) { dialog, which -> result.confirm() }
                b.setCancelable(false)
                b.create()
                b.show()
                return true
            }

            //设置响应js 的Confirm()函数
            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Uses the same pattern for confirm(): OK maps to result.confirm(), which is true
                // in JavaScript, and Cancel maps to result.cancel(), which is false. Cancelling is
                // off, so one of the two buttons settles the result.
                val b = AlertDialog.Builder(this@WebViewActivity)
                b.setTitle("confirm")
                b.setMessage(message)
                b.setPositiveButton(R.string.ok
                ) { i, j -> result.confirm() }
                b.setNegativeButton(R.string.cancel
                ) { i, j -> result.cancel() }
                b.setCancelable(false)
                b.create()
                b.show()
                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // 询问用户后才授予定位权限
                val b = AlertDialog.Builder(this@WebViewActivity)
                // The origin is formatted into location_prompt. The third invoke argument, false,
                // means the answer is not kept as a lasting grant.
                b.setMessage(getString(R.string.location_prompt, origin))
                b.setPositiveButton(R.string.ok) { i, j -> callback.invoke(origin, true, false) }
                b.setNegativeButton(R.string.cancel) { i, j -> callback.invoke(origin, false, false) }
                b.setCancelable(false)
                b.show()
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onExceededDatabaseQuota(
                url: String,
                databaseIdentifier: String,
                currentQuota: Long,
                estimatedSize: Long,
                totalUsedQuota: Long,
                quotaUpdater: WebStorage.QuotaUpdater
            ) {
                // Grants twice the page's estimate. For example, an estimatedSize of 5,000,000
                // bytes becomes a quota of 10,000,000.
                quotaUpdater.updateQuota(estimatedSize * 2)
            }

            override fun onReachedMaxAppCacheSize(
                requiredStorage: Long,
                quota: Long,
                quotaUpdater: WebStorage.QuotaUpdater
            ) {
                // Grants twice the required size. For example, a requiredStorage of 2,000,000
                // bytes yields a quota of 4,000,000.
                quotaUpdater.updateQuota(requiredStorage * 2)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The callback is stored so onActivityResult can hand the picked image back.
                // Returning true signals that the app now owns the callback.
                this@WebViewActivity.filePathCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra("return-data", true)
                intent.type = "image/*"
                intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*")
                // The result comes back in onActivityResult under fileChooserRequestCode (12).
                startActivityForResult(Intent.createChooser(intent, "Select album"), fileChooserRequestCode)
                return true
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (null != callback) callback!!.onPageInfo(view, title)
            }
        }
        (binding as ActivityWebviewBinding).webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                println("url------->$url")
                return if (url.startsWith("whatsapp:")) {
                    val phone = if (url.contains("://")) Uri.encode(
                        url.substring(
                            url.lastIndexOf("/") + 1
                        )
                    ) else Uri.encode(url.substring(url.indexOf(":") + 1))
                    // The number is posted to whatsappHandler with what = 1, so the install check
                    // and the chat launch run from the handler's message loop instead of inside
                    // the WebView callback.
                    val msg = Message()
                    msg.what = 1
                    msg.obj = phone
                    whatsappHandler.sendMessage(msg)
                    true
                } else {
                    // Other URLs, whatever their scheme, are loaded into this same WebView. The
                    // method returns true, so the WebView does not handle them itself.
                    if (null != callback) callback!!.onPageInfo(view, url)
                    view.loadUrl(url)
                    true
                }
            }
        }
        (binding as ActivityWebviewBinding).webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        (binding as ActivityWebviewBinding).webView.settings.javaScriptEnabled = true
        (binding as ActivityWebviewBinding).webView.settings.useWideViewPort = true //关键点
        (binding as ActivityWebviewBinding).webView.settings.loadWithOverviewMode = true
        (binding as ActivityWebviewBinding).webView.settings.setSupportZoom(true)
        (binding as ActivityWebviewBinding).webView.settings.builtInZoomControls = true
        (binding as ActivityWebviewBinding).webView.settings.displayZoomControls = false
        (binding as ActivityWebviewBinding).webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE // 关闭webview中缓存
        (binding as ActivityWebviewBinding).webView.settings.allowFileAccess = true // 设置可以访问文件
        (binding as ActivityWebviewBinding).webView.settings.allowContentAccess = true
        (binding as ActivityWebviewBinding).webView.settings.loadsImagesAutomatically = true // 支持自动加载图片
        (binding as ActivityWebviewBinding).webView.settings.javaScriptCanOpenWindowsAutomatically = true
        (binding as ActivityWebviewBinding).webView.settings.loadsImagesAutomatically = true //支持自动加载图片
        (binding as ActivityWebviewBinding).webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        (binding as ActivityWebviewBinding).webView.settings.defaultTextEncodingName = "utf-8"
        (binding as ActivityWebviewBinding).webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Without a "url" extra the WebView stays blank, though the title and both clients are
        // still set up.
        if (null != url) (binding as ActivityWebviewBinding).webView.loadUrl(url)
    }

    // Opens a WhatsApp chat with the phone number carried in the message, if WhatsApp is installed
    var whatsappHandler = Handler { msg ->
        when (msg.what) {
            // Only what == 1 is handled; any other message goes straight to the false return.
            1 -> {
                val phone = msg.obj.toString()
                val packageName = "com.whatsapp"
                var isWhatappInstalled: Boolean
                if (!TextUtils.isEmpty(packageName)) {
                    try {
                        // getApplicationInfo throws NameNotFoundException when the package is
                        // absent, which sets the flag to false.
                        this@WebViewActivity.packageManager.getApplicationInfo(
                            packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES
                        )
                        isWhatappInstalled = true
                    } catch (e: PackageManager.NameNotFoundException) {
                        isWhatappInstalled = false
                    }
                } else {
                    isWhatappInstalled = false
                }
                if (isWhatappInstalled) {
                    // setPackage pins the VIEW intent to the WhatsApp package, so the
                    // api.whatsapp.com link opens in that app; the phone number is already
                    // URI-encoded.
                    val sendIntent = Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://api.whatsapp.com/send?phone=$phone")
                    )
                    sendIntent.setPackage(packageName)
                    this@WebViewActivity.startActivity(sendIntent)
                } else {
                    Toast.makeText(
                        this@WebViewActivity,
                        "WhatsApp is not installed",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run afterwards. The default
        // handleMessage does nothing.
        false
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for otherRequestCode (13) are dropped without touching filePathCallback.
        if (requestCode == otherRequestCode) {
            return
        }
        // A result for any other code, or one that arrives with no pending callback, is ignored.
        if (requestCode != fileChooserRequestCode || filePathCallback == null) {
            return
        }
        if (intent != null) {
            intent.getStringArrayListExtra("data")
            // parseResult turns the result code and intent into an array of URIs, or null when the
            // result is not RESULT_OK or carries no data. The field is then cleared so a later
            // result cannot reuse the callback.
            filePathCallback!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
            )
            filePathCallback = null
        } else {
            // With no returned intent, null tells the page that nothing was picked.
            filePathCallback!!.onReceiveValue(null)
        }
    }

    /**
     * Back steps through the WebView history first and finishes the activity only when no history
     * is left.
     */
    override fun onBackPressed() {
        if ((binding as ActivityWebviewBinding).webView.canGoBack()) {
            (binding as ActivityWebviewBinding).webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * The WebView is detached from its parent before destroy(), then the base activity's teardown
     * runs.
     */
    override fun onDestroy() {
        val parent = (binding as ActivityWebviewBinding).webView.parent as ViewGroup
        parent.removeView((binding as ActivityWebviewBinding).webView)
        (binding as ActivityWebviewBinding).webView.destroy()
        super.onDestroy()
    }

    /**
     * Hooks for page progress and page information. onPageInfo receives both the title from
     * onReceivedTitle and each URL passed through shouldOverrideUrlLoading that is not a WhatsApp
     * link.
     */
    interface WebViewCallback {
        fun onProgress(view: WebView, progress: Int)
        fun onPageInfo(view: WebView, info: String)
    }
}
