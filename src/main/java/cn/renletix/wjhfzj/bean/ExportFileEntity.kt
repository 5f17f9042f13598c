package cn.renletix.wjhfzj.bean

import cn.renletix.module.model.FileInfoWrap
import com.chad.library.adapter.base.entity.SectionEntity
import files.FileType

data class ExportFileEntity(
    private val _isHeader: Boolean = false,
    val res: Int = -1,
    var fileInfoWrap: FileInfoWrap? = null,
    var groupTitle: String = "",
    var fileType: FileType? = null,
    var fileCounts: Int = 0
) : SectionEntity {
    /**
     * Headers report -99 and other rows -100. The adapter must register its layouts under these
     * values.
     */
    override val itemType: Int
        get() {
            return if (isHeader) return -99 else -100
        }

    override val isHeader: Boolean
        get() {
            return _isHeader
        }
}
