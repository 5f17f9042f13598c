/*
 * Describes a file for a multi-type list adapter. It maps its FileType to an item type constant
 * and keeps a mutable checked flag for selection.
 */
package cn.renletix.module.model

import files.FileType
import com.chad.library.adapter.base.entity.MultiItemEntity

data class FileInfoWrap(val fileName: String = "",
                        var filePath: String = "",
                        val fileSize: Long = 0L,
                        val createDateTime: Long = 0,
                        val mimeType: String = "",
                        val fileType: FileType=FileType.OtherType.INSTANCE):MultiItemEntity {
    companion object {
        const val ITEM_PHOTO=1
        const val ITEM_AUDIO=2
        const val ITEM_DOC=3
        const val ITEM_VIDEO=4
    }
    /**
     * Each branch matches a FileType singleton INSTANCE; any other type, including the default
     * OtherType, yields -1.
     */
    override val itemType: Int get() {
        return when(fileType){
            FileType.ImageType.INSTANCE -> ITEM_PHOTO
            FileType.VideoType.INSTANCE -> ITEM_VIDEO
            FileType.AudioType.INSTANCE -> ITEM_AUDIO
            FileType.DocumentType.INSTANCE -> ITEM_DOC
            else -> -1
        }
    }
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var isChecked=false
}
