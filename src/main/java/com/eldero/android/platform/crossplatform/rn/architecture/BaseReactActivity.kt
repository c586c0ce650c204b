/*
 * Hosts a React Native screen in an AppCompat activity. onCreate builds a ReactInstanceManager
 * from the bundle path, packages, module name and error handlers that the subclass supplies, then
 * mounts the module in a ReactRootView. The pause, resume, destroy, back, menu-key and
 * activity-result callbacks all drive that manager, so each needs onCreate to have set it first.
 */
package com.eldero.android.platform.crossplatform.rn.architecture

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.JSExceptionHandler
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.interfaces.RedBoxHandler
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.shell.MainReactPackage

import java.io.File
import java.io.FileOutputStream

@Deprecated("Use DefaultReactActivity instead")
abstract class BaseReactActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {
    companion object {
        const val OVERLAY_PERMISSION_REQ_CODE = 1
    }

    /**
     * Assigned in onCreate; any callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reactInstanceManager: ReactInstanceManager
    private var reactRootView: ReactRootView? = null
    private var mReactContext: ReactContext? = null

    /**
     * 返回 JS Bundle 文件的绝对路径
     *
     * @return absolutePath
     */
    open val jSBundleFile: String
        get() {
            // 将asset中的js bundle拷贝到files目录下
            val assetsFile = File(filesDir, "assets")
            // The asset bundle is copied only when filesDir/assets is missing; an existing copy is
            // returned unchanged, so later reads skip the copy.
            if (!assetsFile.exists()) {
                assets.open("index.android.bundle").use { inputStream ->
                    FileOutputStream(assetsFile).use { out ->
                        inputStream.copyTo(out)
                    }
                }
            }
            return assetsFile.absolutePath
        }

    /**
     * 返回包含实现 {@link ReactPackage} 的类列表，该列表将用于实例化 {@link ReactInstanceManager}。
     *
     * @return reactPackages
     */
    open val reactPackages: List<ReactPackage>
        get() = ArrayList()

    /**
     * 返回应用程序的名称。
     *
     * @return String
     */
    abstract val moduleName: String

    /**
     * 返回此 activity 的 {@link RedBoxHandler}
     *
     * @return redBoxHandler
     */
    abstract val redBoxHandler: RedBoxHandler

    /**
     * 返回此 activity 的 {@link JSExceptionHandler}
     *
     * @return jsExceptionHandler
     */
    abstract val jSExceptionHandler: JSExceptionHandler

    /**
     * 返回 JS Bundle 文件的自定义路径
     *
     * @return String
     */
    open val jSMainModulePath: String
        get() = "index"

    /**
     * 是否开启开发者支持
     */
    open val useDeveloperSupport: Boolean
        get() = false

    /**
     * Runs at the end of onCreate, after the React app is mounted; when overlay drawing is not
     * allowed, it opens this package's system settings screen, whose result comes back to
     * onActivityResult under OVERLAY_PERMISSION_REQ_CODE.
     */
    @CallSuper
    open fun initView() {
        // 若没有开启悬浮窗权限，去开启悬浮窗权限
        if (!Settings.canDrawOverlays(this)) {
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                ), OVERLAY_PERMISSION_REQ_CODE
            )
        }
    }

    @Suppress("DEPRECATION")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (!Settings.canDrawOverlays(this)) {
                // SYSTEM_ALERT_WINDOW permission not granted
            }
        }
        // Every result, the overlay request included, is forwarded to the React instance manager.
        reactInstanceManager.onActivityResult(this, requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        // React calls invokeDefaultOnBackPressed when JavaScript does not handle back.
        reactInstanceManager.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reactRootView = ReactRootView(this)
        // Subclass packages come first and MainReactPackage is appended; the instance starts in
        // the RESUMED state and runs JavaScript with Hermes.
        val manager = ReactInstanceManager.builder()
            .setApplication(application)
            .setCurrentActivity(this)
            // index.android.bundle
            .setJSBundleFile(jSBundleFile)
            .setJSMainModulePath(jSMainModulePath)
            .addPackages(reactPackages + MainReactPackage())
            .setUseDeveloperSupport(useDeveloperSupport)
            .setInitialLifecycleState(LifecycleState.RESUMED)
            .setJavaScriptExecutorFactory(com.facebook.hermes.reactexecutor.HermesExecutorFactory())
            .setRedBoxHandler(redBoxHandler)
            .setJSExceptionHandler(jSExceptionHandler)
            .build()
        // Stores the ReactContext in mReactContext when the instance reports it initialized.
        manager.addReactInstanceEventListener(object : com.facebook.react.ReactInstanceEventListener {
            override fun onReactContextInitialized(context: ReactContext) { mReactContext = context }
        })
        reactInstanceManager = manager
        // Intent extras, possibly null, become the initial props of the root module.
        val bundle = intent?.extras
        reactRootView?.startReactApplication(reactInstanceManager, moduleName, bundle)
        setContentView(reactRootView)
        initView()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the manager is told the host is gone before the root
        // view unmounts the application.
        reactInstanceManager.onHostDestroy(this)
        reactRootView?.unmountReactApplication()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The menu key opens React's developer options dialog and consumes the event; other keys
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            reactInstanceManager.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    public override fun onPause() {
        super.onPause()
        reactInstanceManager.onHostPause(this)
    }

    public override fun onResume() {
        super.onResume()
        // Passes this activity as the back-button handler, so React can call
        // invokeDefaultOnBackPressed.
        reactInstanceManager.onHostResume(this, this)
    }

    override fun invokeDefaultOnBackPressed() {
        // Calls super rather than this.onBackPressed, which would hand the event back to React and
        // never reach the default activity behaviour.
        super.onBackPressed()
    }


}
