/*
 * Serves as the base for the app's view-binding screens. onCreate styles the status bar, creates
 * the binding, registers the activity in ActivityStack and AppGlobals, sets up the toolbar, and
 * then runs initViews, initData and initListeners in that order. Permission requests pass through
 * EasyPermissions, so both granted and denied results reach onPermissionGranted and
 * onPermissionDenied. A LoadingDialog created in onCreate backs showLoading and hideLoading, which
 * post to the UI thread and so can be called from network callbacks. onDestroy drops every stacked
 * instance of the same class.
 */
package app.permission.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.util.AppGlobals
import app.util2.ActivityStack
import app.util2.LoadingDialog
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.ui.activity.ApplyForActivity
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper
import java.util.Calendar

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Created in onCreate; while it is null, showLoading and hideLoading do nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Subclasses may override this. The default reads viewBinding, which is set only in onCreate,
     * so an earlier read throws UninitializedPropertyAccessException.
     */
    open val binding: VB get() = getBinding()
    private lateinit var viewBinding: VB

    /** The binding from createBinding; subclasses that override binding read it through this. */
    @JvmName("requireViewBinding")
    fun getBinding(): VB = viewBinding

    /**
     * Time in milliseconds of the last accepted click. It starts at 1000, so the first click is
     * always accepted.
     */
    private var lastClickTime = 1000
            .toLong()

    abstract fun initData()
    /**
     * By default these forward to initListener and initView, so a subclass can override either
     * name.
     */
    open fun initListeners() = initListener()
    open fun initViews() = initView()
    abstract fun createBinding(): ViewBinding
    open fun initView() {}
    open fun initListener() {}

    @SuppressLint("RestrictedApi")
    open fun requestAppPermissions(requestCode: Int, vararg strings: String) {
        var strings = strings
        strings = strings.clone()
        //6.0后需要检查运行时权限
        var permissionsToRequest: Array<String>? = null
        // Below API 23 nothing is checked, so permissionsToRequest stays null and the grant path
        // runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var permissionList: ArrayList<String>? = null
            for (permission in strings) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    if (permissionList == null) {
                        permissionList = ArrayList()
                    }
                    permissionList.add(permission)
                }
            }
            if (permissionList != null && !permissionList.isEmpty()) {
                permissionsToRequest = permissionList.toTypedArray()
            }
        }

        // With nothing missing, EasyPermissions gets a result built here in which the single name
        // "SUCCESS" is granted. The grant callback therefore receives that one-name list instead
        // of the requested names.
        if (permissionsToRequest == null) {
            //已有权限；无需请求
            EasyPermissions.onRequestPermissionsResult(
                requestCode,
                arrayOf("SUCCESS"),
                intArrayOf(PackageManager.PERMISSION_GRANTED),
                this
            )
        } else {
            // Only the missing permissions are requested; the system answer comes back through
            // onRequestPermissionsResult.
            val helper = PermissionHelper.newInstance(this)
            helper.directRequestPermissions(requestCode, *permissionsToRequest)
        }
    }

    /**
     * Only ApplyForActivity gets the transparent status bar, unless a subclass overrides this.
     */
    open fun isTransparentStatusBar(): Boolean {
        //是融合状态栏还是状态栏颜色;
        return this is ApplyForActivity// 透明状态栏
    }

    /** Screens drawn under the status bar, like the transparent ones. */
    open fun isFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout extend under the status bar and tints the bar with the given color.
        if (isTransparentStatusBar() || isFullScreen()) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.parseColor("#80000000")
        }

        // From API 26 the whole view tree is excluded from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        // The cast is unchecked, so createBinding must return the subclass's VB or a typed read of
        // binding fails.
        viewBinding = createBinding() as VB
        loadingDialog = LoadingDialog(this)
        // viewBinding must already be set here, because binding reads it.
        setContentView(binding.root)
        // Throws if ActivityStack.instance is null.
        ActivityStack.instance!!.activityStack.add(this)
        AppGlobals.currentActivity = this
        //初始化ActionBar
        try {
            setupToolbar()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
        }

        // Views come first, so initData and initListeners run against views that already exist.
        initViews()
        initData()
        initListeners()
    }


    open fun setupToolbar() {
        // A missing R.id.toolbar ends in the swallowed exception; the title is still pushed to
        // R.id.toolbar_title below.
        try {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            delegate.setSupportActionBar(toolbar)
            toolbar
                .setNavigationOnClickListener { v -> backOnClick(v) }
        } catch (e: Exception) {
        }

        setTitle(title.toString())
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    open fun backOnClick(view: View) {
        onBackPressed()
    }

    /**
     * Calls super too, so getTitle() returns it; the title shows in R.id.toolbar_title; a missing view is
     * ignored.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        try {
            val titleTextView = findViewById<TextView>(R.id.toolbar_title)
            titleTextView.text = title
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Throws if ActivityStack.instance is null.
        val stack = ActivityStack.instance!!
        // Finish and drop every stacked instance of this activity's class
        for (i in stack.activityStack.size - 1 downTo 0) {
            // The loop runs from the end, so removeAt(i) never shifts an index still to be
            // visited.
            val activity = stack.activityStack[i]
            if (activity.javaClass == javaClass) {
                activity.finish()
                stack.activityStack.removeAt(i)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity directly; the super call's result is returned either way.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back first closes a loading dialog that is showing; only the next press leaves the
        // screen.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            hideLoading()
        } else
            super.onBackPressed()
    }

    public override fun onClick(v: View) {
        // Debounce: with the last accepted click at 5000 ms, a click at 5600 returns early and one
        // at 6100 becomes the new lastClickTime. The base body does nothing else.
        val current = Calendar.getInstance()
        if (current.timeInMillis - lastClickTime > 1000) {
            lastClickTime = Calendar.getInstance().timeInMillis
        } else
            return
    }

    open fun showLoading() {
        // Posted to the UI thread. It does nothing if the dialog is already showing, starts
        // R.anim.anim_loading on loadingView when that view exists, and swallows any exception.
        runOnUiThread(
            Runnable {
                if (loadingDialog != null) {
                    try {
                        if (loadingDialog!!.context != null && !loadingDialog!!.isShowing) {
                            if (loadingDialog!!.loadingView != null) {
                                val animation = AnimationUtils.loadAnimation(
                                    loadingDialog!!.context,
                                    R.anim.anim_loading
                                )
                                if (animation != null) {
                                    loadingDialog!!.loadingView.startAnimation(animation)
                                } else {
                                    loadingDialog!!.loadingView.animation = animation
                                    loadingDialog!!.loadingView.startAnimation(animation)
                                }
                            }

                            loadingDialog!!.show()
                        }
                    } catch (ex: Exception) {
                    }

                }
            })

    }

    open fun hideLoading() {
        // Posted to the UI thread. It dismisses only a dialog that is showing and swallows any
        // exception, so repeated calls do nothing more.
        runOnUiThread(
            Runnable {
                if (loadingDialog != null) {
                    try {
                        if (loadingDialog!!.isShowing) {
                            loadingDialog!!.dismiss()
                        }
                    } catch (ex: Exception) {
                    }

                }
            })
    }

    /**
     * Returns true when content is null or empty, after queuing nullToast on the UI thread, so
     * true means the check failed. For example, ("", "msg") gives true and a toast, while ("a",
     * "msg") gives false.
     */
    fun validateNotEmpty(content: String, nullToast: String): Boolean {
        if (TextUtils.isEmpty(content)) {
            runOnUiThread(ToastStringRunnable(this, nullToast))
            return true
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions splits the result and calls onPermissionsGranted and/or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    /**
     * The plural EasyPermissions callbacks route to the singular open hooks that subclasses
     * override.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) = onPermissionGranted(requestCode, perms)

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) = onPermissionDenied(requestCode, perms)

    open fun onPermissionGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Empty perms return at once. The first perm for which shouldShowRequestPermissionRationale is
     * false opens the settings dialog and skips the per-permission notices.
     */
    open fun onPermissionDenied(requestCode: Int, perms: MutableList<String>) {
        if (perms.isEmpty()) {
            return
        }

        val helper = PermissionHelper.newInstance(this)

        var showed = false
        for (perm in perms) {
            // For perms [CAMERA, READ_CONTACTS], where only READ_CONTACTS has no rationale to
            // show, the loop stops on READ_CONTACTS with showed true.
            showed = showed || !helper.shouldShowRequestPermissionRationale(perm)
            if (showed) {
                break
            }
        }

        // A permission that may no longer be asked for sends the user to the settings dialog
        if (showed) {
            PermissionSettingsDialog(this).show()
            return
        }


        // Only these five permissions get a denial notice, each through its own
        // PermissionDeniedRunnable, so two denied ones open two dialogs.
        for (perm in perms) {
            if ((perm == Manifest.permission.CAMERA) || (perm == Manifest.permission.READ_PHONE_STATE) ||
                perm == Manifest.permission.READ_EXTERNAL_STORAGE || perm == Manifest.permission.READ_CONTACTS ||
                perm == Manifest.permission.ACCESS_FINE_LOCATION
            ) {
                runOnUiThread(PermissionDeniedRunnable(perm, this))
            }
        }
    }

}
