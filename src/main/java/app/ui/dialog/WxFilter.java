/*
 * A named, checkable filter option carrying a WxtFilterState on top of DataSourceFilter's name and
 * checked flag.
 */
package app.ui.dialog;

import cn.renletix.wjhfzj.bean.DataSourceFilter;
import cn.renletix.wjhfzj.ui.dialog.WxtFilterState;

/**
 * 筛选条件数据
 *
 */
public final class WxFilter
  extends DataSourceFilter
{
  public final WxtFilterState filterState;
  
  public WxFilter(String name, boolean active, WxtFilterState filterState, int defaultsMask) {
    // Bit 0x2 forces active to false and bit 0x4 nulls filterState. For example, mask 0 keeps both
    // arguments as given.
    super(name, (defaultsMask & 0x2) != 0x0 ? false : active);
    this.filterState = (defaultsMask & 0x4) != 0x0 ? null : filterState;
  }

  /**
   * Starts unchecked.
   */
  public WxFilter(String name, WxtFilterState filterState) {
    this(name, false, filterState, 0x0);
  }
}
