package paycallback

/** Receives the outcome of a payment PayManager started. */
interface PayListener {
    fun payResult(payResult: PayResult)
}

/** A payment's outcome; message is what the user is told. */
sealed class PayResult(val message: String)

/** Alipay answered 9000. */
object PaySuccess : PayResult("支付成功")

/** WeChat answered ERR_OK. */
object WxPaySuccess : PayResult("支付成功")

/**
 * WeChat's ERR_USER_CANCEL maps here.
 */
object PayCancel : PayResult("支付已取消")

/**
 * message is shown as given, e.g. 支付失败 for a failed WeChat payment.
 */
class PayFailure(message: String) : PayResult(message)
