package cn.renletix.wjhfzj.bean

import cn.renletix.module.model.FileInfoWrap
import com.chad.library.adapter.base.entity.node.BaseNode
import kotlin.random.Random

data class FileInfoItemNode(val fileInfoWrap: FileInfoWrap) : BaseNode() {

    override var childNode: MutableList<BaseNode>? = null
    /**
     * A random palette colour is picked for each instance. It is excluded from equals and
     * hashCode.
     */
    var color: Int =
        FileInfoGroupKt.getCOLOR_AUDIO_GROUP_ITEM()[Random.nextInt(0, FileInfoGroupKt.getCOLOR_AUDIO_GROUP_ITEM().size)]

    /**
     * Equality rests only on fileInfoWrap. Nodes for the same file match regardless of color or
     * childNode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileInfoItemNode) return false

        return fileInfoWrap == other.fileInfoWrap
    }

    override fun hashCode(): Int {
        return fileInfoWrap.hashCode()
    }

}
