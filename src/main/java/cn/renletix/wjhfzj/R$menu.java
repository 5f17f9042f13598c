/*
 * Holds menu resource IDs sharing the upper half 0x7f0e: bar_navigation at 0x0000 and the other
 * three at 0x0003 to 0x0005.
 */
package cn.renletix.wjhfzj;

public final class R$menu {
    public static final int bar_navigation = 0x7f0e0000;
    public static final int export_file_top_bar_menu = 0x7f0e0003;
    public static final int menu_preview_top = 0x7f0e0004;
    public static final int smart_scan_top_bar_menu = 0x7f0e0005;

    private R$menu() {}
}
