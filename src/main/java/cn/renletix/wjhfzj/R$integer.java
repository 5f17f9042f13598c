/*
 * Holds the ID of the slide integer resource, not its integer value.
 */
package cn.renletix.wjhfzj;

public final class R$integer {
    public static final int slide = 0x7f0b0030;

    private R$integer() {}
}
