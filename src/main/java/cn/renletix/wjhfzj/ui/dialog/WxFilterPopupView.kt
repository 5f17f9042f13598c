/*
 * Drop-down list of two grouping choices, by friend or by date, with at most one checked. Taps and
 * reset rewrite isChecked on the adapter's items and call setList to redraw. onDismiss reports the
 * first checked item and the confirm flag through dismissCallBack. The option objects live in the
 * companion, so a choice persists into the next popup until resetOptions clears it.
 */
package cn.renletix.wjhfzj.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.WxFilter
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.adapter.SimpleListSelectAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.PartShadowPopupView

class WxFilterPopupView(context: Context) : PartShadowPopupView(context) {

    private fun onItemSelected(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val curData = arrayListOf<WxFilter>()
        // Tapping position 1 checks the date option and unchecks the friend option.
        for ((index, item) in mAdapter.data.withIndex()) {
            item.isChecked = index == position
            curData.add(item)
        }
        mAdapter.setList(curData)
    }

    /**
     * Unlike confirm, reset leaves the popup open and does not touch the confirm flag, so closing
     * afterwards reports null values with whatever commit value was already set.
     */
    private fun onResetClick(view: View) {
        val curData = arrayListOf<WxFilter>()
        for (item in mAdapter.data) {
            item.isChecked = false
            curData.add(item)
        }
        mAdapter.setList(curData)
    }

    companion object {

        val filterOptions = listOf(
            WxFilter("按好友分组", WxtFilterState.GROUP_NAME),
            WxFilter("按日期分组", WxtFilterState.GROUP_DATE)
        )

        // 重置选项状态
        fun resetOptions() {
            for (filterOption in filterOptions) {
                filterOption.isChecked = false
            }
        }
    }

    private val mAdapter: SimpleListSelectAdapter<WxFilter> by lazy {
        SimpleListSelectAdapter<WxFilter>().apply {
            setList(filterOptions)
        }
    }

    var confirm = false
    var dismissCallBack: ((
        item: String?,
        filterState: WxtFilterState?,
        commit: Boolean
    ) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_sourse_select_layout
    }

    override fun onCreate() {
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        val reset: TextView = findViewById(R.id.tv_cancel)
        // This local shadows the confirm property, which is why the click handler writes through
        // this.confirm.
        val confirm: TextView = findViewById(R.id.tv_confirm)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(adapter, view, position)
        }

        reset.setOnClickListener { view ->
            onResetClick(view)
        }

        confirm.setOnClickListener {
            this.confirm = true
            dismiss()
        }
    }

    /**
     * Runs on every dismissal, and commit stays false unless the confirm button was pressed in
     * this instance.
     */
    override fun onDismiss() {
        val selectedItem =
            mAdapter.data.firstOrNull { it.isChecked }
        dismissCallBack?.invoke(
            selectedItem?.item,
            selectedItem?.filterState,
            confirm
        )
    }
}
