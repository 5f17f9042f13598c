/*
 * Holds the integer identifier of the app_name string resource for lookups.
 */
package cn.renletix.module;

public final class R$string {
        public static final int app_name = 2131951650;

        private R$string() {}
    }
