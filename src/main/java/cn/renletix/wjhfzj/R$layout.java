/*
 * Holds layout resource IDs sharing the upper half 0x7f0d, grouped by the prefixes activity_,
 * adapter_, dialog_, fragment_, header_ and view_. The low halves jump between groups, for example
 * from adapter_vip_price_info_layout at 0x003c to dialog_audio_player_popup_view_layout at 0x004e.
 * So no layout ID can be reached from another by counting; each must be named.
 */
package cn.renletix.wjhfzj;

public final class R$layout {
    /**
     * activity_main and activity_splash are the two activity_ layouts, at 0x0030 and 0x0031.
     */
    public static final int activity_main = 0x7f0d0030;
    public static final int activity_splash = 0x7f0d0031;
    /**
     * The adapter_ layouts fill 0x0032 to 0x003c. adapter_audio_item_layout and
     * adapter_audio_item_layout_2 are separate IDs, so choosing one over the other picks a
     * different layout.
     */
    public static final int adapter_audio_item_layout = 0x7f0d0032;
    public static final int adapter_audio_item_layout_2 = 0x7f0d0033;
    public static final int adapter_data_source_filter_layout = 0x7f0d0034;
    public static final int adapter_doc_item_layout = 0x7f0d0035;
    public static final int adapter_file_group_layout = 0x7f0d0036;
    public static final int adapter_file_info_item_layout = 0x7f0d0037;
    public static final int adapter_file_info_title_layout = 0x7f0d0038;
    public static final int adapter_home_item_layout = 0x7f0d0039;
    public static final int adapter_home_layout = 0x7f0d003a;
    public static final int adapter_photo_item_layout = 0x7f0d003b;
    public static final int adapter_vip_price_info_layout = 0x7f0d003c;
    /**
     * The dialog_ layouts run without a break from 0x004e to 0x0058, in name order.
     */
    public static final int dialog_audio_player_popup_view_layout = 0x7f0d004e;
    public static final int dialog_custom_tips_layout = 0x7f0d004f;
    public static final int dialog_del_file_tips_layout = 0x7f0d0050;
    public static final int dialog_file_operate_layout = 0x7f0d0051;
    public static final int dialog_pay_tips_layout = 0x7f0d0052;
    public static final int dialog_permission_popup_view_layout = 0x7f0d0053;
    public static final int dialog_popup_duration_filter_layout = 0x7f0d0054;
    public static final int dialog_popup_sourse_select_layout = 0x7f0d0055;
    public static final int dialog_primary_popup_view_layout = 0x7f0d0056;
    public static final int dialog_smart_scan_finish_layout = 0x7f0d0057;
    public static final int dialog_vip_function_tips_layout = 0x7f0d0058;
    /**
     * fragment_smart_scan (0x006f) and fragment_smart_scan_layout (0x0070) are distinct layouts,
     * as are fragment_export_file_content_layout and fragment_export_file_layout, so the exact
     * name decides which one is inflated.
     */
    public static final int fragment_export_file_content_layout = 0x7f0d0064;
    public static final int fragment_export_file_layout = 0x7f0d0065;
    public static final int fragment_file = 0x7f0d0066;
    public static final int fragment_home = 0x7f0d0067;
    public static final int fragment_login = 0x7f0d0068;
    public static final int fragment_mine = 0x7f0d0069;
    public static final int fragment_pay = 0x7f0d006a;
    public static final int fragment_pay_result = 0x7f0d006b;
    public static final int fragment_photo_preview_layout = 0x7f0d006c;
    public static final int fragment_preview_layout = 0x7f0d006d;
    public static final int fragment_setting_layout = 0x7f0d006e;
    public static final int fragment_smart_scan = 0x7f0d006f;
    public static final int fragment_smart_scan_layout = 0x7f0d0070;
    public static final int fragment_test_layout = 0x7f0d0071;
    public static final int fragment_video_preview_layout = 0x7f0d0072;
    public static final int fragment_web_layout = 0x7f0d0073;
    public static final int header_home_top_banner = 0x7f0d0074;
    /**
     * The view_ layouts occupy 0x00cb to 0x00d0, after header_home_top_banner at 0x0074.
     */
    public static final int view_empty_layout = 0x7f0d00cb;
    public static final int view_export_file_content_header_layout = 0x7f0d00cc;
    public static final int view_popup_btn_layout = 0x7f0d00cd;
    public static final int view_smart_scan_select_all = 0x7f0d00ce;
    public static final int view_top_bar = 0x7f0d00cf;
    public static final int view_viedo_player_view = 0x7f0d00d0;

    private R$layout() {}
}
