/*
 * Runs a file scan of a chosen type and holds the scan results, the filter and sort choices, and
 * the flat or grouped lists built from them for the screen. Each change to refreshData starts a
 * new scan through fileInfoWrapList, and fileInfoWrapFlow raises scanFinishFlag and _scanFinish
 * only when a scan ends without error. Every filterBy* and sortData call stores its state and then
 * goes through filterByGroup, which rebuilds the grouped list when a group state is set and the
 * flat list otherwise. Deleting, exporting and silk-to-mp3 conversion act on selected items, and
 * checkVipInfo maps the server answer to a CheckResult.
 */
package cn.renletix.wjhfzj.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.node.BaseNode
import api.ApiService
import cn.renletix.module.BaseApplication
import cn.renletix.module.base.BaseViewModel
import cn.renletix.module.ext.FileExtKt.writeStreamToFile
import cn.renletix.module.manager.SmartScanManager
import cn.renletix.module.model.ApiResponse
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.module.model.VipInfoModel
import cn.renletix.wjhfzj.bean.CheckResult
import cn.renletix.wjhfzj.ui.dialog.DocFilterState
import cn.renletix.wjhfzj.ui.dialog.DurationFilterEnum
import cn.renletix.wjhfzj.ui.dialog.DurationFilterPopupView
import cn.renletix.wjhfzj.ui.dialog.FileSizeFilterState
import cn.renletix.wjhfzj.ui.dialog.FileSortFilterState
import cn.renletix.wjhfzj.ui.dialog.WxtFilterState
import com.fulongbin.decoder.Silk
import files.StorageUtils
import logging.log
import util.FileNameUtils
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartScanViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set to true in fileInfoWrapFlow once a scan completes with no cause, and read through
     * isScanFinish; reset() leaves it as it is.
     */
    internal var scanFinishFlag = false
    /**
     * Scan type handed to SmartScanManager.startScan by fileInfoWrapFlow, and mapped to a group
     * type in scanAllFile.
     */
    private var mType = 0
    /**
     * getScanFinishData hands out this same list, reset() clears it, and delFile removes each
     * deleted item from it.
     */
    internal val scanFinishData: MutableList<FileInfoWrap> = mutableListOf()
    /**
     * A null state means no filter; filterByGroup uses this field to choose between the grouped
     * and the flat list.
     */
    private var mWxFilterState: WxtFilterState? = null
    private var mDocFilterState: DocFilterState? = null
    private var mFileSizeFilter: FileSizeFilterState? = null
    private var mDurationFilter: DurationFilterEnum? = null
    private var mSortFilterState: FileSortFilterState? = null
    /**
     * With no replay, a value emitted while nothing is collecting is lost, so a screen that
     * subscribes after the scan has ended has to read isScanFinish.
     */
    internal val _scanFinish = MutableSharedFlow<Boolean>()
    var scanFinish: SharedFlow<Boolean> = _scanFinish

    private val _filterList = MutableLiveData<List<FileInfoWrap>>()
    var filterList: LiveData<List<FileInfoWrap>> = _filterList

    /**
     * Only changes of this value matter: asFlow emits the current value when collection begins and
     * each later value, and every emission starts a new scan.
     */
    private val refreshData = MutableLiveData(false)

    private val smartScanScope = CoroutineScope(Dispatchers.Main)
    /**
     * Created on first use, which is the first checkVipInfo call.
     */
    private val mApiService: ApiService by lazy {
        ApiService.create()
    }
    private val _groupList = MutableLiveData<List<BaseNode>>()
    var groupList: LiveData<List<BaseNode>> = _groupList

    private fun scanAllFile() {
        // 将当前类型映射为所属分组的扫描类型
        val type = when (mType) {
            // Example: mType 9 is in the second row and scans with 10; a value in no row, such as
            // 21, scans with 6.
            0, 3, 4, 5, 6 -> 6
            1, 9, 8, 7, 10 -> 10
            11, 14, 13, 12 -> 14
            2, 20, 19, 16, 15, 18, 17 -> 20
            else -> 6
        }

        viewModelScope.launch {
            SmartScanManager(getApplication<BaseApplication>().applicationContext).run {
                this.startScan(type)
                    .flowOn(Dispatchers.IO)
                    .collectLatest {
                    }
            }
        }
    }

    /**
     * Passes everything while no duration filter is set. Otherwise a value must fall between the
     * popup's start and end, both included.
     */
    internal fun filterDataByDuration(fileCreateTime: Long): Boolean {
        if (mDurationFilter == null) {
            return true
        }
        log("fileCreateTime = ${fileCreateTime}")
        // Which enum value is set makes no difference here, only that one is set; the bounds are
        // read from the popup's shared fields at each call.
        return fileCreateTime >= DurationFilterPopupView.startMillis && fileCreateTime <= DurationFilterPopupView.endMillis
    }

    /**
     * A null state, or any state not listed, passes every path; otherwise the result is whether
     * the matching StorageUtils extension value contains the given argument.
     */
    internal fun mimeTypeFileFilter(filePath: String): Boolean {
        return when (mDocFilterState) {
            DocFilterState.TXT -> {
                //文件类型过滤
                StorageUtils.TXT_EXTENSIONS.contains(filePath)
            }
            DocFilterState.PDF -> {
                //文件类型过滤
                StorageUtils.PDF_EXTENSIONS.contains(filePath)
            }
            DocFilterState.WORD -> {
                //文件类型过滤
                StorageUtils.WORD_EXTENSIONS.contains(filePath)
            }
            DocFilterState.XLS -> {
                //文件类型过滤
                StorageUtils.EXCEL_EXTENSIONS.contains(filePath)
            }
            DocFilterState.PPT -> {
                //文件类型过滤
                StorageUtils.PPT_EXTENSIONS.contains(filePath)
            }
            else -> true
        }
    }

    internal fun filterDataByFileSize(fileCreateSize: Long): Boolean {
        if (mFileSizeFilter == null) {
            return true
        }
        // Ranges are in bytes and include their lower bound only: 512000 is 500 × 1024, and
        // 1048576 is 1 MB. Example: a size of exactly 512000 fails SIZE_500_DOWN and passes
        // SIZE_500_1M, and a negative size passes only the else branch.
        return when (mFileSizeFilter) {
            FileSizeFilterState.SIZE_500_DOWN -> {
                //500 KB以下
                fileCreateSize >= 0 && fileCreateSize < 512000L
            }
            FileSizeFilterState.SIZE_500_1M -> {
                //500 KB - 1 MB
                fileCreateSize >= 512000L && fileCreateSize < 1048576L
            }
            FileSizeFilterState.SIZE_1M_2M -> {
                //1 MB - 2MB
                fileCreateSize >= 1048576L && fileCreateSize < 2097152L
            }
            FileSizeFilterState.SIZE_2M_10M -> {
                //2MB - 10MB
                fileCreateSize >= 2097152L && fileCreateSize < 10485760L
            }
            FileSizeFilterState.SIZE_10M_UP -> {
                //10 MB以上
                fileCreateSize >= 10485760L
            }
            else -> true
        }
    }

    /**
     * Returns null when the path contains none of the silk prefixes or when a step throws;
     * otherwise it returns the mp3 target in the app's "convert" folder.
     */
    internal fun convertAudio(wrap: FileInfoWrap, context: Context): File? {
        var conPath: String? = null
        SmartScanManager.SILK_FILE_PREFIX_ARRAY.forEach {
            if (wrap.filePath.contains(it)) {
                conPath = it
                // return@forEach ends only this lambda call and the loop goes on, but only whether
                // some prefix matched is used.
                return@forEach
            }
        }
        if (conPath == null) return null

        var file: File? = null
        try {
            // The mp3 name is built from the path, so an item that was converted before is found
            // again and is not converted a second time.
            val fileName = FileNameUtils.formatFileName(wrap.filePath) + ".mp3"
            val targetFile = File(context.getExternalFilesDir("convert"), fileName)

            // A content URI cannot be handed to the decoder as a path, so its bytes are copied to
            // a local silk file first.
            if (wrap.filePath.startsWith("content")) {
                //1. 需要验证是否已经存在

                if (!targetFile.exists()) {
                    val silkFile = File(context.getExternalFilesDir("convert"), wrap.fileName)

                    val sourceFile = DocumentFile.fromSingleUri(context, Uri.parse(wrap.filePath))

                    if (sourceFile != null) {
                        val inputStream = context.contentResolver.openInputStream(sourceFile.uri)

                        //2.1 先复制到本地该目录下
                        writeStreamToFile(silkFile, inputStream)

                        //2.2 执行转换
                        Silk.convertSilkToMp3(silkFile.absolutePath, targetFile.absolutePath)

                        //2.3 验证并复制
                        if (!targetFile.exists()) {
                            // When the decoder leaves no mp3, the raw silk data is copied under
                            // the mp3 name, so the caller still gets a file.
                            silkFile.copyTo(targetFile)
                        }
                        // The temporary silk copy is removed right away.
                        silkFile.delete()
                    }
                }
            } else {
                if (!targetFile.exists()) {
                    Silk.convertSilkToMp3(wrap.filePath, targetFile.absolutePath)

                    if (!targetFile.exists()) {
                        // Same fallback for a plain path: the source file is copied as is.
                        File(wrap.filePath).copyTo(targetFile)
                    }
                }
            }
            file = targetFile
        } catch (e: Exception) {
            // Exceptions are swallowed here, so file stays null and the caller gets null.
            e.printStackTrace()
        }
        return file
    }

    fun sortData(state: FileSortFilterState?) {
        mSortFilterState = state
        // Sorted in whichever form is shown, grouped or flat.
        filterByGroup(mWxFilterState)
    }

    /**
     * filterList() runs on IO. Because postValue is used, when two results are posted in quick
     * succession observers may see only the last one.
     */
    private fun filterData() {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                filterList()
            }
            log("filterData size=${list.size}")
            _filterList.postValue(list)
        }
    }

    /**
     * Like the other filterBy* methods, this stores the state and rebuilds whichever list is shown
     * with the current group state.
     */
    fun filterByFileSize(state: FileSizeFilterState?) {
        mFileSizeFilter = state
        filterByGroup(mWxFilterState)
    }

    fun filterByDocMimeType(state: DocFilterState?) {
        mDocFilterState = state
        filterByGroup(mWxFilterState)
    }

    fun filterByDuration(state: DurationFilterEnum?) {
        mDurationFilter = state
        filterByGroup(mWxFilterState)
    }


    /**
     * Only stored state changes here: no list is posted again, and mType and scanFinishFlag keep
     * their values.
     */
    fun reset() {
        mDurationFilter = null
        mFileSizeFilter = null
        mSortFilterState = null
        mDocFilterState = null
        mWxFilterState = null
        scanFinishData.clear()
    }

    fun filterByGroup(state: WxtFilterState?) {
        // The state is kept as given, null included, and the groups are rebuilt each time, so later
        // filter changes reach the grouped list too.
        mWxFilterState = state
        // Each call updates just one of the two LiveData: a non-null state rebuilds _groupList,
        // and null rebuilds _filterList.
        state?.let {
            filterWxByGroup(it)
        } ?: run {
            filterData()
        }
    }

    /**
     * groupList(state) is built on IO and posted to _groupList.
     */
    private fun filterWxByGroup(state: WxtFilterState) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                groupList(state)
            }
            _groupList.postValue(list)
        }
    }

    fun getMType(): Int {
        return mType
    }

    /**
     * Takes effect at the next scan, since fileInfoWrapFlow reads the type only when a scan
     * starts.
     */
    fun setMType(type: Int) {
        mType = type
    }

    // Each refresh starts a new scan. The results are a plain flow, not a LiveData: a LiveData
    // turned into a flow is conflated and would drop results that arrive quickly.
    val fileInfoWrapList: SharedFlow<FileInfoWrap> =
        refreshData.asFlow().flatMapLatest {
            // flatMapLatest cancels the running scan when a new refresh value arrives.
            fileInfoWrapFlow()
        }.shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE)
        )


    private fun fileInfoWrapFlow(): Flow<FileInfoWrap> = flow {
        // Every scan, including the first, waits 500 ms before it starts.
        delay(500)
        SmartScanManager(getApplication<BaseApplication>().applicationContext)
            .startScan(getMType())
            .onStart { fileInfoWrapFlowStart(this@SmartScanViewModel, this) }
            .onCompletion { cause ->
                if (cause == null) {
                    scanFinishFlag = true
                    _scanFinish.emit(true)
                }
            }
            .catch { fileInfoWrapFlowCatch(this@SmartScanViewModel, this, it) }
            .collect(SmartScanFileInfoWrapCollector(this@SmartScanViewModel, this))
    }

    fun delFile(fileAllSelected: List<FileInfoWrap>): Flow<FileInfoWrap> {
        // Each file is deleted on disk (IO), then dropped from the scan results on the collector's
        // thread, so later filters don't bring it back.
        return SmartScanDelFileFlow(flowOf(*fileAllSelected.toTypedArray()))
            .flowOn(Dispatchers.IO)
            .onEach { scanFinishData.remove(it) }
    }

    fun convertAudioIfNeed(item: FileInfoWrap): LiveData<FileInfoWrap> = liveData {
        // Emits a copy pointing at the converted mp3, or at the original file when none is needed.
        convertAudioIfNeedBlock(this, item, this@SmartScanViewModel)
    }

    fun exportFile(fileAllSelected: List<FileInfoWrap>, type: Int): Flow<FileInfoWrap> {
        // Each file is copied into the export folder for its type (IO).
        return SmartScanExportFileFlow(flowOf(*fileAllSelected.toTypedArray()), this)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Each call builds a new StateFlow. It starts at null and stays null when the request throws,
     * since catch only prints the error. A login demand is checked first; any other answer that is
     * not a success with a VIP user gives NeedVip.
     */
    fun checkVipInfo(): StateFlow<CheckResult?> = flow<CheckResult> {
        val apiResponse: ApiResponse<VipInfoModel> = mApiService.getVipInfo()
        if (apiResponse.needLogin()) {
            emit(
                CheckResult.NeedLogin.INSTANCE
            )
        } else if (apiResponse.isSuccess() && apiResponse.data.isUserVip) {
            emit(
                CheckResult.CheckSuccess.INSTANCE
            )
        } else {
            emit(
                CheckResult.NeedVip.INSTANCE
            )
        }
    }
        .flowOn(Dispatchers.IO)
        .onStart {
            log("checkVipInfo onStart")
            loading.emit(true)
        }
        .onCompletion {
            loading.emit(false)
        }
        .catch {
            it.printStackTrace()
        }
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(0, Long.MAX_VALUE), initialValue = null)

    fun refreshData() {
        // Flips the value so that it always differs from the current one; the boolean itself is
        // never read.
        refreshData.postValue(!(refreshData.value ?: false))
    }

    fun getMDurationFilter(): DurationFilterEnum? {
        return mDurationFilter
    }

    /**
     * The list itself is returned, so a caller's changes to it affect later filtering.
     */
    fun getScanFinishData(): MutableList<FileInfoWrap> {
        return scanFinishData
    }

    val isScanFinish: Boolean
        get() = scanFinishFlag


    /**
     * Unlike filterByDuration, this and the setters below only store the value and rebuild no
     * list.
     */
    fun setMDurationFilter(mDurationFilter: DurationFilterEnum?) {
        this.mDurationFilter = mDurationFilter
    }

    fun getMFileSizeFilter(): FileSizeFilterState? {
        return mFileSizeFilter
    }

    fun setMFileSizeFilter(mFileSizeFilter: FileSizeFilterState?) {
        this.mFileSizeFilter = mFileSizeFilter
    }

    fun getMWxFilterState(): WxtFilterState? {
        return mWxFilterState
    }

    fun setMWxFilterState(mWxFilterState: WxtFilterState?) {
        this.mWxFilterState = mWxFilterState
    }

    fun getMDocFilterState(): DocFilterState? {
        return mDocFilterState
    }

    fun setMDocFilterState(mDocFilterState: DocFilterState?) {
        this.mDocFilterState = mDocFilterState
    }

    fun getMSortFilterState(): FileSortFilterState? {
        return mSortFilterState
    }

    fun setMSortFilterState(mSortFilterState: FileSortFilterState?) {
        this.mSortFilterState = mSortFilterState
    }



}
