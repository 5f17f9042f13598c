/*
 * Shows a part-shadow popup that lists five document-type filters as a single-choice list and
 * reports the choice when it closes. The filter objects live in the companion, so their checked
 * state is shared by every instance and lasts between popups until uncheckAll or clearAll resets
 * it. On dismissal, the first checked filter's label and state, plus the confirm flag, go to
 * dismissCallBack; both values are null when nothing is checked.
 */
package cn.renletix.wjhfzj.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.adapter.SimpleListSelectAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import app.ui.dialog.DocFilter
import app.ui.dialog.DocFilterClickListener

class DocFilterPopupView(
    context: Context
) : PartShadowPopupView(context) {

    companion object {
        val defaultFilters = listOf(
            DocFilter("TXT", DocFilterState.TXT),
            DocFilter("XLS", DocFilterState.XLS),
            DocFilter("PDF", DocFilterState.PDF),
            DocFilter("WORD", DocFilterState.WORD),
            DocFilter("PPT", DocFilterState.PPT),
        )

        fun uncheckAll() {
            defaultFilters.forEach {
                it.isChecked = false
            }
        }
    }

    /**
     * The adapter shows the shared companion list, so checks made here stay on those same objects.
     */
    private val mAdapter: SimpleListSelectAdapter<DocFilter> by lazy {
        SimpleListSelectAdapter<DocFilter>().apply {
            setList(defaultFilters)
        }
    }

    /**
     * clearAll sets this to true, and onDismiss passes it through unchanged.
     */
    var confirm = false

    var dismissCallBack: ((String?, DocFilterState?, Boolean) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_sourse_select_layout
    }

    override fun onDismiss() {
        // Tapping row 2 leaves only PDF checked, so this reports "PDF" and DocFilterState.PDF.
        val selectedFilter = mAdapter.data.find { it.isChecked }
        dismissCallBack?.invoke(selectedFilter?.item, selectedFilter?.filterState, confirm)
    }

    override fun onCreate() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val clearTv = findViewById<TextView>(R.id.tv_cancel)
        val confirmTv = findViewById<TextView>(R.id.tv_confirm)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter

        // 单选
        mAdapter.setOnItemClickListener { _, _, position ->
            val updatedFilters = mAdapter.data.mapIndexed { index, filter ->
                filter.isChecked = index == position
                filter
            }.toList()
            mAdapter.setList(updatedFilters)
        }

        clearTv.setOnClickListener(DocFilterClickListener(this, 0))
        confirmTv.setOnClickListener(
            DocFilterClickListener(
                this,
                1
            )
        )
    }

    /**
     * Unchecks every filter and sets confirm, so a later dismissal reports null, null and true.
     */
    fun clearAll(view: View) {
        confirm = true
        val updatedFilters =
            mAdapter.data.map {
                it.isChecked = false
                it
            }
                .toList()
        mAdapter.setList(updatedFilters)
    }
}
