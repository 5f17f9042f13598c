package cn.renletix.wjhfzj

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cn.renletix.module.BaseApplication
import cn.renletix.wjhfzj.ui.MainActivity
import cn.renletix.wjhfzj.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: the app's screens as MainActivity hosts them, the stand-in's login, WeChat's part. */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background work (server calls on Dispatchers.IO) finish until [done]. */
    fun await(done: () -> Boolean) {
        // The deadline is ten seconds of wall-clock time; the assert fails once it has passed.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idle before each check, so results posted from IO threads are on the main thread
            // when checked.
            idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    fun nav(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> current(main: MainActivity): T =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as T

    fun click(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    fun openMine(main: MainActivity) = click(main, R.id.navigation_mine)

    /** The first view in the tree that matches (popups lie over the activity's content). */
    fun find(view: View, match: (View) -> Boolean): View? {
        // Depth-first and parent before children, so an earlier child wins over a later one,
        // including a popup added on top.
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    fun findText(view: View, text: String): View? = find(view) { it is TextView && it.text.toString() == text }

    fun clickText(main: MainActivity, text: String) {
        findText(main.window.decorView, text)!!.performClick()
        idle()
    }

    /** Signs in through the app's own login (WeChat code -> stand-in) and returns the stored token. */
    fun signIn(code: String): String {
        val vm = LoginViewModel(app)
        vm.doWxLogin(code)
        await { vm.loginResult.value == true }
        // Throws if the login reported success but stored no token.
        return BaseApplication.mAccessToken!!
    }

    /** WeChat on the device as the SDK checks it: package com.tencent.mm signed with WeChat's certificate. */
    fun installWeChat() {
        // Reads the SDK's own private signature constant, so the installed package matches
        // whatever the SDK compares.
        val field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(field.get(null) as String))
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        })
    }

    /** The next request the app sent to WeChat's app, if any. */
    fun sentToWeChat(): Intent? {
        while (true) {
            // Started activities bound elsewhere are consumed and dropped here.
            val intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.component?.packageName == "com.tencent.mm") return intent
        }
    }

    /** Plays WeChat answering the app: its message channel to <applicationId>.wxapi.WXEntryActivity. */
    fun answerFromWeChat(resp: BaseResp): Intent {
        // Only the package name is overridden, so the message appears to come from com.tencent.mm.
        val weChat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + MMessageActV2.DEFAULT_ENTRY_CLASS_NAME
            content = "weixin://sendresp"
            bundle = Bundle().also {
                resp.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        // The intent aimed at the app's entry activity, for the test to deliver.
        return shadowOf(app).nextStartedActivity
    }
}
