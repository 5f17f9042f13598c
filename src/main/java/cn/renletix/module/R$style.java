/*
 * Holds the integer identifier of the Base_AppTheme style resource for lookups.
 */
package cn.renletix.module;

public final class R$style {
        public static final int Base_AppTheme = 2132017166;

        private R$style() {}
    }
