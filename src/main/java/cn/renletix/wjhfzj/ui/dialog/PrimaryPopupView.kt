/*
 * Centered consent popup whose text links to the user agreement and the privacy policy. Each link
 * calls primaryCallBack with a title and a URL and then dismisses. Confirm runs confirmCallBack
 * and dismisses, while cancel closes the hosting activity instead of the popup.
 */
package cn.renletix.wjhfzj.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import cn.renletix.wjhfzj.R
import com.lxj.xpopup.core.CenterPopupView
import ext.ToastUtil

class PrimaryPopupView(context: Context) : CenterPopupView(context) {
    var confirmCallBack: () -> Unit = {}
    /**
     * Receives the link title, either 用户协议 (user agreement) or 隐私政策 (privacy policy), and the page
     * URL; when null, link taps only close the popup.
     */
    var primaryCallBack: ((type: String, url: String) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_primary_popup_view_layout

    override fun onCreate() {
        val contentTextView: TextView = findViewById(R.id.tv_content)
        val cancel: TextView = findViewById(R.id.tv_cancel)
        val confirm: TextView = findViewById(R.id.tv_confirm)

        val urlSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                primaryCallBack?.invoke(
                    "用户协议",
                    "http://policy.example/html/xieyi.html?code=demo"
                )
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The default link colour and underline are applied first and then overridden, so
                // both links show in blue with no underline.
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6") //設置文件顏色
                ds.isUnderlineText = false //去除超連結的下劃線
            }
        }
        val urlSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                primaryCallBack?.invoke(
                    "隐私政策",
                    "http://policy.example/html/yinsi.html?code=demo"
                )
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#2F73F6") //設置文件顏色
                ds.isUnderlineText = false //去除超連結的下劃線
            }
        }
        val spanBuilder = SpannableStringBuilder()
        // The greeting includes the app name from ToastUtil.getAppName, followed by a line break
        // before the notice.
        spanBuilder.append("欢迎您使用" + ToastUtil.getAppName(context) + "\n")
        spanBuilder.append("我们非常重视对您的隐私和个人信息的保护。未经您授权，我们不会收集、使用和共享您的个人信息。在您使用我们的服务前，请充分阅读并理解")
        // Attaching the span while appending covers exactly the bracketed title, so only that text
        // is clickable.
        spanBuilder.append("《用户协议》", urlSpan1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanBuilder.append("和")
        spanBuilder.append("《隐私政策》", urlSpan2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanBuilder.append("，如您同意，请点击同意并继续开始使用我们的服务")

        contentTextView.setText(SpannedString(spanBuilder))
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance())

        // If the view's context is not an Activity, the as? cast gives null, the tap does nothing
        // and the popup stays open.
        cancel.setOnClickListener { view -> (view.context as? Activity)?.finish() }
        confirm.setOnClickListener {
            confirmCallBack()
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
