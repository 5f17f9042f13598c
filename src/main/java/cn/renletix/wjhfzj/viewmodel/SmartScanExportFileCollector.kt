/*
 * Copies each item into the export directory for its file type, then passes the item on unchanged.
 * A converted file from the model is used first, then a content URI, which is streamed, and last a
 * plain path, which is copied.
 */
package cn.renletix.wjhfzj.viewmodel

import android.net.Uri
import cn.renletix.module.BaseApplication
import cn.renletix.module.ext.FileExtKt.writeStreamToFile
import cn.renletix.module.model.FileInfoWrap
import files.StorageUtils
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class SmartScanExportFileCollector(
    private val downstream: FlowCollector<FileInfoWrap>,
    private val model: SmartScanViewModel
) : FlowCollector<FileInfoWrap> {
    override suspend fun emit(value: FileInfoWrap) {
        val context = (model.getApplication() as BaseApplication).applicationContext

        // A null result, or a file that does not exist, sends the item to the other branches.
        val contentFile = model.convertAudio(value, context)

        val targetFile = File(StorageUtils.getExportDir(context, value.fileType), value.fileName)
        // An existing target is removed first because copyTo fails by default when the target
        // already exists.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        if (contentFile != null && contentFile.exists()) {
            // 转化后的文件
            contentFile.copyTo(targetFile)
            // The converted copy is removed as soon as it has been copied.
            contentFile.delete()
        } else if (value.filePath.startsWith("content")) {
            // content URI
            val inputStream = context.contentResolver.openInputStream(Uri.parse(value.filePath))
            writeStreamToFile(targetFile, inputStream)
        } else {
            val originFile = File(value.filePath)
            if (originFile.exists()) {
                originFile.copyTo(targetFile)
            }
        }
        // The item is forwarded even when no source existed and nothing was written.
        downstream.emit(value)
    }
}
