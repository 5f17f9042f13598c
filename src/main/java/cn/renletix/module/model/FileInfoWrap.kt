package cn.renletix.module.model

import common.FileType
import adapter.ItemTypeProvider

data class FileInfoWrap(val fileName: String = "",
                        var filePath: String = "",
                        val fileSize: Long = 0L,
                        val createDataTime: Long = 0,
                        val mimeType: String = "",
                        val fileType: FileType=FileType.Other):ItemTypeProvider {
    companion object {
        const val ITEM_PHOTO=1
        const val ITEM_AUDIO=2
        const val ITEM_DOC=3
        const val ITEM_VIDEO=4
    }
    override fun getItemType(): Int {
        return when(fileType){
            FileType.Photo -> ITEM_PHOTO
            FileType.Video -> ITEM_VIDEO
            FileType.Audio -> ITEM_AUDIO
            FileType.Doc -> ITEM_DOC
            else -> -1
        }
    }
    var isChecked=false
}
