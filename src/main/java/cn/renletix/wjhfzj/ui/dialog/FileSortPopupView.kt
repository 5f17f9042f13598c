/*
 * Shows a drop-down list of four sort orders in which at most one can be checked, and reports the
 * choice when the popup closes. Item taps and the reset button rewrite the isChecked flags on the
 * adapter's items and push the list back with setList to redraw it. onDismiss then reads the first
 * checked item and passes it, with the confirm flag, to dismissCallBack. Checked state lives on
 * the option objects kept in the companion, so it carries into the next popup until resetOptions
 * clears it.
 */
package cn.renletix.wjhfzj.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.FileSortFilter
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.adapter.SimpleListSelectAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.PartShadowPopupView

class FileSortPopupView(context: Context) : PartShadowPopupView(context) {

    /**
     * Clears every check and marks the popup as confirmed without closing it, so a later dismiss
     * reports a null item and a null state with commit true.
     */
    private fun onResetClick(view: View) {
        val curData = arrayListOf<FileSortFilter>()
        for (item in mAdapter.data) {
            item.isChecked = false
            curData.add(item)
        }
        mAdapter.setList(curData)
        confirm = true
    }

    private fun onItemSelected(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val curData = arrayListOf<FileSortFilter>()
        // Single choice: tapping position 2 checks only the third option and unchecks the other
        // three.
        for ((index, item) in mAdapter.data.withIndex()) {
            item.isChecked = index == position
            curData.add(item)
        }
        mAdapter.setList(curData)
    }

    companion object {
        val sortOptions = listOf(
            FileSortFilter("从小到大", FileSortFilterState.SMALL_LARGE),
            FileSortFilter("从大到小", FileSortFilterState.LARGE_SMALL),
            FileSortFilter("由近到远", FileSortFilterState.LEARN_FAR),
            FileSortFilter("由远到近", FileSortFilterState.FAR_LEARN)
        )

        // 重置选项状态
        fun resetOptions() {
            for (sortOption in sortOptions) {
                sortOption.isChecked = false
            }
        }
    }

    private val mAdapter: SimpleListSelectAdapter<FileSortFilter> by lazy {
        SimpleListSelectAdapter<FileSortFilter>().apply {
            setList(sortOptions)
        }
    }

    /**
     * Read in onDismiss as the commit argument, and set by both the confirm button and reset.
     */
    var confirm = false
    var dismissCallBack: ((
        item: String?,
        filterState: FileSortFilterState?,
        commit: Boolean
    ) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_sourse_select_layout
    }

    override fun onCreate() {
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter

        val reset: TextView = findViewById(R.id.tv_cancel)
        val confirm: TextView = findViewById(R.id.tv_confirm)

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
