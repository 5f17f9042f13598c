package com.fulongbin.decoder;

/**
 * Stand-in for the silk_v3_decoder library's Silk class (com.fulongbin.decoder.Silk), which no
 * Maven repository serves. Only the member the app calls. Without the native decoder nothing is
 * converted: the call reports failure and writes nothing, so callers take their fallback.
 */
public final class Silk {
    private Silk() {
    }

    public static boolean convertSilkToMp3(String src, String dest) {
        return false;
    }
}
