/*
 * Holds the integer resource identifier of the app_name string; not instantiable.
 */
package cn.renletix.pay.moudle;

public final class R$string
{
    public static final int app_name = 2131951650;

    private R$string() {}
}
