/*
 * Holds lists of extension and MIME type strings for each file category. It also maps a FileType
 * to a category folder under the app's external export directory, creating that folder if needed.
 * The lists overlap: the document list contains every entry of the PDF, TXT, Word, Excel and
 * PowerPoint lists, so one value can belong to several lists.
 */
package files;

import android.content.Context;

import java.io.File;
import java.util.Objects;

public final class StorageUtils {
    /**
     * Each list mixes bare extensions with MIME type strings, all in lowercase, so an exact
     * comparison with "JPG" matches nothing.
     */
    public static final String[] IMAGE_EXTENSIONS = new String[]{
            "jpg", "png", "gif", "image/jpeg", "image/png", "image/gif"};
    public static final String[] VIDEO_EXTENSIONS = {"avi", "mpg", "mp4", "rmvb", "flv", "wmv", "video/mp4", "video/mpeg"};
    public static final String[] AUDIO_EXTENSIONS = {"mp3", "wma", "wav", "slk", "aac", "midi", "audio/amr", "ogg", "amr", "audio/ogg"};
    public static final String[] DOCUMENT_EXTENSIONS = {"pdf", "doc", "docx", "xls", "xlsx", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "application/pdf", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "txt", "ppt", "wps", "text/plain"};
    public static final String[] PDF_EXTENSIONS = {"pdf", "application/pdf"};
    public static final String[] TXT_EXTENSIONS = {"txt", "text/plain"};
    public static final String[] WORD_EXTENSIONS = {"wps", "doc", "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword"};
    public static final String[] EXCEL_EXTENSIONS = {"xls", "xlsx", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
    public static final String[] PPT_EXTENSIONS = {"ppt", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"};

    // 外部文件目录/export 下按文件类型划分的子目录，不存在时创建
    public static final File getExportDir(Context context, FileType fileType) {
        // If getExternalFilesDir returns null, File(null, child) behaves like File(child), giving
        // a path relative to the working directory.
        File dir = context.getExternalFilesDir("export");
        File exportDir = null;
        // Objects.equals compares identity here, because FileType has no equals override. A null
        // fileType matches no branch and lands in other.
        if (Objects.equals(fileType, FileType.VideoType.INSTANCE)) {
            // Example: VideoType.INSTANCE gives <external files>/export/video.
            exportDir = new File(dir, "video");
        } else if (Objects.equals(fileType, FileType.DocumentType.INSTANCE)) {
            exportDir = new File(dir, "doc");
        } else if (Objects.equals(fileType, FileType.AudioType.INSTANCE)) {
            exportDir = new File(dir, "audio");
        } else if (Objects.equals(fileType, FileType.ImageType.INSTANCE)) {
            exportDir = new File(dir, "image");
        } else {
            exportDir = new File(dir, "other");
        }
        // mkdirs also creates export itself if it is absent, so the first call for any type builds
        // both levels.
        if (!exportDir.exists()) exportDir.mkdirs();
        return exportDir;
    }

}
