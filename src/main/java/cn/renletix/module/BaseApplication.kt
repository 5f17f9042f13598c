/*
 * Keeps the application context and the saved access token in companion fields at startup, so
 * other code can reach both without holding an Application reference.
 */
package cn.renletix.module

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.utils.Preference

open class BaseApplication : Application() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        @JvmField
        var mAccessToken : String?=null
    }



    private var mUserInfo by Preference("UserInfo", WxLoginModel())


    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // The token is read from the persisted WxLoginModel stored under "UserInfo".
        mAccessToken = mUserInfo.access_token
    }
}
