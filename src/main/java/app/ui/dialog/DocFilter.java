/*
 * A named, checkable filter option that carries a DocFilterState on top of DataSourceFilter's name
 * and checked flag.
 */
package app.ui.dialog;

import cn.renletix.wjhfzj.bean.DataSourceFilter;
import cn.renletix.wjhfzj.ui.dialog.DocFilterState;

/**
 * 筛选条件数据
 *
 */
public final class DocFilter
  extends DataSourceFilter
{
  public final DocFilterState filterState;
  
  public DocFilter(String name, boolean active, DocFilterState filterState, int defaultsMask) {
    // Bit 0x2 forces active to false and bit 0x4 drops filterState to null. For example, mask 0x6
    // gives an unchecked option with no state.
    super(name, (defaultsMask & 0x2) != 0x0 ? false : active);
    this.filterState = (defaultsMask & 0x4) != 0x0 ? null : filterState;
  }

  /**
   * Starts unchecked.
   */
  public DocFilter(String name, DocFilterState filterState) {
    this(name, false, filterState, 0x0);
  }
}
