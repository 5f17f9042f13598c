/*
 * Holds mipmap image resource IDs, every value sharing the upper half 0x7f0f. The 116 fields run
 * from ic_launcher at 0x7f0f0000 to icon_wx at 0x7f0f0073, each step adding one. So the low half
 * equals the field's position in this alphabetical listing, counting from zero.
 */
package cn.renletix.wjhfzj;

public final class R$mipmap {
    /**
     * ic_launcher and ic_launcher2 also exist in R$drawable at 0x7f0800b8 and 0x7f0800b9; these
     * mipmap IDs are separate resources, so each lookup must use the class that matches the
     * resource type it asks for.
     */
    public static final int ic_launcher = 0x7f0f0000;
    public static final int ic_launcher2 = 0x7f0f0001;
    public static final int icon_app_top_bg = 0x7f0f0002;
    public static final int icon_audio_anim_one = 0x7f0f0003;
    public static final int icon_audio_bg = 0x7f0f0004;
    public static final int icon_audio_center_img = 0x7f0f0005;
    public static final int icon_audio_img = 0x7f0f0006;
    /**
     * icon_back, icon_back_black and icon_back_white are three separate IDs, 0x0007 to 0x0009.
     */
    public static final int icon_back = 0x7f0f0007;
    public static final int icon_back_black = 0x7f0f0008;
    public static final int icon_back_white = 0x7f0f0009;
    /**
     * Alphabetical order places each plain icon next to its _select partner. For example,
     * icon_bottom_nav_file is 0x000a and icon_bottom_nav_file_select is 0x000b, and the home and
     * mine pairs follow the same pattern.
     */
    public static final int icon_bottom_nav_file = 0x7f0f000a;
    public static final int icon_bottom_nav_file_select = 0x7f0f000b;
    public static final int icon_bottom_nav_home = 0x7f0f000c;
    public static final int icon_bottom_nav_home_select = 0x7f0f000d;
    public static final int icon_bottom_nav_mine = 0x7f0f000e;
    public static final int icon_bottom_nav_mine_select = 0x7f0f000f;
    public static final int icon_check_default = 0x7f0f0010;
    public static final int icon_check_select = 0x7f0f0011;
    public static final int icon_default_header = 0x7f0f0012;
    public static final int icon_del = 0x7f0f0013;
    /**
     * The five icon_doc_ entries run from icon_doc_pdf at 0x0014 to icon_doc_xlsx at 0x0018,
     * ordered by the suffix word.
     */
    public static final int icon_doc_pdf = 0x7f0f0014;
    public static final int icon_doc_ppt = 0x7f0f0015;
    public static final int icon_doc_txt = 0x7f0f0016;
    public static final int icon_doc_word = 0x7f0f0017;
    public static final int icon_doc_xlsx = 0x7f0f0018;
    public static final int icon_down_arrow_default = 0x7f0f0019;
    public static final int icon_down_arrow_select = 0x7f0f001a;
    public static final int icon_file_audio_bg = 0x7f0f001b;
    public static final int icon_file_doc_bg = 0x7f0f001c;
    public static final int icon_file_image = 0x7f0f001d;
    public static final int icon_file_operate = 0x7f0f001e;
    public static final int icon_file_photo_bg = 0x7f0f001f;
    public static final int icon_file_top_banner = 0x7f0f0020;
    public static final int icon_file_video_bg = 0x7f0f0021;
    public static final int icon_filter_select = 0x7f0f0022;
    /**
     * The icon_home_ entries sort by their middle word first, so the four audio icons at 0x0023 to
     * 0x0026 come before icon_home_del_recover_bg at 0x0027 and the doc icons after it.
     */
    public static final int icon_home_audio_all = 0x7f0f0023;
    public static final int icon_home_audio_phone = 0x7f0f0024;
    public static final int icon_home_audio_qq = 0x7f0f0025;
    public static final int icon_home_audio_wx = 0x7f0f0026;
    public static final int icon_home_del_recover_bg = 0x7f0f0027;
    public static final int icon_home_doc_all = 0x7f0f0028;
    public static final int icon_home_doc_browser = 0x7f0f0029;
    public static final int icon_home_doc_company = 0x7f0f002a;
    public static final int icon_home_doc_dd = 0x7f0f002b;
    public static final int icon_home_doc_qq = 0x7f0f002c;
    public static final int icon_home_doc_wx = 0x7f0f002d;
    public static final int icon_home_photo_recover_bg = 0x7f0f002e;
    public static final int icon_home_pic_all = 0x7f0f002f;
    public static final int icon_home_pic_phone = 0x7f0f0030;
    public static final int icon_home_pic_qq = 0x7f0f0031;
    public static final int icon_home_pic_wx = 0x7f0f0032;
    public static final int icon_home_top_banner = 0x7f0f0033;
    public static final int icon_home_video_all = 0x7f0f0034;
    public static final int icon_home_video_photo = 0x7f0f0035;
    public static final int icon_home_video_qq = 0x7f0f0036;
    public static final int icon_home_video_wx = 0x7f0f0037;
    public static final int icon_login_logo = 0x7f0f0038;
    public static final int icon_mine_connect_server = 0x7f0f0039;
    public static final int icon_mine_deep_scan = 0x7f0f003a;
    public static final int icon_mine_exclusive_server = 0x7f0f003b;
    public static final int icon_mine_file_recover = 0x7f0f003c;
    public static final int icon_mine_header = 0x7f0f003d;
    /**
     * The nine icon_mine_item_ entries are adjacent, so icon_mine_item_5 equals 0x7f0f003e + 5 =
     * 0x7f0f0043; code should still name each field rather than add an offset to icon_mine_item_0.
     */
    public static final int icon_mine_item_0 = 0x7f0f003e;
    public static final int icon_mine_item_1 = 0x7f0f003f;
    public static final int icon_mine_item_2 = 0x7f0f0040;
    public static final int icon_mine_item_3 = 0x7f0f0041;
    public static final int icon_mine_item_4 = 0x7f0f0042;
    public static final int icon_mine_item_5 = 0x7f0f0043;
    public static final int icon_mine_item_6 = 0x7f0f0044;
    public static final int icon_mine_item_7 = 0x7f0f0045;
    public static final int icon_mine_item_8 = 0x7f0f0046;
    public static final int icon_mine_photo_recover = 0x7f0f0047;
    public static final int icon_mine_top_bg = 0x7f0f0048;
    public static final int icon_mine_vip_bg = 0x7f0f0049;
    public static final int icon_mine_vip_btn = 0x7f0f004a;
    public static final int icon_mine_vip_mark = 0x7f0f004b;
    /**
     * The pay icons span 0x004c to 0x005d. icon_pay_check_default and icon_pay_check_select are a
     * different pair from icon_check_default and icon_check_select at 0x0010 and 0x0011.
     */
    public static final int icon_pay_alipay = 0x7f0f004c;
    public static final int icon_pay_bottom_bg = 0x7f0f004d;
    public static final int icon_pay_btn = 0x7f0f004e;
    public static final int icon_pay_check_default = 0x7f0f004f;
    public static final int icon_pay_check_select = 0x7f0f0050;
    public static final int icon_pay_decorate = 0x7f0f0051;
    public static final int icon_pay_deep_scan = 0x7f0f0052;
    /**
     * icon_pay_exclusice_server (0x0053) and icon_mine_exclusive_server (0x003b) are spelled
     * differently and are distinct IDs, so a lookup must use the exact spelling.
     */
    public static final int icon_pay_exclusice_server = 0x7f0f0053;
    public static final int icon_pay_file_recover = 0x7f0f0054;
    public static final int icon_pay_meal = 0x7f0f0055;
    public static final int icon_pay_meal_mark = 0x7f0f0056;
    public static final int icon_pay_photo_recover = 0x7f0f0057;
    public static final int icon_pay_result_error = 0x7f0f0058;
    public static final int icon_pay_result_go_home = 0x7f0f0059;
    public static final int icon_pay_result_success = 0x7f0f005a;
    public static final int icon_pay_top_bg = 0x7f0f005b;
    public static final int icon_pay_vip_bg = 0x7f0f005c;
    public static final int icon_pay_wxpay = 0x7f0f005d;
    public static final int icon_photo_checked = 0x7f0f005e;
    public static final int icon_photo_error = 0x7f0f005f;
    public static final int icon_preview_left_slide = 0x7f0f0060;
    public static final int icon_preview_right_slide = 0x7f0f0061;
    public static final int icon_right_arrow = 0x7f0f0062;
    public static final int icon_select_all = 0x7f0f0063;
    public static final int icon_select_all_check = 0x7f0f0064;
    public static final int icon_share = 0x7f0f0065;
    /**
     * icon_smart_sca_start_bg (0x0066) sorts before every icon_smart_scan_ entry because the
     * underscore comes before n in character order.
     */
    public static final int icon_smart_sca_start_bg = 0x7f0f0066;
    public static final int icon_smart_scan_bottom_bg = 0x7f0f0067;
    public static final int icon_smart_scan_bottom_btn = 0x7f0f0068;
    public static final int icon_smart_scan_finish = 0x7f0f0069;
    public static final int icon_smart_scan_refresh = 0x7f0f006a;
    public static final int icon_smart_scan_stop = 0x7f0f006b;
    public static final int icon_smart_scan_top_bg = 0x7f0f006c;
    public static final int icon_stop_scan_img = 0x7f0f006d;
    public static final int icon_vip_open_tips = 0x7f0f006e;
    public static final int icon_vip_tips_content = 0x7f0f006f;
    public static final int icon_water_mark = 0x7f0f0070;
    public static final int icon_web_back = 0x7f0f0071;
    public static final int icon_web_del = 0x7f0f0072;
    public static final int icon_wx = 0x7f0f0073;

    /**
     * The private constructor means the class has no instances, only its static fields.
     */
    private R$mipmap() {}
}
