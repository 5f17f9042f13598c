package payparams

/**
 * The WeChat order's fields as PayManager hands them to the WeChat SDK's PayReq.
 */
data class WxPayParams(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val timeStamp: String,
    val nonceStr: String,
    val packageValue: String,
    val paySign: String,
)
