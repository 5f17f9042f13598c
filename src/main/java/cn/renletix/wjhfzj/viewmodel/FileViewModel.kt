/*
 * Counts the entries in each of four export directories (images, videos, documents, audio) and
 * publishes each count through a read-only StateFlow for the UI to collect. Every count starts at
 * 0 and changes only when getAllExportFileCountsInfo runs. That method starts one coroutine in
 * viewModelScope, lists each directory on the IO dispatcher, and emits the result back on the
 * launching dispatcher.
 */
package cn.renletix.wjhfzj.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import files.FileType
import files.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileViewModel(application: Application) : BaseViewModel(application) {

    private val _imageCount = MutableStateFlow(0)
    val imageCount: StateFlow<Int> = _imageCount
    private val _audioCount = MutableStateFlow(0)
    val audioCount: StateFlow<Int> = _audioCount
    private val _videoCount = MutableStateFlow(0)
    val videoCount: StateFlow<Int> = _videoCount
    private val _docCount = MutableStateFlow(0)
    val docCount: StateFlow<Int> = _docCount

    /**
     * The directories are read one after another, so the counts update in the order image, video,
     * document, audio, and a later count can still hold its old value when an earlier one has
     * changed. listFiles returns null when the path is not a readable directory, which is reported
     * as 0. Subdirectories count as entries too.
     */
    fun getAllExportFileCountsInfo() {
        val context = getApplication<BaseApplication>().applicationContext
        viewModelScope.launch {
            val imageSize = withContext(Dispatchers.IO) {
                StorageUtils.getExportDir(context, FileType.ImageType.INSTANCE).listFiles()?.size ?: 0
            }
            _imageCount.emit(imageSize)
            val videoSize = withContext(Dispatchers.IO) {
                StorageUtils.getExportDir(context, FileType.VideoType.INSTANCE).listFiles()?.size ?: 0
            }
            _videoCount.emit(videoSize)
            val docSize = withContext(Dispatchers.IO) {
                StorageUtils.getExportDir(context, FileType.DocumentType.INSTANCE).listFiles()?.size ?: 0
            }
            _docCount.emit(docSize)
            val audioSize = withContext(Dispatchers.IO) {
                StorageUtils.getExportDir(context, FileType.AudioType.INSTANCE).listFiles()?.size ?: 0
            }
            _audioCount.emit(audioSize)
        }
    }
}
