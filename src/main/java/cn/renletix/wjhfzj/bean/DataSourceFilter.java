/*
 * A filter option made of a fixed, non-null label and a mutable checked flag that list adapters
 * read when they draw and callers toggle.
 */
package cn.renletix.wjhfzj.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DataSourceFilter {
    private final String item;
    private boolean isChecked;

    public DataSourceFilter(String item, boolean isChecked) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.isChecked = isChecked;
    }

    /**
     * Bit 2 of mask marks isChecked as omitted, so it defaults to false. For example, mask 2 gives
     * an unchecked option whatever isChecked holds, and mask 0 keeps the value passed. The marker
     * is ignored.
     */
    public DataSourceFilter(String item, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        this(item, (mask & 2) != 0 ? false : isChecked);
    }

    public final String getItem() {
        return this.item;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
