/*
 * Drives a sign-in flow that turns an authorization code into a logged-in session by chaining
 * three network calls inside one coroutine. It exchanges the code for a token and openid, then
 * fetches the user profile from a third-party endpoint. Next it posts that profile, plus package
 * and device details, to the backend login API. Only when the backend accepts does it store the
 * returned model and flag through the Preference delegates, set the global access token and emit
 * true. Every failure becomes a toastMessage emission instead.
 */
package cn.renletix.wjhfzj.viewmodel

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.ApiResponse
import cn.renletix.module.model.WxLoginEntity
import cn.renletix.module.model.WxLoginModel
import cn.renletix.module.model.WxUserInfo
import cn.renletix.module.utils.Preference
import com.google.gson.Gson
import api.ApiService
import device.DeviceUtils
import logging.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.TreeMap

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Both delegated properties are written only after a successful backend login.
     */
    private var mUserInfo: WxLoginModel by Preference("UserInfo", WxLoginModel())
    private var isLogin by Preference("isLogin", false)

    /**
     * Only true is ever posted here; failed attempts surface through toastMessage, so observers
     * see nothing change on failure.
     */
    val loginResult: LiveData<Boolean> get() = _loginResult
    private val _loginResult = MutableLiveData<Boolean>()

    private val mApiService: ApiService by lazy {
        RetrofitManager.getInstance().apiService
    }
    private val mGson: Gson by lazy {
        Gson()
    }

    /**
     * Each network call runs on Dispatchers.IO and the coroutine resumes between them, so the
     * steps are strictly sequential and each needs the previous result.
     */
    fun doWxLogin(code: String) {
        viewModelScope.launch {
            loading.emit(true)
            try {
                // result.data supplies the access token and openid for both later calls, so
                // nothing else runs unless this succeeds.
                val result = withContext(Dispatchers.IO) {
                    mApiService.wxAccessToken(code)
                }
                if (result.isSuccess()) {
                    val userInfo = withContext(Dispatchers.IO) {
                        val accessToken = result.data.accessToken
                        val openid = result.data.openid
                        val url = "https://api.weixin.qq.com/sns/userinfo"
                        val params = mapOf(
                            "access_token" to accessToken,
                            "openid" to openid,
                            "lang" to "zh_CN"
                        )
                        // The response is parsed by Gson into WxUserInfo, whose text fields may be
                        // null; that is why they are defaulted with ?: "" below.
                        val response = mApiService.getUserInfo(url, params)
                        mGson.fromJson(response, WxUserInfo::class.java)
                    }
                    // 调用业务后台接口登录
                    val entityBaseResponse = withContext(Dispatchers.IO) {
                        val context = getApplication<Application>().applicationContext
                        val headimgurl = userInfo.headimgurl ?: ""
                        val nickname = userInfo.nickname ?: ""
                        // TreeMap sorts keys, so device_info serializes as packageName,
                        // versionCode, versionName regardless of insertion order.
                        val map = TreeMap<String, String>()
                        // A failure here is only printed and login still proceeds, with
                        // device_info possibly serialized as "{}".
                        try {
                            val packageInfo = context.packageManager.getPackageInfo(
                                context.packageName,
                                PackageManager.GET_ACTIVITIES
                            )
                            packageInfo?.let {
                                map["packageName"] = it.packageName
                                map["versionName"] = it.versionName
                                map["versionCode"] = it.versionCode.toString()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val dev = mGson.toJson(map)
                        val deviceID = DeviceUtils.getAndroidID(context)
                        val open_id = userInfo.openid ?: ""
                        // This token comes from the first exchange, not from the profile response.
                        val access_token = result.data.accessToken
                        val unionid = userInfo.unionid ?: ""
                        val sex = userInfo.sex.toString()
                        val city = userInfo.city ?: ""
                        val province = userInfo.province ?: ""
                        val brand = Build.MANUFACTURER
                        val entity = WxLoginEntity(
                            headimgurl = headimgurl,
                            nickname = nickname,
                            device_info = dev,
                            device_id = deviceID,
                            openid = open_id,
                            access_token = access_token,
                            unionid = unionid,
                            sex = sex,
                            city = city,
                            province = province,
                            device_brand = brand
                        )
                        // The whole entity is sent as a JSON body.
                        val body: RequestBody =
                            RequestBody.create(
                                MediaType.parse("application/json"),
                                mGson.toJson(entity)
                            )
                        mApiService.login(body)
                    }
                    // mUserInfo, isLogin and the global token are set only on this branch, so a
                    // rejected login leaves the previous stored state untouched.
                    if (entityBaseResponse.isSuccess()) {
                        val model = entityBaseResponse.data
                        _loginResult.postValue(true)
                        mUserInfo = model
                        isLogin = true
                        BaseApplication.mAccessToken = model.access_token
                        log("mUserInfo=$mUserInfo")
                    } else {
                        // Backend rejections and token-exchange rejections both end in a toast
                        // carrying the server's message.
                        toastMessage.emit(entityBaseResponse.message)
                    }
                } else {
                    toastMessage.emit(result.message)
                }
            } catch (_: Exception) {
                toastMessage.emit("网络异常")
            }
            loading.emit(false)
        }
    }
}
