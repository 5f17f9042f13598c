/*
 * Holds the ID of one XML resource, file_paths, at 0x7f160001.
 */
package cn.renletix.wjhfzj;

public final class R$xml {
    public static final int file_paths = 0x7f160001;

    private R$xml() {}
}
