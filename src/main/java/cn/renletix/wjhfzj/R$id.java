/*
 * Holds view, fragment-destination and navigation-action IDs in one int namespace, and every value
 * shares the upper half 0x7f0a. The values rise down the listing in the same order as the names,
 * so every one is distinct, and the name order, not the meaning, decides which number a field
 * gets. The fields are public static final ints, which Java treats as compile-time constants and
 * copies into each class that reads them. A changed value therefore reaches those callers only
 * once they are compiled again.
 */
package cn.renletix.wjhfzj;

public final class R$id {
    /**
     * The action_ constants are navigation actions named for a source and a destination. For
     * example, action_navigation_file_to_exportFileFragment is 0x7f0a004d, while navigation_file
     * is 0x7f0a01f8 and exportFileFragment is 0x7f0a0125, so none of the three numbers stands in
     * for another.
     */
    public static final int action_exportFileFragment_to_previewFragment = 0x7f0a0043;
    /**
     * The three action_global_ names carry only a target, while every other action_ entry names a
     * source before _to_.
     */
    public static final int action_global_loginFragment = 0x7f0a0044;
    public static final int action_global_navigation_home = 0x7f0a0045;
    public static final int action_global_webFragment = 0x7f0a0046;
    public static final int action_navigation_file_to_exportFileFragment = 0x7f0a004d;
    public static final int action_navigation_file_to_smartScanFragment = 0x7f0a004e;
    public static final int action_navigation_mine_to_payFragment = 0x7f0a004f;
    public static final int action_navigation_mine_to_settingFragment = 0x7f0a0050;
    public static final int action_payFragment_to_payResultFragment = 0x7f0a0051;
    public static final int action_previewFragment_to_payFragment = 0x7f0a0052;
    public static final int action_smartScanFragment_to_payFragment = 0x7f0a0053;
    public static final int action_smartScanFragment_to_previewFragment = 0x7f0a0054;
    /**
     * Worked split: app_bar_layout, 0x7f0a0063, has the upper half 0x7f0a shared by the whole
     * class and the low half 0x0063 that tells it apart. In Android's ID layout the 0x7f byte
     * marks the app's own package and the next byte marks the resource type.
     */
    public static final int app_bar_layout = 0x7f0a0063;
    public static final int back = 0x7f0a006c;
    public static final int bottom_navigation = 0x7f0a0078;
    public static final int bottom_seek_progress = 0x7f0a007a;
    public static final int btn_wx_login = 0x7f0a0082;
    public static final int cancel_button = 0x7f0a0088;
    /**
     * card_banner_parent sorts between card_audio_recover and card_doc_recover, so the five card_
     * entries run 0x0089 to 0x008d in name order and not by meaning.
     */
    public static final int card_audio_recover = 0x7f0a0089;
    public static final int card_banner_parent = 0x7f0a008a;
    public static final int card_doc_recover = 0x7f0a008b;
    public static final int card_photon_recover = 0x7f0a008c;
    public static final int card_video_recover = 0x7f0a008d;
    public static final int cb_alipay = 0x7f0a008f;
    public static final int cb_primary = 0x7f0a0090;
    public static final int cb_select = 0x7f0a0091;
    public static final int cb_wxpay = 0x7f0a0092;
    public static final int collapsing_toolbar = 0x7f0a00ac;
    public static final int confirm_button = 0x7f0a00b1;
    public static final int constraint_layout = 0x7f0a00b3;
    public static final int constraint_root = 0x7f0a00b4;
    public static final int coordinator = 0x7f0a00ba;
    public static final int current = 0x7f0a00bd;
    /**
     * exportFileFragment and the other *Fragment names are navigation destinations mixed in among
     * view IDs. Each sorts by its own name, so exportFileFragment at 0x0125 lands right after
     * current at 0x00bd.
     */
    public static final int exportFileFragment = 0x7f0a0125;
    public static final int fl_bottom_parent = 0x7f0a0130;
    public static final int fl_content = 0x7f0a0131;
    public static final int fl_item = 0x7f0a0132;
    /**
     * Numbered names sort as words, not numbers: fl_item_four is 0x0133, fl_item_one 0x0134,
     * fl_item_three 0x0135 and fl_item_two 0x0136. The values do not follow one, two, three, four.
     */
    public static final int fl_item_four = 0x7f0a0133;
    public static final int fl_item_one = 0x7f0a0134;
    public static final int fl_item_three = 0x7f0a0135;
    public static final int fl_item_two = 0x7f0a0136;
    public static final int fullscreen = 0x7f0a013f;
    public static final int goToSmartScanFragment = 0x7f0a0143;
    public static final int item_recycler_view = 0x7f0a0162;
    public static final int iv_back = 0x7f0a0164;
    /**
     * iv_banner_item_1 to _4 use digits, so they do run 0x0165 to 0x0168 in numeric order;
     * tv_banner_item_4 is a separate entry at 0x02d2.
     */
    public static final int iv_banner_item_1 = 0x7f0a0165;
    public static final int iv_banner_item_2 = 0x7f0a0166;
    public static final int iv_banner_item_3 = 0x7f0a0167;
    public static final int iv_banner_item_4 = 0x7f0a0168;
    public static final int iv_banner_top = 0x7f0a0169;
    public static final int iv_bottom_bg = 0x7f0a016a;
    public static final int iv_cancel = 0x7f0a016b;
    public static final int iv_doc = 0x7f0a016c;
    public static final int iv_empty = 0x7f0a016d;
    public static final int iv_file_image = 0x7f0a016e;
    public static final int iv_header = 0x7f0a016f;
    public static final int iv_img = 0x7f0a0171;
    public static final int iv_item = 0x7f0a0172;
    public static final int iv_item_checked = 0x7f0a0173;
    public static final int iv_item_four = 0x7f0a0174;
    public static final int iv_item_one = 0x7f0a0175;
    public static final int iv_item_three = 0x7f0a0176;
    public static final int iv_item_two = 0x7f0a0177;
    public static final int iv_left_slide = 0x7f0a0178;
    public static final int iv_logo = 0x7f0a0179;
    public static final int iv_meal_bg = 0x7f0a017a;
    public static final int iv_pay = 0x7f0a017b;
    public static final int iv_pay_result = 0x7f0a017c;
    public static final int iv_photo_cover = 0x7f0a017d;
    public static final int iv_pic = 0x7f0a017e;
    public static final int iv_right_slide = 0x7f0a017f;
    public static final int iv_tips = 0x7f0a0180;
    public static final int iv_title = 0x7f0a0181;
    public static final int iv_top_bg = 0x7f0a0182;
    public static final int iv_vip_bg = 0x7f0a0183;
    public static final int iv_vip_tips = 0x7f0a0184;
    public static final int iv_water_mark = 0x7f0a0185;
    public static final int layout_bottom = 0x7f0a018a;
    public static final int layout_top = 0x7f0a018b;
    public static final int line = 0x7f0a018f;
    public static final int ll = 0x7f0a0195;
    /**
     * The nine ll_bottom_ entries also follow word order, from ll_bottom_eight at 0x0196 to
     * ll_bottom_two at 0x019e, with ll_bottom_one at 0x019a in the middle.
     */
    public static final int ll_bottom_eight = 0x7f0a0196;
    public static final int ll_bottom_five = 0x7f0a0197;
    public static final int ll_bottom_four = 0x7f0a0198;
    public static final int ll_bottom_nine = 0x7f0a0199;
    public static final int ll_bottom_one = 0x7f0a019a;
    public static final int ll_bottom_seven = 0x7f0a019b;
    public static final int ll_bottom_six = 0x7f0a019c;
    public static final int ll_bottom_three = 0x7f0a019d;
    public static final int ll_bottom_two = 0x7f0a019e;
    public static final int ll_content = 0x7f0a019f;
    public static final int ll_tab_parent = 0x7f0a01a0;
    public static final int loading = 0x7f0a01a5;
    public static final int loginFragment = 0x7f0a01aa;
    public static final int mark_view = 0x7f0a01ac;
    public static final int material_card_view = 0x7f0a01b0;
    /**
     * menu_del, menu_select_all and menu_share are plain IDs at 0x01c6 to 0x01c8, separate from
     * the menu resource IDs in R$menu.
     */
    public static final int menu_del = 0x7f0a01c6;
    public static final int menu_select_all = 0x7f0a01c7;
    public static final int menu_share = 0x7f0a01c8;
    /**
     * nav_bar_scrim and status_bar_scrim also exist in R$color, at 0x7f060249 and 0x7f060268, but
     * here they are 0x7f0a01ed and 0x7f0a028d. Each name must be read from the class that matches
     * the kind of resource wanted.
     */
    public static final int nav_bar_scrim = 0x7f0a01ed;
    public static final int nav_host_fragment = 0x7f0a01ef;
    public static final int navigation = 0x7f0a01f1;
    /**
     * navigation_file, navigation_home and navigation_mine share a prefix with navigation (0x01f1)
     * but are separate IDs at 0x01f8, 0x01fa and 0x01fb; action_global_navigation_home at 0x0045
     * is yet another number.
     */
    public static final int navigation_file = 0x7f0a01f8;
    public static final int navigation_home = 0x7f0a01fa;
    public static final int navigation_mine = 0x7f0a01fb;
    public static final int payFragment = 0x7f0a021e;
    public static final int payResultFragment = 0x7f0a021f;
    public static final int photo_view = 0x7f0a0223;
    public static final int poster = 0x7f0a0229;
    public static final int previewFragment = 0x7f0a022a;
    /**
     * recyclerView (0x0230) and recycler_view (0x0231) differ only in spelling but are separate
     * IDs, as are item_recycler_view and smart_scan_recycler_view. A view tagged with one spelling
     * is not found by a lookup that uses another. recyclerView sorts first because V comes before
     * the underscore in character order.
     */
    public static final int recyclerView = 0x7f0a0230;
    public static final int recycler_view = 0x7f0a0231;
    public static final int replay_text = 0x7f0a0232;
    public static final int retry_btn = 0x7f0a0233;
    public static final int retry_layout = 0x7f0a0234;
    public static final int rl_alipay = 0x7f0a023a;
    public static final int rl_bottom_parent = 0x7f0a023b;
    public static final int rl_cancel_account = 0x7f0a023c;
    public static final int rl_device = 0x7f0a023d;
    public static final int rl_server = 0x7f0a023e;
    public static final int rl_user_explain = 0x7f0a023f;
    public static final int rl_version = 0x7f0a0240;
    public static final int rl_wx_pay = 0x7f0a0241;
    public static final int scan_file_wave_view = 0x7f0a024b;
    public static final int seek_progress = 0x7f0a025d;
    public static final int settingFragment = 0x7f0a0261;
    public static final int smartScanFragment = 0x7f0a026e;
    public static final int smart_scan_recycler_view = 0x7f0a026f;
    public static final int start = 0x7f0a0285;
    public static final int start_layout = 0x7f0a0289;
    public static final int status_bar_scrim = 0x7f0a028d;
    public static final int surface_container = 0x7f0a0293;
    public static final int tab_layout = 0x7f0a0296;
    public static final int testFragment = 0x7f0a02a4;
    public static final int toolbar = 0x7f0a02c1;
    public static final int total = 0x7f0a02c4;
    /**
     * The tv_ entries fill 0x02ce to 0x030b. tv_item (0x02e7) and tv_item_content (0x02e8) sit
     * side by side because a name sorts before any longer name that begins with it.
     */
    public static final int tv_app_version = 0x7f0a02ce;
    public static final int tv_audio = 0x7f0a02cf;
    public static final int tv_audio_file_num = 0x7f0a02d0;
    public static final int tv_audio_time = 0x7f0a02d1;
    public static final int tv_banner_item_4 = 0x7f0a02d2;
    public static final int tv_banner_title = 0x7f0a02d3;
    public static final int tv_bottom_primary = 0x7f0a02d4;
    public static final int tv_bottom_title = 0x7f0a02d5;
    public static final int tv_cancel = 0x7f0a02d7;
    public static final int tv_confirm = 0x7f0a02d8;
    public static final int tv_content = 0x7f0a02d9;
    public static final int tv_data = 0x7f0a02db;
    public static final int tv_device = 0x7f0a02dc;
    public static final int tv_doc_file_num = 0x7f0a02dd;
    public static final int tv_end_data = 0x7f0a02df;
    public static final int tv_end_time = 0x7f0a02e0;
    public static final int tv_export = 0x7f0a02e1;
    public static final int tv_file_content = 0x7f0a02e2;
    public static final int tv_file_count = 0x7f0a02e3;
    public static final int tv_file_size = 0x7f0a02e4;
    public static final int tv_file_time = 0x7f0a02e5;
    public static final int tv_file_title = 0x7f0a02e6;
    public static final int tv_item = 0x7f0a02e7;
    public static final int tv_item_content = 0x7f0a02e8;
    public static final int tv_item_one = 0x7f0a02e9;
    public static final int tv_item_three = 0x7f0a02ea;
    public static final int tv_item_two = 0x7f0a02eb;
    public static final int tv_meal_mark = 0x7f0a02ec;
    public static final int tv_meal_money = 0x7f0a02ed;
    public static final int tv_meal_primary_money = 0x7f0a02ee;
    public static final int tv_meal_tips = 0x7f0a02ef;
    public static final int tv_meal_title = 0x7f0a02f0;
    public static final int tv_mime_type = 0x7f0a02f1;
    public static final int tv_name = 0x7f0a02f2;
    public static final int tv_open_vip = 0x7f0a02f3;
    public static final int tv_pay_desc = 0x7f0a02f5;
    public static final int tv_pay_result = 0x7f0a02f6;
    public static final int tv_pay_way_title = 0x7f0a02f7;
    public static final int tv_phone = 0x7f0a02f8;
    public static final int tv_phone_desc = 0x7f0a02f9;
    public static final int tv_photo_file_num = 0x7f0a02fa;
    public static final int tv_primary = 0x7f0a02fb;
    public static final int tv_reply = 0x7f0a02fd;
    public static final int tv_server_account = 0x7f0a02ff;
    public static final int tv_share = 0x7f0a0300;
    public static final int tv_smart_scan_file_count = 0x7f0a0301;
    public static final int tv_start_data = 0x7f0a0302;
    public static final int tv_start_time = 0x7f0a0303;
    public static final int tv_sub_title = 0x7f0a0304;
    public static final int tv_time = 0x7f0a0306;
    public static final int tv_title = 0x7f0a0307;
    public static final int tv_video_file_num = 0x7f0a0308;
    public static final int tv_vip_sub_title = 0x7f0a0309;
    public static final int tv_vip_time = 0x7f0a030a;
    public static final int tv_vip_title = 0x7f0a030b;
    public static final int video_player = 0x7f0a0316;
    public static final int view_pager = 0x7f0a0319;
    /**
     * webFragment (0x0323) is a destination and webview (0x0324) is a view ID; they are neighbours
     * only by name order, and action_global_webFragment at 0x0046 is the action whose name targets
     * it.
     */
    public static final int webFragment = 0x7f0a0323;
    public static final int webview = 0x7f0a0324;

    /**
     * The private constructor means the class has no instances, only its static fields.
     */
    private R$id() {}
}
