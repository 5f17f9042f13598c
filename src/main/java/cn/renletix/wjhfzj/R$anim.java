/*
 * Holds animation resource IDs as int constants; every value shares the upper half 0x7f01, so
 * slide_in_left, 0x7f010029, differs from its neighbours only in the low half.
 */
package cn.renletix.wjhfzj;

public final class R$anim {
    public static final int anim_in_bottom = 0x7f01000c;
    public static final int anim_no = 0x7f01000d;
    public static final int anim_out_bottom = 0x7f01000e;
    public static final int slide_in_left = 0x7f010029;
    public static final int slide_in_right = 0x7f01002a;
    public static final int slide_in_scale = 0x7f01002b;
    public static final int slide_out_left = 0x7f01002c;
    public static final int slide_out_right = 0x7f01002d;

    private R$anim() {}
}
