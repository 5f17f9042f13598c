/*
 * Holds one navigation graph resource ID, nav_graph, at 0x7f100000.
 */
package cn.renletix.wjhfzj;

public final class R$navigation {
    public static final int nav_graph = 0x7f100000;

    private R$navigation() {}
}
