/*
 * Holds color resource IDs as int constants, each sharing the upper half 0x7f06. They are IDs to
 * be resolved through Android resources, not ARGB color values themselves.
 */
package cn.renletix.wjhfzj;

public final class R$color {
    public static final int audio_play_shape_bg = 0x7f060024;
    public static final int audio_shape_bg_1 = 0x7f060025;
    public static final int audio_shape_bg_2 = 0x7f060026;
    public static final int audio_shape_bg_3 = 0x7f060027;
    public static final int audio_shape_bg_4 = 0x7f060028;
    public static final int background = 0x7f060029;
    public static final int black = 0x7f06002e;
    public static final int bottom_nav_bar = 0x7f06002f;
    public static final int contextTextColor = 0x7f06003d;
    public static final int divider_line = 0x7f060068;
    /**
     * nav_bar_scrim here is 0x7f060249, while R$id has a field of the same name at 0x7f0a01ed; the
     * two are distinct IDs of different resource kinds, so neither can stand in for the other.
     */
    public static final int nav_bar_scrim = 0x7f060249;
    public static final int purple_200 = 0x7f06025e;
    public static final int purple_500 = 0x7f06025f;
    public static final int purple_700 = 0x7f060260;
    public static final int status_bar_scrim = 0x7f060268;
    public static final int system_ui_scrim_black = 0x7f06026f;
    public static final int system_ui_scrim_light = 0x7f060270;
    public static final int teal_200 = 0x7f060271;
    public static final int teal_700 = 0x7f060272;
    public static final int transparent = 0x7f060278;
    public static final int white = 0x7f060279;

    private R$color() {}
}
