/*
 * Lists the exported files of one FileType as a flat, date-grouped list, deletes chosen entries,
 * and converts a voice file to an MP3 copy. File work runs on Dispatchers.IO through flowOn or
 * withContext. The list flow is shared in viewModelScope, so one directory walk can serve several
 * collectors. Conversion signals progress through the inherited loading flow around its work.
 */
package cn.renletix.wjhfzj.viewmodel

import android.app.Application
import util.FileNameUtils
import kotlinx.coroutines.withContext
import com.fulongbin.decoder.Silk
import androidx.lifecycle.liveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.ext.FileExtKt
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.bean.ExportFileEntity
import logging.log
import files.FileType
import files.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import util.formatTime
import java.io.File

class ExportFileViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Cold flow that only runs when collected; it emits just the entries whose file delete()
     * returned true, so failed deletions are silently dropped.
     */
    fun delFile(list: List<ExportFileEntity>): Flow<ExportFileEntity> {
        return list.asFlow()
            .filter {
                // Header rows built by getExportFileList never get a fileInfoWrap, so they are
                // skipped here before the `!!` below.
                it.fileInfoWrap != null
            }.filter {
                // Only files really removed are emitted.
                File(it.fileInfoWrap!!.filePath).delete()
            }.flowOn(Dispatchers.IO) //上面执行在子线程
    }

    /**
     * Each call creates a new shared flow that walks the directory again. Its upstream stays
     * active for 5000 ms after the last collector leaves.
     */
    fun getExportFileList(fileType: FileType): SharedFlow<List<ExportFileEntity>> {
        return flow<List<ExportFileEntity>> {
            val context = getApplication<BaseApplication>().applicationContext
            val file = StorageUtils.getExportDir(context, fileType)
            val exportFileEntityList: MutableList<ExportFileEntity> = mutableListOf()
            //  递归遍历该目录下所有文件
            val fileList =
                file.walkTopDown().filter { it.isFile }
                    .toList().sortedByDescending { it.lastModified() }
            //按照 日期分组
            val fileMap: Map<String, List<File>> =
                fileList.groupBy { formatTime(it.lastModified(), "yyyy-MM-dd") }
            // groupBy keeps first-seen order, so on the newest-first list, days come newest first.
            // For example, times t3 > t2 > t1, where t3 and t1 fall on the same day, give the
            // groups [t3, t1] then [t2].
            fileMap.entries.forEach {
                // A header row carries the day title and its file count, and its child rows follow
                // it directly in the flat list.
                val headerEntity = ExportFileEntity(true)
                headerEntity.groupTitle = it.key
                headerEntity.fileType = fileType
                headerEntity.fileCounts = it.value.size
                exportFileEntityList.add(headerEntity)
                it.value.forEach { childFile ->
                    val fileEntity = ExportFileEntity(false)
                    fileEntity.fileInfoWrap = FileInfoWrap(
                        childFile.name,
                        childFile.absolutePath,
                        childFile.length(),
                        childFile.lastModified(),
                        FileExtKt.getFileMimeType(childFile, context) ?: "",
                        fileType
                    )
                    exportFileEntityList.add(fileEntity)
                }
            }
            "exportFileEntityList size=${exportFileEntityList.size}".log()
            // 返回最终结果
            emit(exportFileEntityList)
        }
            .flowOn(Dispatchers.IO) //上面执行在子线程
            .shareIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE)// 当没有活跃的收集者时最后缓存的数据列表可用
            )
    }

    fun convertWxAudio(item: FileInfoWrap): LiveData<FileInfoWrap> {
        return liveData {
            // The copy leaves the caller's item unchanged. Only its filePath is replaced with the
            // MP3 path.
            val convertedItem = item.copy() //浅拷贝
            loading.emit(true)
            convertedItem.filePath = withContext(Dispatchers.IO) {
                val context = this@ExportFileViewModel.getApplication<BaseApplication>().applicationContext
                // The MP3 name comes from the source path, so the same source always maps to the
                // same output file.
                val mp3FileName = String.format("%s.mp3", FileNameUtils.formatFileName(item.filePath))
                "mp3FileName=${mp3FileName}".log()
                val mp3File = File(context.getExternalFilesDir("convert"), mp3FileName)
                // An existing MP3 is reused without converting again.
                if (!mp3File.exists()) {
                    Silk.convertSilkToMp3(item.filePath, mp3File.absolutePath)
                }
                mp3File.absolutePath
            }
            emit(convertedItem)
            // loading is cleared only after the converted item has been emitted.
            loading.emit(false)
        }
    }

}
