package q

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseResp
import paycallback.PayCancel
import paycallback.PayFailure
import paycallback.PayListener
import paycallback.WxPaySuccess

/**
 * Hands WeChat's pay answer (its errCode) to the listener of the payment PayManager started.
 */
class WxPayHelper private constructor() {

    companion object {
        /** The listener of the WeChat payment in progress (set by PayManager). */
        var listener: PayListener? = null

        /**
         * activity is unused; all state lives in the companion, so each answer can use a fresh
         * helper.
         */
        fun getHelper(activity: Activity) = WxPayHelper()
    }

    fun handleResult(errCode: Int) {
        val result = when (errCode) {
            BaseResp.ErrCode.ERR_OK -> WxPaySuccess
            BaseResp.ErrCode.ERR_USER_CANCEL -> PayCancel
            else -> PayFailure("支付失败")
        }
        // Cleared before the call, so the answer reaches the listener once, and a payment the
        // callback starts keeps its own listener.
        val current = listener
        listener = null
        current?.payResult(result)
    }
}
