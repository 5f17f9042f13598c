/*
 * Helpers that copy a stream into a file, work out a type string for a DocumentFile or a File,
 * show a byte count as GB, MB or KB, and open a file in another app. Type detection runs a chain
 * of fallbacks: a listed extension is returned bare, then MimeTypeMap maps the extension, then
 * MimeTypeSniffer inspects the content. Callers may therefore get an extension instead of a MIME
 * type, and open's switch accepts both forms. MimeTypeSniffer.instance is created on first need
 * and shared by getMimeTypeFromDocument and resolveMimeType.
 */
package cn.renletix.module.ext;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import kotlin.collections.ArraysKt;

import files.StorageUtils;

import kotlin.io.ByteStreamsKt;

import kotlin.jvm.internal.Intrinsics;

import mime.MimeTypeSniffer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Locale;

public final class FileExtKt {
    /**
     * Does nothing for a null stream. Otherwise it holds the whole stream in memory, then replaces
     * the file's contents with it; I/O errors reach the caller.
     */
    public static final void writeStreamToFile(File file, InputStream inputStream) throws IOException {
        byte[] readBytes;
        if (inputStream == null) {
            return;
        }
        // Closing here releases the caller's stream even when reading or writing fails.
        try (InputStream input = inputStream) {
            readBytes = ByteStreamsKt.readBytes(input);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(readBytes);
            }
        }
    }

    /**
     * Returns null for directories and for any exception. Otherwise it returns a listed extension,
     * a MIME type from MimeTypeMap, or the sniffed type, with "" when sniffing finds nothing.
     * documentFile is dereferenced without a check.
     */
    public static final String getMimeTypeFromDocument(DocumentFile documentFile, Context context) {
        ContentResolver contentResolver;
        InputStream openInputStream;
        String type;
        Intrinsics.checkNotNullParameter(context, "context");
        if (documentFile.isDirectory()) {
            return null;
        }
        try {
            // The extension comes from the URI string, so a content URI without one gives an empty
            // string and falls through to the lookups below.
            type = MimeTypeMap.getFileExtensionFromUrl(documentFile.getUri().toString());
            if (ArraysKt.contains(StorageUtils.IMAGE_EXTENSIONS, type) || ArraysKt.contains(StorageUtils.VIDEO_EXTENSIONS, type) || ArraysKt.contains(StorageUtils.AUDIO_EXTENSIONS, type) || ArraysKt.contains(StorageUtils.DOCUMENT_EXTENSIONS, type)) {
                return type;
            }
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            Locale defaultLocale = Locale.getDefault();
            type = type.toLowerCase(defaultLocale);
            String mimeTypeFromExtension = mimeTypeMap.getMimeTypeFromExtension(type);
            // An empty result counts as a miss, the same as null.
            if (mimeTypeFromExtension != null && mimeTypeFromExtension.length() != 0) {
                return mimeTypeFromExtension;
            }
            contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                return null;
            }
            // A missing document throws here, and the outer catch turns that into null.
            openInputStream = contentResolver.openInputStream(documentFile.getUri());
            if (openInputStream == null) {
                return null;
            }
            // Fall back to the content's leading bytes
            try (InputStream input = openInputStream) {
                if (MimeTypeSniffer.instance == null) {
                    MimeTypeSniffer.instance = new MimeTypeSniffer(context);
                }
                String sniffed = MimeTypeSniffer.instance.sniff(ByteStreamsKt.readBytes(input));
                // "" marks content that was read but not recognized, as distinct from null for
                // failures.
                return sniffed == null ? "" : sniffed;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * On API 26 and later, Files.probeContentType is tried first; a null result or an IOException
     * falls back to resolveMimeType, as does every call on older releases. Directories give null.
     */
    public static final String getFileMimeType(File file, Context context) {
        String mimeType;
        Intrinsics.checkNotNullParameter(context, "context");
        if (file.isDirectory()) {
            return null;
        }
        // This is a file URI, so resolveMimeType never takes its content-scheme branch for calls
        // from here.
        Uri fromFile = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Path path = Paths.get(file.getPath());
            try {
                mimeType = Files.probeContentType(path);
                if (mimeType == null) {
                    mimeType = resolveMimeType(context, file, fromFile);
                }
                return mimeType;
            } catch (IOException e) {
            }
        }
        mimeType = resolveMimeType(context, file, fromFile);
        return mimeType;
    }

    /**
     * Content URIs are answered by their provider. Other URIs go through the listed-extension
     * check, then MimeTypeMap, and, only when MimeTypeMap has no entry, up to three rounds of
     * header matching against MimeTypeSniffer.typesByHeader. The result may be an extension, a
     * MIME type or null.
     */
    public static final String resolveMimeType(Context context, File file, Uri uri) {
        String type;
        if ("content".equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (ArraysKt.contains(StorageUtils.IMAGE_EXTENSIONS, extension) || ArraysKt.contains(StorageUtils.VIDEO_EXTENSIONS, extension) || ArraysKt.contains(StorageUtils.AUDIO_EXTENSIONS, extension) || ArraysKt.contains(StorageUtils.DOCUMENT_EXTENSIONS, extension)) {
                return extension;
            }
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            Locale defaultLocale = Locale.getDefault();
            String lowerExtension = extension.toLowerCase(defaultLocale);
            String mimeTypeFromExtension = mimeTypeMap.getMimeTypeFromExtension(lowerExtension);
            // Only null starts sniffing here, unlike getMimeTypeFromDocument, which also treats an
            // empty string as a miss.
            if (mimeTypeFromExtension == null) {
                if (MimeTypeSniffer.instance == null) {
                    MimeTypeSniffer.instance = new MimeTypeSniffer(context);
                }
                MimeTypeSniffer sniffer = MimeTypeSniffer.instance;
                // A null, missing or shorter-than-11-byte file skips sniffing and ends at the
                // assignment below with null; a 10-byte file of unknown extension is one example.
                if (file != null && file.exists() && file.length() >= 11L) {
                    // Look the type up by the file's first 10 bytes
                    String header;
                    FileInputStream headerStream = null;
                    try {
                        headerStream = new FileInputStream(file);
                        byte[] headerBytes = new byte[10];
                        headerStream.read(headerBytes, 0, 10);
                        // The sniffer turns the leading bytes into a key string, which is
                        // uppercased below before the table lookup.
                        header = sniffer.headerKey(headerBytes);
                    } catch (Exception e) {
                        header = null;
                    } finally {
                        try {
                            if (headerStream != null) headerStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // A failed read leaves header null; turning it into "" keeps the length test
                    // and the lookups from failing.
                    String headerKey = header == null ? "" : header.toUpperCase();
                    type = MimeTypeSniffer.typesByHeader.getProperty(headerKey);
                    if (TextUtils.isEmpty(type) && headerKey.length() >= 5) {
                        // Accept any known key that contains the first 5 characters
                        Iterator<Object> iterator = MimeTypeSniffer.typesByHeader.keySet().iterator();
                        // Matching is by containment, not by start, so prefix "ABCDE" accepts a
                        // key such as "XXABCDEYY". typesByHeader iterates in no fixed order, so
                        // when several keys match, the one picked can vary.
                        String prefix = headerKey.substring(0, 5);
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            if (key.contains(prefix)) {
                                type = MimeTypeSniffer.typesByHeader.getProperty(key);
                                break;
                            }
                        }
                    }
                    // The file is opened again and read from its start; the 3-byte key reuses
                    // mimeTypeFromExtension, which is null on this path.
                    if (TextUtils.isEmpty(type)) {
                        // Last try with the first 3 bytes
                        FileInputStream prefixStream = null;
                        try {
                            prefixStream = new FileInputStream(file);
                            byte[] prefixBytes = new byte[3];
                            prefixStream.read(prefixBytes, 0, 3);
                            mimeTypeFromExtension = sniffer.headerKey(prefixBytes);
                        } catch (Exception e) {
                        } finally {
                            try {
                                if (prefixStream != null) prefixStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // If the second read failed, the key stays null and type keeps its empty
                        // value.
                        if (mimeTypeFromExtension != null) {
                            String prefixKey = mimeTypeFromExtension.toUpperCase();
                            type = MimeTypeSniffer.typesByHeader.getProperty(prefixKey);
                        }
                    }
                    return type;
                }
            }
            type = mimeTypeFromExtension;
        }
        return type;
    }

    /**
     * Shows whole units only: GB from 2 upward, then MB from 2 upward, otherwise KB with a minimum
     * of 1. For example, 2147483647 bytes gives 1.99999… rounded up to 2.00 and prints "2GB",
     * while 1610612736 bytes (1.5 GB) gives 1 and falls through to "1536MB".
     */
    public static final String formatFileSize(long fileSize) {
        BigDecimal size;
        int kb = 1;
        int n;
        int gb;
        size = new BigDecimal(fileSize);
        n = 2;
        // Rounded up to 2 places. intValue then drops the fraction, so 1.5 becomes 1.
        gb = size.divide(new BigDecimal(1073741824), n, RoundingMode.UP).intValue();
        if (gb > 1) {
            return gb + "GB";
        }
        n = size.divide(new BigDecimal(1048576), n, RoundingMode.UP).intValue();
        if (n > 1) {
            return n + "MB";
        }
        // Anything under 1024 bytes, including 0, truncates to 0 and shows as 1KB; for example,
        // 500 bytes gives 0.49.
        n = size.divide(new BigDecimal(1024), 2, RoundingMode.UP).intValue();
        if (n != 0) {
            kb = n;
        }
        return kb + "KB";
    }

    /**
     * Returns silently when the file is missing or when any step throws, including getUriForFile,
     * or startActivity when no app matches.
     */
    @Keep
    public static final void open(File file, Context context) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (!file.exists()) {
                return;
            }
            String fileMimeType = getFileMimeType(file, context);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri fromFile;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the FileProvider URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the package name plus ".fileprovider". getUriForFile throws,
                // and open quietly gives up, unless a FileProvider with that authority covers the
                // file's path.
                fromFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                fromFile = Uri.fromFile(file);
            }
            if (fileMimeType != null) {
                // Matches both bare extensions from the type chain and full MIME types, and the
                // match is case-sensitive. Newer Office types are sent under the older ones, so
                // "xlsx" goes out as application/vnd.ms-excel, and "xml" goes out as text/plain.
                switch (fileMimeType) {
                    case "xls":
                    case "application/vnd.ms-excel":
                    case "xlsx":
                    case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                        intent.setDataAndType(fromFile, "application/vnd.ms-excel");
                        break;
                    case "doc":
                    case "application/msword":
                    case "wps":
                    case "docx":
                    case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                        intent.setDataAndType(fromFile, "application/msword");
                        break;
                    case "ppt":
                    case "application/vnd.ms-powerpoint":
                    case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                    case "pps":
                    case "pptx":
                        intent.setDataAndType(fromFile, "application/vnd.ms-powerpoint");
                        break;
                    case "txt":
                    case "xml":
                    case "text/plain":
                        intent.setDataAndType(fromFile, "text/plain");
                        break;
                    case "pdf":
                    case "application/pdf":
                        intent.setDataAndType(fromFile, "application/pdf");
                        break;
                }
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
