package wechat

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** The app's access to the WeChat OpenSDK: registers the app id and offers the SDK's api for requests. */
class WxApiHelper private constructor(private val context: Context) {

    /** The SDK's api, there once registerApp has run. */
    var api: IWXAPI? = null
        /**
         * Set only through registerApp, so it is null on a new helper.
         */
        private set

    fun registerApp(appId: String) {
        // true asks the SDK to check WeChat's signature.
        api = WXAPIFactory.createWXAPI(context, appId, true).apply { registerApp(appId) }
    }

    /** WeChat is installed (with WeChat's signature), as the SDK sees it. */
    fun isWxAppInstalled(): Boolean = api?.isWXAppInstalled == true

    companion object {
        /**
         * Each call returns a new helper, whose api is null until registerApp runs on it.
         */
        @JvmStatic
        fun getInstance(context: Context): WxApiHelper = WxApiHelper(context.applicationContext)
    }
}
