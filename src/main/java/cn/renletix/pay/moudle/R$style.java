/*
 * Holds the integer resource identifier of one theme style; not instantiable.
 */
package cn.renletix.pay.moudle;

public final class R$style
{
    public static final int Theme_FileRecoverExpert = 2132017694;

    private R$style() {}
}
