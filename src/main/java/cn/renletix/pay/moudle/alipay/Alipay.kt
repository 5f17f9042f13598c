/*
 * Runs an Alipay payment and reports its outcome to a PayListener on the main thread. startPay
 * stores the listener and registers a StartPayObserver on the caller's lifecycle. On a background
 * thread it then builds and signs the order string and hands it to PayTask.payV2. The result map
 * is posted to the shared main-looper ResultHandler, which turns its resultStatus into success,
 * cancel or failure. The single instance holds one listener, so a later startPay replaces the one
 * an earlier payment would report to.
 */
package cn.renletix.pay.moudle.alipay

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.alipay.sdk.app.PayTask
import paycallback.PayListener
import paycallback.PayCancel
import paycallback.PayFailure
import paycallback.PaySuccess
import kotlin.concurrent.thread

class Alipay(val context: Context) {

	companion object {
		@SuppressLint("StaticFieldLeak")
		@Volatile private var instance: Alipay? = null
		fun getInstance(context: Context): Alipay = instance
			?: synchronized(this) {
				instance ?: Alipay(context).also { instance = it }
			}
	}

	private var payCallback: PayListener? = null

	inner class ResultHandler(looper: Looper) : Handler(looper) {
		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			val payResult = msg.obj as Map<String, String>
			var resultStatus = -1
			var resultInfo: String? = null
			for (key in payResult.keys) {
				when {
					TextUtils.equals(key, "resultStatus") -> {
						resultStatus = Integer.parseInt(payResult[key] ?: continue)
					}
					TextUtils.equals(key, "result")       -> {
						resultInfo = payResult[key]
					}
				}
			}
			// 9000 reports PaySuccess and 6001 PayCancel. Any other code reports PayFailure with
			// the result text or a default message; this includes -1, which is left when
			// resultStatus is absent or its value is null and skipped by continue.
			when (resultStatus) {
				9000 -> payCallback?.payResult(PaySuccess) ?: return
				6001 -> payCallback?.payResult(PayCancel) ?: return
				else -> payCallback?.payResult(PayFailure(resultInfo ?: "支付失败")) ?: return
			}
		}
	}

	internal val mHandler by lazy {
		ResultHandler(Looper.getMainLooper())
	}

	fun startPay(
		lifecycleOwner:LifecycleOwner,
		prepareOrder:()->String,
		applySign:(orderStr:String)->String,
		payCallback: PayListener) {
		this.payCallback = payCallback
		lifecycleOwner.lifecycle.addObserver(StartPayObserver(this))
		// PayTask waits for Alipay's answer, so it runs off the main thread; the handler reads the result map.
		val activity = lifecycleOwner as Activity
		thread {
			val result = PayTask(activity).payV2(applySign(prepareOrder()), true)
			mHandler.sendMessage(mHandler.obtainMessage(0, result))
		}
	}
}
