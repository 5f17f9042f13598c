package mime;

import android.content.Context;

import java.util.Locale;
import java.util.Properties;

/**
 * Tells a file's type from its leading bytes (magic numbers), for files whose name gives none.
 */
public final class MimeTypeSniffer {
    public static MimeTypeSniffer instance;

    /** Upper-case hex of a file's leading bytes -> MIME type. */
    public static final Properties typesByHeader = new Properties();

    static {
        typesByHeader.setProperty("FFD8FF", "image/jpeg");
        typesByHeader.setProperty("89504E470D0A1A0A", "image/png");
        typesByHeader.setProperty("474946383961", "image/gif");
        typesByHeader.setProperty("255044462D", "application/pdf");
        typesByHeader.setProperty("504B0304", "application/zip");
        typesByHeader.setProperty("D0CF11E0A1B11AE1", "application/msword");
        typesByHeader.setProperty("494433", "audio/mpeg");
        typesByHeader.setProperty("2321414D520A", "audio/amr");
        typesByHeader.setProperty("4F676753", "audio/ogg");
    }

    public MimeTypeSniffer(Context context) {
    }

    /** The MIME type whose header key starts the given bytes, or null. */
    public String sniff(byte[] bytes) {
        String key = headerKey(bytes);
        for (String header : typesByHeader.stringPropertyNames()) {
            if (key.startsWith(header)) return typesByHeader.getProperty(header);
        }
        return null;
    }

    /** The bytes as upper-case hex, e.g. {0x25, 0x50} -> "2550". */
    public String headerKey(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02X", b));
        return sb.toString();
    }
}
