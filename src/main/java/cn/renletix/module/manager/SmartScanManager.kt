/*
 * Finds files of one FileType on the device and streams them as FileInfoWrap items through cold
 * flows. It draws on three kinds of source: MediaStore queries, plain java.io walks of folders,
 * and Storage Access Framework walks under Android/data. scanDirectory picks between the last two
 * for each path, and the public scan methods merge the resulting flows, so items from different
 * folders arrive interleaved in no fixed order. startScan maps an integer code to one of these
 * scans, and nothing is read until a flow is collected. The stored tree grant in dirPermission
 * decides, in every check here, whether Android/data is reached through SAF.
 */
package cn.renletix.module.manager

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import cn.renletix.module.ext.FileExtKt.getFileMimeType
import cn.renletix.module.ext.FileExtKt.getMimeTypeFromDocument
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.module.utils.Preference
import device.DeviceUtils
import files.FileIterable
import files.FileType
import files.MimeTypes
import logging.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.delay
import kotlinx.coroutines.CancellationException
import java.io.File
import java.util.Locale
import kotlin.io.FileWalkDirection

/**
 * Keeps the Context for the content resolver, the package-name filter, the DeviceUtils permission
 * check and the DocumentFile lookups.
 */
class SmartScanManager(private val context: Context) {

    /**
     * Stored tree Uri string for the Android/data grant, parsed as the tree root in
     * scanDocumentTree. An empty value makes scanRoot skip the SAF walk and makes scanDirectory
     * and scanWeChat fall back to java.io.
     */
    private var dirPermission by Preference("DirPermission", "")

    /**
     * Read once, when the manager is built; every folder path below is built on it.
     */
    private val rootPath = Environment.getExternalStorageDirectory().absolutePath

    /**
     * 扫描根目录
     */
    fun scanRoot(fileType: FileType): Flow<FileInfoWrap> {
        // The java.io walk of the whole root always runs. The SAF walk of Android/data is added
        // only on API 30+ when a grant string is stored and DeviceUtils.hasDirPermission also
        // agrees.
        val flows = mutableListOf<Flow<FileInfoWrap>>()
        val path = rootPath
        flows.add(scanFile(path, fileType))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && dirPermission.isNotEmpty() && DeviceUtils.hasDirPermission(context)) {
            flows.add(scanDocumentTree("$path/Android/data", fileType))
        }
        // merge collects all the flows concurrently, and flowOn(Dispatchers.IO) moves both the
        // walks and the merge off the collector's thread.
        return flows.merge()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 扫描系统媒体库
     */
    fun scanMedia(fileType: FileType): Flow<FileInfoWrap> {
        // Only the image, video and audio types have MediaStore tables here. Each queries both the
        // external and the internal content Uri and merges them, and any other type gets an empty
        // flow. The 500 ms delay runs once per collection, before either query starts.
        return if (fileType == FileType.ImageType.INSTANCE) {
            val firstFlow: Flow<FileInfoWrap> = scanPhoneFiles(
                context,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                fileType
            )
            val secondFlow = scanPhoneFiles(
                context,
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                fileType
            )
            flow {
                delay(500L)
                emitAll(merge(firstFlow, secondFlow))
            }.flowOn(Dispatchers.IO)
        } else if (fileType == FileType.VideoType.INSTANCE) {
            val firstFlow = scanPhoneFiles(
                context,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                fileType
            )
            val secondFlow =
                scanPhoneFiles(context, MediaStore.Video.Media.INTERNAL_CONTENT_URI, fileType)
            flow {
                delay(500L)
                emitAll(merge(firstFlow, secondFlow))
            }.flowOn(Dispatchers.IO)
        } else if (fileType == FileType.AudioType.INSTANCE) {
            val first = scanPhoneFiles(
                context,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                fileType
            )
            val second =
                scanPhoneFiles(context, MediaStore.Audio.Media.INTERNAL_CONTENT_URI, fileType)
            flow {
                delay(500L)
                emitAll(merge(first, second))
            }.flowOn(Dispatchers.IO)
        } else {
            emptyFlow()
        }
    }


    /**
     * 查询媒体库获取指定uri和文件类型的文件列表
     */
    fun scanPhoneFiles(context: Context, uri: Uri, fileType: FileType): Flow<FileInfoWrap> =
        flow {
            // All columns are requested, and rows come newest first by DATE_MODIFIED. A null
            // resolver or a null cursor ends the flow without emitting anything.
            val contentResolver = context.applicationContext?.contentResolver
            val cursor: Cursor? = contentResolver?.query(
                uri,
                null,
                null,
                null,
                "${MediaStore.Audio.Media.DATE_MODIFIED} DESC"
            )
            if (cursor == null) {
                return@flow
            }
            // Each row is read inside its own try. A missing column, or a null value assigned to
            // these non-null Strings, throws and skips only that row. CancellationException is
            // rethrown, so cancelling the collector still stops the loop.
            while (cursor.moveToNext()) {
                try {
                    val fileName: String =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                    val filePath: String =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    val mimeType: String =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                    // MediaStore DATE_ADDED is in seconds, while scanFile fills this field from
                    // File.lastModified in milliseconds.
                    // The seconds are turned into milliseconds here.
                    val modifiedTime =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)) * 1000
                    val length =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
                    val fileInfoWrap = FileInfoWrap(
                        fileName,
                        filePath,
                        length,
                        modifiedTime,
                        mimeType,
                        fileType
                    )
                    emit(fileInfoWrap)
                    // Each emitted row is followed by a 5 ms pause, so a table of 1000 rows spends
                    // at least 5 s in pauses alone.
                    delay(5)
                } catch (e: Exception) {
                    // 忽略读取失败的记录
                    if (e is CancellationException) throw e
                }
            }
            cursor.close()
        }

    /**
     * 扫描应用缓存
     */
    fun scanAppCaches(fileType: FileType): Flow<FileInfoWrap> {
        // Both folders lie under Android/data, so scanDirectory sends them through SAF when the
        // grant is present and through java.io otherwise.
        val path = rootPath
        val qqPath = "$path/Android/data/com.tencent.mobileqq"
        //qq浏览器
        val qqBrowserPath = "$path/Android/data/com.tencent.mtt"
        return merge(scanDirectory(qqPath, fileType), scanDirectory(qqBrowserPath, fileType))
            .flowOn(Dispatchers.IO)
    }


    /**
     * 扫描微信数据
     */
    fun scanWeChat(fileType: FileType): Flow<FileInfoWrap> {
        val path = rootPath
        val flows = mutableListOf<Flow<FileInfoWrap>>()
        // The Pictures folder sits outside Android/data, so it is always walked with java.io.
        flows.add(scanFile("$path/Pictures/WeiXin", fileType))
        //是否大于等于安卓11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && dirPermission.isNotEmpty() && DeviceUtils.hasDirPermission(context)) {
            flows.add(scanDirectory("$path/Android/data/com.tencent.mm", fileType))
        } else {
            // Without the grant, each i from 0 to 999 adds four candidate paths, so 4000 flows
            // plus the Pictures one are merged. A path that is not an existing folder contributes
            // nothing, because the walk yields only the path itself and the isFile filter drops
            // it.
            for (i in 0..999) {
                flows.add(scanFile("/storage/emulated/${i}/tencent/MicroMsg/", fileType))
                flows.add(scanFile("/mnt/sdcard/${i}/tencent/MicroMsg/", fileType))
                flows.add(
                    scanFile(
                        "/storage/emulated/${i}/Android/data/com.tencent.mm/MicroMsg/",
                        fileType
                    )
                )
                flows.add(
                    scanFile(
                        "/mnt/sdcard/${i}/Android/data/com.tencent.mm/MicroMsg/",
                        fileType
                    )
                )
            }
        }
        return flows.merge()
            .flowOn(Dispatchers.IO)
    }


    /**
     * Codes 0 to 2 scan recycle bins for images, videos and documents. Codes 3, 7, 11 and 15 run
     * scanWeChat, 4, 8, 12 and 16 run scanAppCaches, and 6, 10, 14 and 20 run scanRoot, for image,
     * video, audio and document in that order. Codes 5, 9 and 13 run scanMedia for image, video
     * and audio. Codes 17 to 19 scan fixed folders for documents, and any other code throws
     * RuntimeException.
     */
    fun startScan(delType: Int): Flow<FileInfoWrap> {
        when (delType) {
            0 -> {
                return scanRecycleBin(FileType.ImageType.INSTANCE)
            }

            1 -> {
                return scanRecycleBin(FileType.VideoType.INSTANCE)
            }

            2 -> {
                return scanRecycleBin(FileType.DocumentType.INSTANCE)
            }

            3 -> {
                return scanWeChat(FileType.ImageType.INSTANCE)
            }

            4 -> {
                return scanAppCaches(FileType.ImageType.INSTANCE)
            }

            5 -> {
                return scanMedia(FileType.ImageType.INSTANCE)
            }

            6 -> {
                return scanRoot(FileType.ImageType.INSTANCE)
            }

            7 -> {
                return scanWeChat(FileType.VideoType.INSTANCE)
            }

            8 -> {
                return scanAppCaches(FileType.VideoType.INSTANCE)
            }

            9 -> {
                return scanMedia(FileType.VideoType.INSTANCE)
            }

            10 -> {
                return scanRoot(FileType.VideoType.INSTANCE)
            }

            11 -> {
                return scanWeChat(FileType.AudioType.INSTANCE)
            }

            12 -> {
                return scanAppCaches(FileType.AudioType.INSTANCE)
            }

            13 -> {
                return scanMedia(FileType.AudioType.INSTANCE)
            }

            14 -> {
                return scanRoot(FileType.AudioType.INSTANCE)
            }

            15 -> {
                return scanWeChat(FileType.DocumentType.INSTANCE)
            }

            16 -> {
                return scanAppCaches(FileType.DocumentType.INSTANCE)
            }

            17 -> {
                //企业微信扫描
                return scanDirectory(
                    Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.tencent.wework",
                    FileType.DocumentType.INSTANCE
                ).flowOn(Dispatchers.IO)
            }

            18 -> {
                //钉钉扫描
                val externalStorageDirectory = Environment.getExternalStorageDirectory().absolutePath
                val dingTalkPath = externalStorageDirectory + "/Android/data/com.alibaba.android.rimet"
                val downloadDingTalkPath = externalStorageDirectory + "/DingTalk"

                // The first folder is under Android/data and may take the SAF route. The second
                // has no /Android/data in its path, so it is always walked with java.io.
                return merge(scanDirectory(dingTalkPath, FileType.DocumentType.INSTANCE), scanDirectory(downloadDingTalkPath, FileType.DocumentType.INSTANCE))
                    .flowOn(Dispatchers.IO)
            }

            19 -> {
                val path = rootPath
                var recycleBinPath = path
                val brand = Build.BRAND?.lowercase(Locale.ROOT)
                // Lowercasing with Locale.ROOT lets a brand value in any case match these labels.
                // A null or unlisted brand leaves recycleBinPath equal to rootPath, so the whole
                // root is walked for documents alongside the browser folders.
                when (brand) {
                    "xiaomi", "redmi" -> recycleBinPath = recycleBinPath + "/Android/data/com.android.android/files"
                    "huawei", "nova", "honor" -> recycleBinPath = "$recycleBinPath/.File_Recycle"
                }
                //扫描浏览器下载的文件
                val dirList: MutableList<String> = ArrayList()
                dirList.add("$path/QQBrowser") //QQ浏览器
                dirList.add("$path/Download/Browser") //系统自带浏览器
                dirList.add("$path/360Browser") //360浏览器
                dirList.add("$path/UCDownloads") //UC浏览器
                //手机厂商回收站
                dirList.add(recycleBinPath)
                // Every folder goes through scanDirectory, so only those under Android/data can
                // take the SAF route.
                val flows = dirList.map {
                    scanDirectory(it, FileType.DocumentType.INSTANCE)
                }
                return flows.merge()
                    .flowOn(Dispatchers.IO)
            }
            20 -> return scanRoot(FileType.DocumentType.INSTANCE)
            else -> throw RuntimeException("SmartScanManager startScan type error")
        }
    }

    /**
     * 扫描回收站，不同的厂商回收站位置是不一样的
     */
    fun scanRecycleBin(fileType: FileType): Flow<FileInfoWrap> {
        val brand = Build.BRAND?.lowercase()
        // A null or unlisted brand, like the label whose only entry is rootPath, makes the bin
        // scan walk the whole root. Labels are matched against Build.BRAND lowercased with the
        // default locale.
        val arrays: Array<String> = when (brand) {
            "xiaomi" -> {
                arrayOf(
                    "$rootPath/MIUI/Gallery/cloud",
                )
            }
            "huawei" -> {
                arrayOf(
                    "$rootPath/.File_Recycle",
                    "$rootPath/Pictures/.Gallery2/recycle/bins"
                )
            }
            "oppo" -> {
                arrayOf(
                    rootPath,
                )
            }
            "vivo" -> {
                arrayOf(
                    "$rootPath/.vivoFileRecycleBin",
                    "$rootPath/Pictures/vivogallery/trash"
                )
            }
            "redmi" -> {
                arrayOf("$rootPath/Android/data/com.miui.gallery")
            }
            "honor", "nova" -> {
                arrayOf(
                    "$rootPath/.File_Recycle",
                    "$rootPath/Pictures/.Gallery2/recycle"
                )
            }
            else -> {
                arrayOf(rootPath)
            }
        }
        // Each folder goes through scanDirectory, so the single entry under Android/data may be
        // read through SAF while the others use java.io.
        return arrays.map {
            scanDirectory(it, fileType)
        }.merge()
            .flowOn(Dispatchers.IO)
    }


    /**
     * 通过SAF扫描Android/data下的目录
     */
    fun scanDocumentTree(path: String, type: FileType): Flow<FileInfoWrap> {
        // For a rootPath of the /storage/emulated/N form, this keeps only the part below
        // Android/data. For example, /storage/emulated/0/Android/data/com.x.y becomes /com.x.y and
        // splits into "" and "com.x.y"; the empty piece is skipped and %2Fcom.x.y is appended to
        // the fixed data-folder document Uri. For rootPath/Android/data itself nothing is
        // appended, and the Uri names the data folder.
        val dirPath = path.replace("/storage/emulated/[0-9]+/Android/data".toRegex(), "")
        val pathParts = dirPath.split("/")
        var uriString =
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata"
        pathParts.forEach {
            if (it.isEmpty()) {
                return@forEach
            }
            uriString += "%2F$it"
        }
        val result = Uri.parse(uriString)
        log("scanPath=$path")
        log("uri=$result")
        // The stored grant is the tree root. If it is not the target itself, only its direct
        // children are searched for an exact Uri match, so a deeper target or a missing grant ends
        // in null and an empty flow.
        var documentFile = DocumentFile.fromTreeUri(context, Uri.parse(dirPermission))
        if (documentFile != null && documentFile.uri != result) {
            documentFile = documentFile.listFiles().firstOrNull {
                it.uri == result
            }
        }
        log("directionDocumentFile=${documentFile?.uri}")
        return if (documentFile == null) {
            emptyFlow()
        } else {
            scanDocumentFile(documentFile, type)
        }
    }

    /**
     * SAF is chosen only when all four checks pass: API 30+, a stored grant,
     * DeviceUtils.hasDirPermission, and a path containing /Android/data. Every other case walks
     * the path with java.io.
     */
    fun scanDirectory(path: String, fileType: FileType): Flow<FileInfoWrap> {
        //扫描目录
        //是否大于等于安卓11
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && dirPermission.isNotEmpty() && DeviceUtils.hasDirPermission(
                context
            ) && path.contains("/Android/data")
        ) {
            scanDocumentTree(path, fileType)
        } else {
            scanFile(path, fileType)
        }
    }


    /**
     * 使用Flow异步扫描
     */
    private fun scanDocumentFile(
        documentFile: DocumentFile,
        fileType: FileType
    ): Flow<FileInfoWrap> {
        // Keeps only files outside this app's package. A file is also dropped when its Uri holds
        // an excluded part that the scanned tree's own Uri lacks, or when its extension is on the
        // skip list, or when its lowercased MIME type maps to a different FileType. The name falls
        // back to an empty string, and the path field holds the content Uri rather than a file
        // path.
        return flow {
            val fileInfoList = FileIterable(documentFile)
                .filter { it.isFile }
                .filter { !it.uri.toString().contains(context.packageName) }
                .filter { file ->
                    excludedPaths.none { file.uri.toString().contains(it) && !documentFile.uri.toString().contains(it) }
                }
                .filter {
                    // The extension comes from MimeTypeMap.getFileExtensionFromUrl applied to the
                    // whole content Uri string, not from the display name.
                    val fileSuffix = it.uri.toString()
                        .let { uri -> MimeTypeMap.getFileExtensionFromUrl(uri) }
                    fileSuffix != "DS_Store" &&
                            fileSuffix != "xlog" &&
                            fileSuffix != "log" &&
                            fileSuffix != "cnt" &&
                            fileSuffix != "cache" &&
                            fileSuffix != "dat" &&
                            fileSuffix != "idx"
                }
                .filter {
                    val mimeType = getMimeTypeFromDocument(it, context)?.lowercase()
                    typeOf(mimeType) == fileType
                }
                .map {
                    FileInfoWrap(
                        it.name ?: "",
                        it.uri.toString(),
                        it.length(),
                        it.lastModified(),
                        getMimeTypeFromDocument(it, context) ?: "",
                        fileType
                    )
                }

            fileInfoList.forEach {
                emit(it)
            }
        }
    }

    /**
     * 使用Flow异步扫描
     */
    private fun scanFile(path: String, type: FileType): Flow<FileInfoWrap> {
        return flow {
            // File.walk returns a lazy Sequence, so each file is filtered, mapped and emitted as
            // the walk reaches it, not after the whole tree has been listed.
            val fileTree = File(path).walk(FileWalkDirection.TOP_DOWN)
                .filter { it.isFile && !it.absolutePath.contains(context.packageName) }
                // A walk from a wider folder skips the excluded app folders; a scan aimed at one of
                // them (WeChat, QQ) still walks it.
                .filter { file -> excludedPaths.none { file.absolutePath.contains(it) && !path.contains(it) } }
                .filter {
                    // File.extension is the text after the last dot, so .DS_Store gives DS_Store.
                    // The comparison is case-sensitive, so a file ending in .LOG is kept.
                    it.extension != "DS_Store" &&
                            it.extension != "xlog" &&
                            it.extension != "log" &&
                            it.extension != "cnt" &&
                            it.extension != "cache" &&
                            it.extension != "dat" &&
                            it.extension != "idx"
                }
                .filter {
                    // The MIME type is lowercased only for matching; the emitted item keeps the
                    // helper's original string, or an empty one when there is none.
                    val mimeType =
                        getFileMimeType(it, context)?.lowercase()
                    typeOf(mimeType) == type
                }
                .map {
                    FileInfoWrap(
                        it.name,
                        it.absolutePath,
                        it.length(),
                        it.lastModified(),
                        getFileMimeType(it, context) ?: "",
                        type
                    )
                }
            fileTree.forEach { emit(it) }
        }
    }

    /**
     * The lists are checked in the order image, video, audio, document, so a type found in more
     * than one list goes to the first. A type found in none becomes OtherType and matches only a
     * scan asked for OtherType.
     */
    private fun typeOf(mimeType: String?) = when (mimeType) {
        in MimeTypes.imageTypes -> FileType.ImageType.INSTANCE
        in MimeTypes.videoTypes -> FileType.VideoType.INSTANCE
        in MimeTypes.audioTypes -> FileType.AudioType.INSTANCE
        in MimeTypes.documentTypes -> FileType.DocumentType.INSTANCE
        else -> FileType.OtherType.INSTANCE
    }

    /**
     * excludedPaths entries are matched as plain substrings of the full path or Uri string in both
     * walks.
     */
    companion object {
        // 需排除的路径
        private val excludedPaths =
            arrayOf("com.tencent.mm", "com.tencent.mobileqq", "/tencent/MicroMsg/")

        // Path parts of WeChat (voice2) and QQ (ptt) voice messages, which are silk-encoded
        val SILK_FILE_PREFIX_ARRAY = arrayOf("/voice2/", "/ptt/")
    }
}
