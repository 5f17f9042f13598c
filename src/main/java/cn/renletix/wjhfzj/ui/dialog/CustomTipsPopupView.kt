/*
 * Shows a centered XPopup dialog built from dialog_custom_tips_layout, with a title, a message and
 * two buttons whose texts come from the caller. Each button gets a CustomTipsClickListener that
 * holds this popup and a kind code. confirmCallBack and cancelCallBack are public lambdas that
 * start as no-ops, so callers can replace them.
 */
package cn.renletix.wjhfzj.ui.dialog

import android.content.Context
import android.widget.TextView
import cn.renletix.wjhfzj.R
import com.lxj.xpopup.core.CenterPopupView
import app.ui.dialog.CustomTipsClickListener

class CustomTipsPopupView(
    context: Context,
    private val content: String,
    private val title: String,
    private val cancelText: String,
    private val confirmText: String

) : CenterPopupView(context)  {

    companion object {
        const val KIND_CANCEL: Int = 0
    }
    var confirmCallBack: (() -> Unit) = {

    }
    var cancelCallBack: (() -> Unit) = {

    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_tips_layout
    }

    /**
     * Binds the texts and sends both button clicks to one listener, told apart by the second
     * argument: KIND_CANCEL (0) for cancel, 1 for confirm.
     */
    override fun onCreate() {
        // These ids must exist in the layout returned by getImplLayoutId; a missing one makes the
        // text assignments below throw.
        val tv_title = findViewById<TextView>(R.id.tv_title)
        val tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        val tv_content = findViewById<TextView>(R.id.tv_content)
        val tv_confirm = findViewById<TextView>(R.id.tv_confirm)

        tv_content.text = content
        tv_title.text = title
        tv_cancel.text = cancelText
        tv_confirm.text = confirmText

        tv_cancel.setOnClickListener(
            CustomTipsClickListener(
                this,
                KIND_CANCEL
            )
        )
        tv_confirm.setOnClickListener(
            CustomTipsClickListener(
                this,
                1
            )
        )
    }
}
