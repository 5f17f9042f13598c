package adapterhelper

import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.bean.FileInfoTitleNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import export.listeners.SmartAudioGroupClickListener

/**
 * The group row of SmartAudioGroupAdapter (view type 0): the group's title and file count and its
 * check box; a tap on the row opens or closes the group.
 */
class SmartAudioGroupTitleProvider : BaseNodeProvider() {
    /**
     * Group rows use type 0 and file rows type 1.
     */
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.adapter_file_info_title_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as FileInfoTitleNode
        helper.setText(R.id.tv_title, node.title)
        // The count sits in brackets. For example, 3 files shows "(3)" and an empty group shows
        // "(0)".
        helper.setText(R.id.tv_file_count, "(${node.fileList.size})")
        helper.itemView.setBackgroundColor(ContextCompat.getColor(context, node.color))
        val cbSelect = helper.getView<CheckBox>(R.id.cb_select)
        // The state is reset on each bind since the row view is reused.
        cbSelect.isChecked = node.isChecked
        cbSelect.setOnClickListener(SmartAudioGroupClickListener(this, node, cbSelect))
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // The row's adapter position is toggled; nothing happens when no adapter is attached.
        getAdapter()?.expandOrCollapse(position)
    }
}
