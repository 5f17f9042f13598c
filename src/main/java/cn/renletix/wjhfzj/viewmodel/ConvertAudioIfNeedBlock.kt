/*
 * Converts an item's audio on the IO dispatcher while the model's loading flag is raised, then
 * emits a copy of the item whose path points at the converted file.
 */
package cn.renletix.wjhfzj.viewmodel

import androidx.lifecycle.LiveDataScope
import cn.renletix.module.BaseApplication
import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun convertAudioIfNeedBlock(
    scope: LiveDataScope<FileInfoWrap>,
    item: FileInfoWrap,
    model: SmartScanViewModel
) {
    val fileInfoWrap = item.copy()
    model.loading.emit(true)
    fileInfoWrap.filePath = withContext(Dispatchers.IO) {
        model.convertAudio(
            item,
            (model.getApplication() as BaseApplication).applicationContext
        )?.absolutePath ?: item.filePath
    }
    scope.emit(fileInfoWrap)
    model.loading.emit(false)
}
