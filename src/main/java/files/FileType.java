/*
 * File categories (image, video, audio, document, other), each a subclass with a shared INSTANCE
 * built in its static initializer. No class here overrides equals, so an Objects.equals comparison
 * matches only that INSTANCE. A separately constructed ImageType is not equal to
 * ImageType.INSTANCE, so callers should pass the INSTANCE objects.
 */
package files;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FileType {
    public static final class ImageType extends FileType {
        public static final ImageType INSTANCE;

        public ImageType() {
            super(null);
        }

        static {
            INSTANCE = new ImageType();
        }
    }

    public static final class VideoType extends FileType {
        public static final VideoType INSTANCE;

        public VideoType() {
            super(null);
        }

        static {
            INSTANCE = new VideoType();
        }
    }

    public static final class AudioType extends FileType {
        public static final AudioType INSTANCE;

        public AudioType() {
            super(null);
        }

        static {
            INSTANCE = new AudioType();
        }
    }

    public static final class DocumentType extends FileType {
        public static final DocumentType INSTANCE;

        public DocumentType() {
            super(null);
        }

        static {
            INSTANCE = new DocumentType();
        }
    }

    /**
     * Catch-all category; getExportDir sends any unmatched value, including null, to the same
     * folder as this one.
     */
    public static final class OtherType extends FileType {
        public static final OtherType INSTANCE;

        public OtherType() {
            super(null);
        }

        static {
            INSTANCE = new OtherType();
        }
    }

    /**
     * The marker argument is ignored; every subclass passes null.
     */
    public FileType(DefaultConstructorMarker marker) {
    }
}
