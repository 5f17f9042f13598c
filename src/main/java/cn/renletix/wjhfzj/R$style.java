/*
 * Holds style resource IDs sharing 0x7f14; AppTheme (0x0008) and Base_AppTheme (0x000e) are
 * distinct IDs, one for each style name.
 */
package cn.renletix.wjhfzj;

public final class R$style {
    public static final int AppTheme = 0x7f140008;
    public static final int Base_AppTheme = 0x7f14000e;
    public static final int RoundedStyle = 0x7f140159;
    public static final int SplashTheme = 0x7f14018b;
    public static final int Toolbar_TitleText = 0x7f1402ca;
    public static final int Widget_AppBar = 0x7f1402cb;

    private R$style() {}
}
