/*
 * Holds string resource IDs sharing the upper half 0x7f13. home_title (0x0069) and title_home
 * (0x00d0) are separate strings even though they use the same two words.
 */
package cn.renletix.wjhfzj;

public final class R$string {
    public static final int app_name = 0x7f130022;
    public static final int bigSmall = 0x7f130024;
    public static final int home_title = 0x7f130069;
    public static final int nav_file = 0x7f1300bf;
    public static final int nav_home = 0x7f1300c0;
    public static final int nav_mine = 0x7f1300c1;
    public static final int sort = 0x7f1300ca;
    public static final int time = 0x7f1300cc;
    public static final int title_home = 0x7f1300d0;

    private R$string() {}
}
