/*
 * Picks a reachable API host at launch and then sends the user onward. initData applies the app
 * locale and time zone, then pings a cached domain; when none is cached, candidate hosts come from
 * a comma-separated Firebase value, then from backup host files downloaded one after another, and
 * finally from a manual IP dialog raised through handler message 2. dealHost writes each
 * candidate's domain and IP into AppConfig before its ping, so requestPing always targets the
 * candidate set last. Handler message 1 runs startupFlow, which shows the permission dialog or
 * goes straight to openNextPage, and the permission callbacks then call openNextPage once.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.viewbinding.ViewBinding
import app.dialog.IpInputDialog
import app.flow.DealHostTask
import app.flow.IpDialogOwner
import app.flow.PermissionDialogCoroutine
import app.flow.InitFirebaseDomainFunction
import app.flow.SaveConfigNotifyFunction
import app.flow.SaveServerConfigFunction
import app.flow.IpFileDownloadCallback
import app.flow.SetIpCoroutine
import app.flow.OpenNextPageCoroutine
import app.flow.StartLaunchCoroutine
import app.network.ApiClient
import app.network.BackupHosts
import app.network.Node
import app.network.LinkedQueue
import app.network.api.AppConfig
import app.network.api.ResponseCallback
import app.network.api.RetrofitFactory
import app.permission.dialog.BaseActivity
import app.storage.CacheStore
import app.util.AppGlobals
import app.util.CoroutineUtils
import app.util2.StorageFactory
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.garroto.cash.rupiah.kilat.databinding.ActivityStartBinding
import com.garroto.cash.rupiah.pinjaman.entity.AppInfo
import com.garroto.cash.rupiah.pinjaman.entity.Constant
import java.io.BufferedReader
import java.io.FileReader
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class StartActivity : BaseActivity<ViewBinding>() {
    companion object {
        /**
         * host becomes the domain and secondHost's value the IP; without a second item the domain's
         * own name is resolved. type is "1" for the Firebase list
         * and "2" for a downloaded file. The ping runs DealHostTask on the first callback and
         * SaveServerConfigFunction on the second.
         */
        fun dealHost(instance: StartActivity, host: String, secondHost: Node<*>?, type: String) {
            // With no second node, everything before the first colon is kept: "h.example:8443"
            // gives the IP "h.example", and a host without a colon is used whole.
            val ip = (secondHost?.value ?: host.substringBefore(":")) as String
            AppConfig.domain  = host
            AppConfig.ip  =  ip
            // requestPing rebuilds url from the same domain, so both places agree.
            AppConfig.url = "https://" + AppConfig.domain
            instance.requestPing(DealHostTask(instance, secondHost, type, host), SaveServerConfigFunction(instance))
        }
    }

    override fun initData() {
        // Splitting "in" gives a single part, so the branch below builds a language-only locale.
        val localeParts = "in".split("_").toTypedArray()
        // A tag with an underscore gives a language-country locale, any other tag a language
        // locale.
        val myLocale = if (localeParts.size > 1) Locale(localeParts[0], localeParts[1]) else Locale(localeParts[0])
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration

        // From Nougat on, the locale list and the default locale list are set as well, so lookups
        // that read the list see the same language as the single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 / Nougat ke atas
            conf.setLocale(myLocale)
            val localeList = LocaleList(myLocale)
            LocaleList.setDefault(localeList)
            conf.setLocales(localeList)
        } else {
            // API 23 ke bawah
            @Suppress("DEPRECATION")
            conf.setLocale(myLocale)
        }

        // Terapkan perubahan konfigurasi dengan updateConfiguration
        @Suppress("DEPRECATION")
        res.updateConfiguration(conf, dm)

        // Each later date or calendar in the process that uses the default zone sees GMT+7.
        val gmtTimeZone = TimeZone.getTimeZone("GMT+7:00")
        TimeZone.setDefault(gmtTimeZone)
        // The lazy value is read at once, with StorageFactory as its initializer, and the
        // overdue-shown flag is reset on every call of initData.
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageFactory(AppGlobals.context)).value.setOverdueShown(false)

        showLoading()
        Log.i("TAG==>", "requestPing:cacheIP ")
        // The current AppConfig values serve as defaults when nothing is cached.
        val ip = CacheStore.get("Ip", AppConfig.ip)
        val domain = CacheStore.get("Domain", AppConfig.domain)

        // A missing or blank cached domain goes straight to the Firebase list. A cached domain is
        // pinged first, with InitFirebaseDomainFunction taking a failed ping and
        // SaveConfigNotifyFunction a successful one.
        if (domain.isNullOrBlank()) {
            initFirebaseDomain()
        } else {
            AppConfig.domain  = domain
            AppConfig.ip  =  ip!!
            AppConfig.url  = "https://" + AppConfig.domain
            requestPing(InitFirebaseDomainFunction(this), SaveConfigNotifyFunction(this))
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityStartBinding.inflate(layoutInflater)
    }

    fun initFirebaseDomain() {
        Log.i("TAG==>", "firebaseDatabase: ")
        val firebaseDatabase = FirebaseDatabase.getInstance("https://app-database.example/")
        // The root reference, so the snapshot holds every top-level key.
        val reference = firebaseDatabase.reference
        // The value is read once, so a later change at this reference does not run dealHost again.
        reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val value = snapshot.value
                Log.i("TAG==>", "firebaseDatabase onDataChange: isMap---")
                // A root that is not a map, such as an empty database that yields null, goes to
                // the backup host files.
                if (value is Map<*, *>) {
                    val config = value["pinjamankilat"] as String?
                    Log.i("TAG==>", "firebaseDatabase onDataChange: $config")

                    // The value "h1,h2" becomes the queue h1 then h2, and h1 is pinged as the
                    // domain with h2 as its IP. Items are not trimmed, so spaces around commas
                    // stay part of a host.
                    val split = config?.split(",")
                    if (split != null) {
                        val hosts = LinkedQueue<String>()
                        for (s in split) {
                            hosts.add(s)
                        }
                        firebaseSource = hosts
                    } else {
                        firebaseSource = null
                    }

                    val linkedQueue = firebaseSource
                    val firstHost = linkedQueue?.head
                    // A one-item list leaves secondHost null, so dealHost derives the IP from the
                    // domain itself.
                    secondHost = linkedQueue?.head?.next
                    dealHost(this@StartActivity, firstHost?.value.toString(), secondHost, "1")
                } else {
                    fileSource = BackupHosts.Holder.head
                    downFile()
                }
            }

            // A refused or failed read goes on as a list whose hosts all failed: to the backup host
            // files, or to the IP dialog when there are none.
            override fun onCancelled(error: DatabaseError) {
                DealHostTask(this@StartActivity, null, "1", "").invoke()
            }
        })
    }

    /**
     * Node of the backup host file being tried; downFile reads its value as the URL, and nextFile
     * moves it on to the following node.
     */
    var fileSource: Node<*>? = null
    private var secondHost: Node<*>? = null
    /**
     * Hosts read from the most recently downloaded backup file.
     */
    private var fileHosts: LinkedQueue<String>? = null
    /**
     * Hosts parsed from the Firebase value; null when the key holds no string.
     */
    private var firebaseSource: LinkedQueue<String>? = null

    /**
     * Runs on the main looper. What 1 continues to startupFlow; what 2, which nextFile sends once
     * the backup files run out, asks the user for an IP. Returning false lets Handler's own
     * handleMessage run as well.
     */
    val handler = Handler(Looper.getMainLooper(),
        object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what == 1) {
                    startupFlow()

                } else if (msg.what == 2) {

                    val type = "ymsbe9"
                    Log.i("TAG==>", "dealHost--- type: $type ")
                    // The Adjust event is tracked before the IP dialog opens.
                    val adjustEvent = AdjustEvent(type)
                    Adjust.trackEvent(adjustEvent)
                    // The dialog is built on the main dispatcher, while each entered IP goes to
                    // SetIpCoroutine on a background coroutine.
                    CoroutineScope(Dispatchers.Main).launch {
                        val dialog = IpInputDialog(this@StartActivity)
                        dialog.show()
                        dialog.ipCallback = {
                            GlobalScope.launch { SetIpCoroutine(IpDialogOwner(this@StartActivity, dialog), it).run() }
                        }
                    }
                }
                return false
            }
        })

    /**
     * Counts only Wi-Fi, cellular and Ethernet as connected; a network with any other transport
     * alone reports false.
     */
    fun isNetworkAvailable(): Boolean {

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (connectivityManager != null) {
                // With no active network the capabilities are null, which the elvis operator turns
                // into false.
                val netWorkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                val isConnected = netWorkCapabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }?:false

                return isConnected
            }
        }else{
            if (connectivityManager == null) {
                return false
            }
            val netWorkInfo = connectivityManager.activeNetworkInfo
            return netWorkInfo != null && netWorkInfo.type == ConnectivityManager.TYPE_WIFI ||
                    netWorkInfo != null && netWorkInfo.type == ConnectivityManager.TYPE_MOBILE
        }

        // Reached only on Marshmallow and above when the connectivity service is null.
        return false
    }
    fun openNextPage() {
        println("isInternetAvailable------>" + this.isNetworkAvailable())
        // Without a connection the status request is skipped, MainActivity opens and this screen
        // finishes.
        if(!this.isNetworkAvailable()) {

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {

            // The access and secret keys from the status response are stored in Constant before
            // OpenNextPageCoroutine runs on the main dispatcher with the logged flag.
            ApiClient.fetchStatus(object : ResponseCallback<AppInfo>() {
                override fun onData(appInfo: AppInfo?, msg: String) {
                    if (appInfo != null) {
                        Constant.ACCESS_KEY = appInfo.accessKey
                        Constant.SECRET_KEY = appInfo.secretKey
                        println("logged------>" + appInfo.logged)

                        val logged = appInfo.isLogged
                        GlobalScope.launch(Dispatchers.Main) { OpenNextPageCoroutine(this@StartActivity, logged).run() }
                    }
                }

                override fun onApiError(errorCode: Int, msg: String) {
                }
            })
        }
    }

    /**
     * Downloads the backup host file at fileSource. IpFileDownloadCallback receives both
     * continuations, readHosts for a downloaded file path and nextFile for moving on, and the
     * choice between them is left to it.
     */
    fun downFile() {
        val url = fileSource?.value.toString()
        // Each line of the downloaded file becomes a host candidate
        val readHosts: (String) -> Unit = { path ->
            val reader = BufferedReader(FileReader(path))
            var line = reader.readLine()
            val hosts = LinkedQueue<String>()
            while (line != null) {
                Log.i("TAG==>", "readFile: $line")
                // Lines are kept as read, blank ones included, so their order in the file sets the
                // order of pings.
                hosts.add(line)
                line = reader.readLine()
            }
            reader.close()
            fileHosts = hosts

            val linkedQueue = fileHosts
            val firstHost = linkedQueue?.head
            val nextHost = linkedQueue?.head?.next
            dealHost(this@StartActivity, firstHost?.value.toString(), nextHost, "2")
        }
        // With files A then B, running this after A moves fileSource to B and downloads it; after
        // B there is no next node, so message 2 opens the IP dialog.
        val nextFile: () -> Unit = {
            val next = fileSource?.next
            fileSource = next
            if (next == null) {
                handler.sendEmptyMessage(2)
            } else {
                downFile()
            }
        }
        Log.i("TAG==>", "downFile: $url")
        // A fresh OkHttpClient is built for each file, and enqueue keeps the download off the
        // calling thread.
        val call = OkHttpClient().newCall(
            Request.Builder().url(url).build()
        )
        call.enqueue(IpFileDownloadCallback(this@StartActivity, url, nextFile, readHosts))
    }

    /**
     * Posts the ping to /portka/pus on the current domain; PingCallback passes success to onHostOk
     * and every other outcome to onHostFailed.
     */
    fun requestPing(onHostFailed: () -> Unit, onHostOk: (String) -> Unit) {
        AppConfig.url = "https://" + AppConfig.domain
        val apiClient = ApiClient
        val callback = PingCallback(onHostFailed, onHostOk)
        // buildParams("1") supplies the ping parameters, which are serialized to JSON and then
        // turned into the request map.
        val json = CoroutineUtils.paramsToJson(CoroutineUtils.buildParams("1"))
        Log.i("TAGping", "ping: $json")
        val executor = apiClient.executor
        // Without an executor nothing is posted, and neither callback runs.
        if (executor != null) {
            val params = apiClient.toRequestMap(json)
            (executor as RetrofitFactory).postWithCallback("/portka/pus", params, callback)
        }
    }

    /**
     * Hides the loading view that initData showed, starts StartLaunchCoroutine in the background,
     * then branches on the stored user-disclosure flag.
     */
    fun startupFlow() {
        hideLoading()
        GlobalScope.launch { StartLaunchCoroutine(this@StartActivity).run() }
        val isUserDisclosure = lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageFactory(this@StartActivity)).value.getUserDisclosure()
        // The permission dialog appears until the user disclosure is accepted. Granting, denying or
        // a partial grant continues to openNextPage once.
        if (!isUserDisclosure) {
            GlobalScope.launch { PermissionDialogCoroutine(this@StartActivity).run() }
        }else{
            openNextPage()
        }
    }


    // A partial grant calls both callbacks below; the next page opens on the first of them only.
    private var permissionsAnswered = false

    override fun onPermissionGranted(requestCode: Int, perms: MutableList<String>) {
        if (!permissionsAnswered) openNextPage()
        permissionsAnswered = true
    }

    override fun onPermissionDenied(requestCode: Int, perms: MutableList<String>) {
        if (!permissionsAnswered) openNextPage()
        permissionsAnswered = true
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    /**
     * Returning true asks BaseActivity for a transparent status bar.
     */
    override fun isTransparentStatusBar(): Boolean {
        return true
    }
}
