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
     * Headers report HEADER_TYPE and other rows NORMAL_TYPE, the types the section adapter
     * registers its layouts under.
     */
    override val itemType: Int
        get() {
            return if (isHeader) SectionEntity.HEADER_TYPE else SectionEntity.NORMAL_TYPE
        }

    override val isHeader: Boolean
        get() {
            return _isHeader
        }
}
