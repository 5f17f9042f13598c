/*
 * Holds one raw resource ID, home, at low half zero under 0x7f12.
 */
package cn.renletix.wjhfzj;

public final class R$raw {
    public static final int home = 0x7f120000;

    private R$raw() {}
}
