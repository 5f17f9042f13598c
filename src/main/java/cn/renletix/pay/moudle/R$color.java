/*
 * Seven integer color resource identifiers, held as constants; the private constructor blocks
 * instantiation.
 */
package cn.renletix.pay.moudle;

public final class R$color
{
    public static final int black = 2131099694;
    public static final int purple_200 = 2131100254;
    public static final int purple_500 = 2131100255;
    public static final int purple_700 = 2131100256;
    public static final int teal_200 = 2131100273;
    public static final int teal_700 = 2131100274;
    public static final int white = 2131100281;

    private R$color() {}
}
