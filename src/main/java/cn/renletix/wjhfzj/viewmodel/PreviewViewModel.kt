/*
 * Backs a preview screen with three separate operations: a login and VIP check exposed as a
 * StateFlow, copying a file into an export directory, and deleting a file. Each operation runs its
 * blocking work on Dispatchers.IO. Only the VIP check drives the shared loading flow, setting it
 * around its request. Nothing runs until a caller collects the returned flow or observes the
 * LiveData.
 */
package cn.renletix.wjhfzj.viewmodel

import android.app.Application
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import api.ApiService
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.ext.FileExtKt
import cn.renletix.module.manager.RetrofitManager
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.bean.CheckResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import files.StorageUtils
import logging.log

class PreviewViewModel(
    application: Application,
) : BaseViewModel(application) {

    private val apiService: ApiService by lazy { RetrofitManager.getInstance().apiService }

    /**
     * Each call builds a new StateFlow that starts as null; the request runs when the first
     * collector arrives and runs again if all collectors leave and one returns.
     */
    fun checkVipInfo(): StateFlow<CheckResult?> = flow {
        val response = apiService.getVipInfo()
        // needLogin is tested first, so a response that needs login is never reported as NeedVip,
        // even if it is not a success.
        when {
            // 需要登录
            response.needLogin() -> emit(CheckResult.NeedLogin.INSTANCE)
            // 判断状态
            response.isSuccess() && response.data.isUserVip -> emit(CheckResult.CheckSuccess.INSTANCE)
            // 不满足条件，应开通VIP
            else -> emit(CheckResult.NeedVip.INSTANCE)
        }
    }.flowOn(Dispatchers.IO)
        // A failed request ends the check without a result instead of crashing the screen.
        .catch { log("checkVipInfo failed: $it") }
        .onStart { loading.emit(true) }
        .onCompletion { loading.emit(false) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The target is the export directory for the file's type plus its original name, so an earlier
     * export with the same name is replaced.
     */
    fun exportFile(file: FileInfoWrap): Flow<FileInfoWrap> = flowOf(file).mapNotNull {
        val applicationContext = (getApplication() as BaseApplication).applicationContext
        val dirFile = StorageUtils.getExportDir(applicationContext, file.fileType)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val exportFile = File(dirFile, file.fileName)
        // copyTo without overwrite throws when the target exists, so the old file is removed
        // first.
        if (exportFile.exists()) {
            exportFile.delete()
        }

        // Paths starting with "content" are read as content URIs through the ContentResolver, and
        // anything else as a plain filesystem path.
        if (file.filePath.startsWith("content")) {
            val documentFile = DocumentFile.fromSingleUri(applicationContext, Uri.parse(file.filePath))
            documentFile?.let {
                val inputStream =
                    applicationContext.contentResolver.openInputStream(Uri.parse(file.filePath))
                FileExtKt.writeStreamToFile(exportFile, inputStream)
            }
        } else {
            File(file.filePath).copyTo(exportFile)
        }
        // Nothing is emitted when nothing was written (a content URI that could not be opened).
        if (exportFile.exists()) file else null
    }.flowOn(Dispatchers.IO)

    // 删除文件
    fun deleteFile(fileInfoWrap: FileInfoWrap): LiveData<Boolean> = liveData {
        // delete returns false when the file is missing or cannot be removed, and that value is
        // emitted once.
        val delResult = withContext(Dispatchers.IO) {
            log("del file path =" + fileInfoWrap.filePath)
            val file = File(fileInfoWrap.filePath)
            file.delete()
        }
        emit(delResult)
    }
}
