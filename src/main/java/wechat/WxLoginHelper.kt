package wechat

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import login.LoginFailure
import login.LoginResultCallback
import login.LoginSuccess

/**
 * A WeChat login request: the caller registers the app, sets [callback] and sends a SendAuth.Req through
 * [api]; WeChat answers at WXEntryActivity, which hands the SendAuth.Resp to the helper of the last request.
 */
class WxLoginHelper private constructor(context: Context) {

    private val wxApiHelper = WxApiHelper.getInstance(context)

    var callback: LoginResultCallback? = null

    /**
     * Null until registerApp has run on this helper.
     */
    val api: IWXAPI? get() = wxApiHelper.api

    fun registerApp(appId: String) = wxApiHelper.registerApp(appId)

    fun isWxInstalled(): Boolean = wxApiHelper.isWxAppInstalled()

    /** WeChat's answer to the login request: its auth code, or its error. */
    fun handleResp(resp: SendAuth.Resp) {
        // Cleared first, so the answer is handled once and a request the callback starts keeps its
        // own helper.
        current = null
        // A missing errStr becomes an empty message; with no callback set, the answer is dropped.
        callback?.loginResult(
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) LoginSuccess(resp.code)
            else LoginFailure(resp.errCode, resp.errStr ?: "")
        )
    }

    class Factory {
        /**
         * Each create replaces current, so only the newest helper gets WeChat's answer.
         */
        fun create(context: Context): WxLoginHelper = WxLoginHelper(context).also { current = it }
    }

    companion object {
        @JvmField
        val factory = Factory()

        /** The helper whose request awaits WeChat's answer. */
        @JvmStatic
        var current: WxLoginHelper? = null
            private set
    }
}
