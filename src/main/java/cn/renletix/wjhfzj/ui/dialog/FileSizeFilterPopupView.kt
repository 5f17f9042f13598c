/*
 * Shows a drop-down list of five file-size buckets where only one can be checked, and on dismissal
 * reports the checked bucket's label and state along with confirm through dismissCallBack. The
 * bucket items live in the companion object, so their checked flags carry over from one popup to
 * the next; item clicks and reset change those shared items directly.
 */
package cn.renletix.wjhfzj.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.adapter.SimpleListSelectAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import app.ui.dialog.FileSizeFilter
import app.ui.dialog.FileSizeFilterClickListener

class FileSizeFilterPopupView(context: Context) : PartShadowPopupView(context) {
    /**
     * Only onResetClick sets this to true; it is passed as the callback's third argument.
     */
    var confirm: Boolean = false
    var dismissCallBack: ((String?, FileSizeFilterState?, Boolean) -> Unit)? = null

    // 普通列表adapter
    private val mAdapter: SimpleListSelectAdapter<FileSizeFilter> by lazy {
        SimpleListSelectAdapter<FileSizeFilter>().apply { setList(filters) }
    }

    /**
     * Sets isChecked true for the clicked row and false for every other one, then hands back the
     * same objects so the list redraws.
     */
    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, clickedView: View, position: Int) {
        val newFileSizeFilters = mutableListOf<FileSizeFilter>()
        mAdapter.data.forEachIndexed { index, fileSizeFilter ->
            fileSizeFilter.isChecked = (index == position)
            newFileSizeFilters.add(fileSizeFilter)
        }
        mAdapter.setList(newFileSizeFilters)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_sourse_select_layout
    }

    companion object {
        // 筛选选项列表
        val filters = listOf(
            FileSizeFilter("500K以下", FileSizeFilterState.SIZE_500_DOWN),
            FileSizeFilter("500k-1M", FileSizeFilterState.SIZE_500_1M),
            FileSizeFilter("1M-2M", FileSizeFilterState.SIZE_1M_2M),
            FileSizeFilter("2M-10M", FileSizeFilterState.SIZE_2M_10M),
            FileSizeFilter("10M以上", FileSizeFilterState.SIZE_10M_UP)
        )

        /**
         * Clears just the checked flags; the popup keeps no other selection state.
         */
        fun clearSelection() {
            filters.forEach {
                it.isChecked = false
            }
        }
    }

    public override fun onCreate() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val confirmView = findViewById<TextView>(R.id.tv_confirm)
        val resetView = findViewById<TextView>(R.id.tv_cancel)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        confirmView.setOnClickListener(FileSizeFilterClickListener(this, 1))
        resetView.setOnClickListener(FileSizeFilterClickListener(this, 0))
    }

    /**
     * Unchecking the adapter items also unchecks the shared filters entries, so the next popup
     * opens with nothing selected.
     */
    fun onResetClick(view: View) {
        val newList = mutableListOf<FileSizeFilter>()
        mAdapter.data.forEach {
            it.isChecked = false
            newList.add(it)
        }

        mAdapter.setList(newList)
        confirm = true
    }

    override fun onDismiss() {
        // With no row checked, both label and state reach the callback as null.
        val checkFileSizeFilter = mAdapter.data.firstOrNull { it.isChecked }
        dismissCallBack?.invoke(checkFileSizeFilter?.item, checkFileSizeFilter?.filterState, confirm)
    }
}
