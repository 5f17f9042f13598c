/*
 * Shows a centered two-button dialog built from dialog_del_file_tips_layout. Its texts come only
 * from the layout, and it has a single confirmCallBack, which starts as a no-op. Both buttons send
 * clicks to a DelFileTipsClickListener that holds this popup.
 */
package cn.renletix.wjhfzj.ui.dialog

import android.content.Context
import android.widget.TextView
import cn.renletix.wjhfzj.R
import com.lxj.xpopup.core.CenterPopupView
import app.ui.dialog.DelFileTipsClickListener

class DelFileTipsPopupView(
    context: Context
) : CenterPopupView(context)  {

    companion object {
        const val KIND_CANCEL: Int = 0
    }
    var confirmCallBack: (() -> Unit) = {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_del_file_tips_layout
    }

    /**
     * Cancel is tagged KIND_CANCEL (0) and confirm 1 for the shared click listener.
     */
    override fun onCreate() {
        val tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = findViewById<TextView>(R.id.tv_confirm)
        tv_cancel.setOnClickListener(
            DelFileTipsClickListener(
                this,
                KIND_CANCEL
            )
        )
        tv_confirm.setOnClickListener(
            DelFileTipsClickListener(
                this,
                1
            )
        )
    }
}
