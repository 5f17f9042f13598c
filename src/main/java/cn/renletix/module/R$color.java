/*
 * Holds fixed integer identifiers for the module's color resources, which code passes to resource
 * lookups in place of names. The class is final and cannot be instantiated, so only its static
 * constants are used.
 */
package cn.renletix.module;

public final class R$color {
        public static final int black = 2131099694;
        public static final int nav_bar_scrim = 2131100233;
        public static final int purple_200 = 2131100254;
        public static final int purple_500 = 2131100255;
        public static final int purple_700 = 2131100256;
        public static final int status_bar_scrim = 2131100264;
        public static final int system_ui_scrim_black = 2131100271;
        public static final int system_ui_scrim_light = 2131100272;
        public static final int teal_200 = 2131100273;
        public static final int teal_700 = 2131100274;
        public static final int transparent = 2131100280;
        public static final int white = 2131100281;

        private R$color() {}
    }
