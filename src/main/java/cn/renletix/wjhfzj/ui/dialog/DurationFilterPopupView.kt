/*
 * Shows a drop-down list of three preset age ranges plus start and end date fields for a custom
 * range, and reports the choice through dismissCallBack when the popup closes. The chosen range
 * kind, its start and end milliseconds, and the preset items live in the companion object, so they
 * outlast each popup and onCreate reads them back to redisplay custom dates. Picking a preset
 * clears the date fields, and picking a date through showTimePicker unchecks every preset, so
 * onDismiss sees one kind of selection at a time.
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
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.popup.TimePickerPopup
import app.ui.dialog.DurationFilter
import app.ui.dialog.DurationFilterClickListener
import util.formatTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class DurationFilterPopupView(context: Context) : PartShadowPopupView(context) {
    private lateinit var startDateView: TextView
    private lateinit var endDateView: TextView
    /**
     * Set to true by onResetClick and handed unchanged to dismissCallBack as its third argument.
     */
    var confirm: Boolean = false
    /**
     * Receives the label (or the dates joined as "start-end"), the range kind and confirm; the
     * first two are null when nothing is selected.
     */
    var dismissCallBack: ((String?, DurationFilterEnum?, Boolean) -> Unit)? = null

    // 普通列表adapter
    private val mAdapter: SimpleListSelectAdapter<DurationFilter> by lazy {
        SimpleListSelectAdapter<DurationFilter>().apply { setList(filters) }
    }

    /**
     * Checks only the clicked row, records its kind in selectedFilter and turns it into a window
     * relative to now; for example DAY_7_30 gives start = now minus 30 days and end = now minus 7
     * days, both at the current clock time.
     */
    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, clickedView: View, position: Int) {
        val newDurationFilters = mutableListOf<DurationFilter>()
        mAdapter.data.forEachIndexed { index, durationFilter ->
            durationFilter.isChecked = (index == position)
            if (index == position) {
                selectedFilter = durationFilter.filterState
            }
            newDurationFilters.add(durationFilter)
        }
        // Any kind other than the three presets leaves startMillis and endMillis as they were.
        when (mAdapter.data[position].filterState) {
            DurationFilterEnum.DAY_7_DOWN -> {
                startMillis = daysAgoMillis(7)
                endMillis = System.currentTimeMillis()
            }

            DurationFilterEnum.DAY_7_30 -> {
                startMillis = daysAgoMillis(30)
                endMillis = daysAgoMillis(7)
            }

            DurationFilterEnum.DAY_30_UP -> {
                startMillis = 0
                endMillis = daysAgoMillis(30)
            }

            else -> {
                // do nothing
            }
        }
        // Handing back the same item objects with new flags makes the list redraw its checks.
        mAdapter.setList(newDurationFilters)

        // Emptying the date fields lets onDismiss report this preset rather than an earlier custom
        // range.
        startDateView.text = ""
        endDateView.text = ""
    }

    // 获取多少天前的毫秒
    fun daysAgoMillis(days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -days)
        return calendar.timeInMillis
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_duration_filter_layout
    }

    companion object {
        //上次选中的日期区间
        var selectedFilter: DurationFilterEnum? = null
        var startMillis: Long = 0
        var endMillis: Long = 0

        // 筛选选项列表
        val filters = listOf(
            DurationFilter("7天内", DurationFilterEnum.DAY_7_DOWN),
            DurationFilter("7～30天", DurationFilterEnum.DAY_7_30),
            DurationFilter("30天以前", DurationFilterEnum.DAY_30_UP)
        )

        /**
         * Unchecks the shared presets and zeroes the range; a null selectedFilter means no range
         * is chosen.
         */
        fun clearSelection() {
            filters.forEach {
                it.isChecked = false
            }
            selectedFilter = null
            startMillis = 0
            endMillis = 0
        }
    }

    public override fun onCreate() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val confirmView = findViewById<TextView>(R.id.tv_confirm)
        val resetView = findViewById<TextView>(R.id.tv_cancel)
        startDateView = findViewById<TextView>(R.id.tv_start_data)
        endDateView = findViewById<TextView>(R.id.tv_end_data)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Only a custom range has its dates written back; a zero value counts as unset and leaves
        // its field empty.
        if (selectedFilter == DurationFilterEnum.DAY_CUSTOM) {
            if (startMillis > 0) {
                startDateView.text = formatTime(startMillis, "yyyy-MM-dd")
            }
            if (endMillis > 0) {
                endDateView.text = formatTime(endMillis, "yyyy-MM-dd")
            }
        }
        startDateView.setOnClickListener(DurationFilterClickListener(this, 0))
        endDateView.setOnClickListener(DurationFilterClickListener(this, 1))
        confirmView.setOnClickListener(DurationFilterClickListener(this, 3))
        resetView.setOnClickListener(DurationFilterClickListener(this, 2))
    }

    fun onResetClick(view: View) {
        val newList = mutableListOf<DurationFilter>()
        mAdapter.data.forEach {
            it.isChecked = false
            newList.add(it)
        }

        mAdapter.setList(newList)
        clearSelection()
        // The custom dates go too, or the dismiss would report them as the chosen range.
        startDateView.text = ""
        endDateView.text = ""
        confirm = true
    }

    override fun onDismiss() {
        // Custom dates win over a checked preset only when both are filled; with one date set, the
        // checked preset is reported, and after a date pick none is checked, so both values arrive
        // as null.
        if (startDateView.text.toString().isNotEmpty() && endDateView.text.toString().isNotEmpty()) {
            val content = startDateView.text.toString() + "-" + endDateView.text.toString()
            dismissCallBack?.invoke(content, DurationFilterEnum.DAY_CUSTOM, confirm)
        } else {
            val checkDurationFilter = mAdapter.data.firstOrNull { it.isChecked }
            dismissCallBack?.invoke(checkDurationFilter?.item, checkDurationFilter?.filterState, confirm)
        }
    }

    /**
     * An index of 0 sets the start date; any other value sets the end date.
     */
    fun showTimePicker(index: Int) {
        val pickerPopup = TimePickerPopup(context)
        pickerPopup.setDefaultDate(Calendar.getInstance())
        pickerPopup.setTimePickerListener(object: TimePickerListener {
            override fun onTimeConfirm(date: Date?, v: View?) {
                val newDurationFilters = mutableListOf<DurationFilter>()
                mAdapter.data.forEach { durationFilter ->
                    durationFilter.isChecked = false
                    newDurationFilters.add(durationFilter)
                }
                selectedFilter = DurationFilterEnum.DAY_CUSTOM
                mAdapter.setList(newDurationFilters)

                if (index == 0) {
                    // A null date stores 0, which onCreate treats as unset.
                    startMillis = date?.time ?: 0
                    startDateView.text = date?.let { formatTime(it.time, "yyyy-MM-dd") }
                } else {
                    // The picker gives the day at 00:00; the range takes in the whole end day.
                    endMillis = date?.let { it.time + TimeUnit.DAYS.toMillis(1) - 1 } ?: 0
                    endDateView.text = date?.let { formatTime(it.time, "yyyy-MM-dd") }
                }
            }

            override fun onTimeChanged(date: Date?) {
            }
        })
        pickerPopup.popupInfo = PopupInfo()
        pickerPopup.show()
    }
}
