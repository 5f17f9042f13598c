package payment

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import cn.renletix.pay.moudle.alipay.Alipay
import cn.renletix.pay.moudle.manager.PayMode
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import paycallback.PayListener
import payparams.WxPayParams
import q.WxApiManager
import q.WxPayHelper

/**
 * Starts a payment: WeChat Pay through the WeChat SDK (its answer arrives at wxapi.WXPayEntryActivity),
 * Alipay through the Alipay SDK's PayTask (Alipay). The listener gets the outcome on the main thread.
 */
object PayManager {

    fun pay(context: Context, payMode: PayMode, params: WxPayParams?, orderInfo: String, listener: PayListener) {
        when (payMode) {
            PayMode.WX_PAY -> {
                // WeChat Pay needs params; a null here throws NullPointerException.
                val payParams = params!!
                // Stored before sendReq, so when WeChat answers, the entry activity builds its api
                // with the same app id.
                WxApiManager.appId = payParams.appId
                // Set before the request leaves; WeChat's answer goes to whichever listener is set
                // then, and a later pay replaces it.
                WxPayHelper.listener = listener
                val api = WXAPIFactory.createWXAPI(context, payParams.appId)
                // The app id is registered with WeChat before the request is sent.
                api.registerApp(payParams.appId)
                api.sendReq(PayReq().apply {
                    appId = payParams.appId
                    partnerId = payParams.partnerId
                    prepayId = payParams.prepayId
                    nonceStr = payParams.nonceStr
                    timeStamp = payParams.timeStamp
                    packageValue = payParams.packageValue
                    sign = payParams.paySign
                })
            }
            // context must be a LifecycleOwner such as an activity, or the cast below throws
            // ClassCastException.
            PayMode.ALIPAY -> {
                // the order string comes signed from the server
                Alipay.getInstance(context).startPay(context as LifecycleOwner, { orderInfo }, { it }, listener)
            }
        }
    }
}
