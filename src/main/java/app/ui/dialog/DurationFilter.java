/*
 * A named, checkable duration option carrying a DurationFilterEnum on top of DataSourceFilter's
 * name and checked flag.
 */
package app.ui.dialog;

import cn.renletix.wjhfzj.bean.DataSourceFilter;
import cn.renletix.wjhfzj.ui.dialog.DurationFilterEnum;

/**
 * 时长数据
 *
 */
public final class DurationFilter
  extends DataSourceFilter
{
  public final DurationFilterEnum filterState;
  
  public DurationFilter(String name, boolean active, DurationFilterEnum filterState, int defaultsMask) {
    // Bit 0x2 forces active to false and bit 0x4 nulls filterState. For example, mask 0x4 keeps
    // active but stores no enum value.
    super(name, (defaultsMask & 0x2) != 0x0 ? false : active);
    this.filterState = (defaultsMask & 0x4) != 0x0 ? null : filterState;
  }

  /**
   * Starts unchecked.
   */
  public DurationFilter(String name, DurationFilterEnum filterState) {
    this(name, false, filterState, 0x0);
  }
}
