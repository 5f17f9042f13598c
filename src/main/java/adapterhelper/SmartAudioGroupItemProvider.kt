/*
 * Binds one file entry of the grouped audio list into its row each time the row is shown. Taps go
 * two ways: a tap on the check box goes to a SmartAudioGroupClickListener made for that node, and
 * a tap on the rest of the row goes to the adapter's onNodeClick callback.
 */
package adapterhelper

import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import cn.renletix.module.ext.FileExtKt.formatFileSize
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.adapter.SmartAudioGroupAdapter
import cn.renletix.wjhfzj.bean.FileInfoItemNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import export.listeners.SmartAudioGroupClickListener
import util.formatTime

/**
 * A file row inside a group of SmartAudioGroupAdapter (view type 1): name, size, time and its check
 * box; a tap on the row goes to the adapter's onNodeClick.
 */
class SmartAudioGroupItemProvider : BaseNodeProvider() {
    /**
     * Kept apart from the title provider's 0, so the node adapter hands file rows to this
     * provider.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.adapter_file_info_item_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Any other node type in a view-type-1 slot throws ClassCastException here.
        val node = item as FileInfoItemNode
        val file = node.fileInfoWrap
        helper.setText(R.id.tv_file_title, file.fileName)
        helper.setText(R.id.tv_file_size, formatFileSize(file.fileSize))
        helper.setText(R.id.tv_file_time, formatTime(file.createDateTime, "yyyy-MM-dd HH:mm"))
        // node.color holds a color resource id. It is set on every bind because a recycled row
        // keeps the previous row's background.
        helper.itemView.setBackgroundColor(ContextCompat.getColor(context, node.color))
        val cbSelect = helper.getView<CheckBox>(R.id.cb_select)
        cbSelect.isChecked = file.isChecked
        // setOnClickListener replaces the listener left by the previous row, so a recycled check
        // box reports to this node.
        cbSelect.setOnClickListener(SmartAudioGroupClickListener(this, node, cbSelect))
    }

    /**
     * Does nothing when the adapter is not a SmartAudioGroupAdapter or when onNodeClick is null.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        (getAdapter() as? SmartAudioGroupAdapter)?.onNodeClick?.invoke(data)
    }
}
