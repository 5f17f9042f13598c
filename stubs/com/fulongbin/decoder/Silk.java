// Stand-in for the Silk decoder library (com.fulongbin.decoder, a SILK -> mp3 converter no registry serves).
// A plain stand-in: it converts nothing and reports failure, so callers fall back to copying the file.
package com.fulongbin.decoder;

public final class Silk {

    private Silk() {
    }

    /** Would decode the silk file at src into an mp3 at dst; writes nothing and returns false. */
    public static boolean a(String src, String dst) {
        return false;
    }
}
