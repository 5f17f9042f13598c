/*
 * Centered tips popup for a paid feature: the confirm button runs confirmCallBack and then
 * dismisses, and the cancel text only dismisses.
 */
package cn.renletix.wjhfzj.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import cn.renletix.wjhfzj.R
import com.google.android.material.button.MaterialButton
import com.lxj.xpopup.core.CenterPopupView

class VipFunctionTipsPopupView(context: Context) : CenterPopupView(context) {

    var confirmCallBack: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.dialog_vip_function_tips_layout

    override fun onCreate() {
        // Looked up as MaterialButton but held as Button, since only its click listener is needed.
        val confirmButton: Button = findViewById<MaterialButton>(R.id.confirm_button)
        val cancelTextView: TextView = findViewById(R.id.tv_cancel)

        confirmButton.setOnClickListener {
            confirmCallBack()
            dismiss()
        }
        cancelTextView.setOnClickListener { dismiss() }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
