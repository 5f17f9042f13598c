package cn.renletix.wjhfzj.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import wechat.WxLoginHelper

/** WeChat's entry into the app (<applicationId>.wxapi.WXEntryActivity): hands a login answer to the waiting request. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest callback.
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent) {
        // Without a pending login request there is no one to answer
        WxLoginHelper.current?.api?.handleIntent(intent, this)
        // Finishes in every case, so this screen never stays open; handleIntent has already
        // dispatched to onReq or onResp.
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only login answers are passed on; other response types are dropped.
        if (resp is SendAuth.Resp) {
            WxLoginHelper.current?.handleResp(resp)
        }
    }
}
