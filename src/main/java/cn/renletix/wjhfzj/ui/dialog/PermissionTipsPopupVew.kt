/*
 * Centered permission notice with two buttons: confirm runs confirmCallBack before dismissing, and
 * cancel only dismisses, so the callback never runs on cancel.
 */
package cn.renletix.wjhfzj.ui.dialog

import android.content.Context
import android.widget.TextView
import cn.renletix.wjhfzj.R
import com.lxj.xpopup.core.CenterPopupView

class PermissionTipsPopupVew(context: Context) : CenterPopupView(context) {
    /**
     * Defaults to a no-op, so confirm still closes the popup when no callback is assigned.
     */
    var confirmCallBack: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_permission_popup_view_layout

    override fun onCreate() {
        val cancelTextView: TextView = findViewById(R.id.tv_cancel)
        val confirmTextView: TextView = findViewById(R.id.tv_confirm)

        cancelTextView.setOnClickListener { dismiss() }
        confirmTextView.setOnClickListener {
            confirmCallBack()
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
