/*
 * Holds drawable resource IDs as int constants sharing the upper half 0x7f08. The ic_, icon_ and
 * image_ names sit at low halves 0x00b8 to 0x00c5, and the select_ and shape_ names sit at 0x011d
 * to 0x0132, in the same order as the names.
 */
package cn.renletix.wjhfzj;

public final class R$drawable {
    /**
     * ic_launcher and ic_launcher2 repeat names from R$mipmap, where they are 0x7f0f0000 and
     * 0x7f0f0001; the values here, 0x7f0800b8 and 0x7f0800b9, are separate drawable IDs.
     */
    public static final int ic_launcher = 0x7f0800b8;
    public static final int ic_launcher2 = 0x7f0800b9;
    public static final int ic_launcher_background = 0x7f0800ba;
    public static final int icon_app_logo = 0x7f0800c2;
    public static final int icon_empty = 0x7f0800c3;
    public static final int icon_splash_bg = 0x7f0800c4;
    public static final int image_splash_two = 0x7f0800c5;
    /**
     * The select_ entries run 0x011d to 0x0123 and the shape_ entries 0x0124 to 0x0131, each group
     * in name order.
     */
    public static final int select_cb_bg = 0x7f08011d;
    public static final int select_down_arrow_check_bg = 0x7f08011e;
    public static final int select_menu_top_cb_bg = 0x7f08011f;
    public static final int select_nav_bottom_file = 0x7f080120;
    public static final int select_nav_bottom_home = 0x7f080121;
    public static final int select_nav_bottom_mine = 0x7f080122;
    public static final int select_pay_check_bg = 0x7f080123;
    public static final int shape_audio_seekbar_poster = 0x7f080124;
    public static final int shape_audio_seekbar_progress_bg = 0x7f080125;
    public static final int shape_data_select_bg = 0x7f080126;
    public static final int shape_default_btn_bg = 0x7f080127;
    public static final int shape_dialog_cancel_btn_bg = 0x7f080128;
    public static final int shape_pay_bg_default = 0x7f080129;
    public static final int shape_pay_bg_select = 0x7f08012a;
    public static final int shape_pay_bottom_round_bg = 0x7f08012b;
    public static final int shape_popup_confirm_btn = 0x7f08012c;
    public static final int shape_popup_replay_btn = 0x7f08012d;
    public static final int shape_popup_select_item_bg = 0x7f08012e;
    public static final int shape_popup_top_item_bg = 0x7f08012f;
    public static final int shape_primary_btn_bg = 0x7f080130;
    public static final int shape_white_10 = 0x7f080131;
    public static final int splash = 0x7f080132;

    /**
     * The private constructor means the class has no instances, only its static fields.
     */
    private R$drawable() {}
}
