/*
 * Titled, checkable group node with a color drawn at random from the audio group palette.
 */
package cn.renletix.wjhfzj.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import kotlin.random.Random

data class FileInfoTitleNode(
    val title: String,
    var isChecked: Boolean = false,
    var color: Int =
        FileInfoGroupKt.getCOLOR_AUDIO_GROUP_ITEM()[Random.nextInt(0, FileInfoGroupKt.getCOLOR_AUDIO_GROUP_ITEM().size)],
    var fileList: MutableList<BaseNode> = ArrayList<BaseNode>()
) : BaseExpandNode() {

    /**
     * Returns fileList itself, so edits to that list change the node's children.
     */
    override val childNode: MutableList<BaseNode>
        get() {
            return fileList
        }

}
