package files

/**
 * The MIME types and bare extensions (lowercase) that SmartScanManager.typeOf tells apart.
 * getFileMimeType / getMimeTypeFromDocument return either form, so each set holds both; the
 * StorageUtils lists are the base.
 */
object MimeTypes {
    /**
     * Spread first so the StorageUtils base list comes along; setOf drops duplicates, so an extra
     * already in the base list does no harm.
     */
    val imageTypes: Set<String> = setOf(
        *StorageUtils.IMAGE_EXTENSIONS, "jpeg", "bmp", "webp", "heic",
        "image/bmp", "image/x-ms-bmp", "image/webp", "image/heic"
    )
    val videoTypes: Set<String> = setOf(
        *StorageUtils.VIDEO_EXTENSIONS, "3gp", "mkv", "mov", "mpeg",
        "video/3gpp", "video/x-matroska", "video/quicktime", "video/x-msvideo", "video/x-flv", "video/x-ms-wmv"
    )
    val audioTypes: Set<String> = setOf(
        *StorageUtils.AUDIO_EXTENSIONS, "m4a", "flac", "mid",
        "audio/mpeg", "audio/mp4", "audio/aac", "audio/x-wav", "audio/wav", "audio/flac", "audio/x-ms-wma", "audio/midi"
    )
    /**
     * Only pptx is added to the base list, and no MIME forms are listed for documents.
     */
    val documentTypes: Set<String> = setOf(*StorageUtils.DOCUMENT_EXTENSIONS, "pptx")
}

