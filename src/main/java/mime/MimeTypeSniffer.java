package mime;

import android.content.Context;

import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

/**
 * Names a file's type from its first bytes. typesByHeader maps the uppercase hex of a file
 * header (magic number) to a MIME type or bare extension, as SmartScanManager.typeOf reads them.
 */
public final class MimeTypeSniffer {
    /** Shared instance, created on first use by FileExtKt. */
    public static MimeTypeSniffer instance;

    /**
     * Keys are uppercase hex with no spaces, as headerKey builds them; lookups compare whole
     * strings.
     */
    public static final Properties typesByHeader = new Properties();

    static {
        typesByHeader.setProperty("FFD8FF", "image/jpeg");
        typesByHeader.setProperty("89504E470D0A1A0A", "image/png");
        typesByHeader.setProperty("474946383961", "image/gif");
        typesByHeader.setProperty("474946383761", "image/gif");
        typesByHeader.setProperty("25504446", "application/pdf");
        typesByHeader.setProperty("D0CF11E0A1B11AE1", "application/msword");
        typesByHeader.setProperty("494433", "audio/mpeg");
        typesByHeader.setProperty("2321414D52", "audio/amr");
        typesByHeader.setProperty("02232153494C4B5F5633", "slk");
        typesByHeader.setProperty("4F676753", "audio/ogg");
        typesByHeader.setProperty("0000001866747970", "video/mp4");
        typesByHeader.setProperty("0000002066747970", "video/mp4");
        typesByHeader.setProperty("464C5601", "video/x-flv");
    }

    public MimeTypeSniffer(Context context) {
    }

    /** Uppercase hex of the given bytes. */
    public String headerKey(byte[] bytes) {
        StringBuilder key = new StringBuilder();
        for (byte b : bytes) {
            // Masking turns a negative byte into 0..255, so each byte gives two digits, e.g. -1
            // gives "FF"; Locale.ROOT keeps the digits ASCII.
            key.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        return key.toString();
    }

    /**
     * The type of content starting with these bytes, or null: the first 10 bytes' key, then any
     * known key holding its first 5 hex digits, then the first 3 bytes' key.
     */
    public String sniff(byte[] content) {
        // Fewer than 3 bytes cannot fill the 6-digit key of the last lookup.
        if (content == null || content.length < 3) {
            return null;
        }
        // At most 10 bytes; a 4-byte content gives an 8-digit key.
        byte[] header = new byte[Math.min(10, content.length)];
        System.arraycopy(content, 0, header, 0, header.length);
        String key = headerKey(header);
        String type = typesByHeader.getProperty(key);
        if (type == null) {
            // The key has at least 6 digits here, so this substring is always in range.
            String prefix = key.substring(0, 5);
            Iterator<Object> iterator = typesByHeader.keySet().iterator();
            while (iterator.hasNext()) {
                String known = (String) iterator.next();
                // Properties does not keep insertion order, so when several keys hold the prefix,
                // the table's order does not decide which one is returned.
                if (known.contains(prefix)) {
                    return typesByHeader.getProperty(known);
                }
            }
            // Last try is the first 3 bytes alone, so a 6-digit key in the table matches any
            // content that starts with it.
            type = typesByHeader.getProperty(key.substring(0, 6));
        }
        return type;
    }
}
