package cn.renletix.wjhfzj.ui.dialog

import android.content.Context
import android.widget.TextView
import cn.renletix.wjhfzj.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Confirm runs the callback before dismissing; cancel only dismisses.
 */
class PermissionTipsPopupVew(context: Context) : CenterPopupView(context) {
    var confirmCallBack: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.popup_permission_tips

    override fun l() {
        val cancelTextView: TextView = findViewById(R.id.cancel)
        val confirmTextView: TextView = findViewById(R.id.confirm)

        cancelTextView.setOnClickListener { d() }
        confirmTextView.setOnClickListener {
            confirmCallBack()
            d()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
