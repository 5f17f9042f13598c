/*
 * A named, checkable sort option that carries a FileSortFilterState on top of DataSourceFilter's
 * name and checked flag.
 */
package app.ui.dialog;

import cn.renletix.wjhfzj.bean.DataSourceFilter;
import cn.renletix.wjhfzj.ui.dialog.FileSortFilterState;

/**
 * 排序条件数据
 *
 */
public final class FileSortFilter
  extends DataSourceFilter
{
  public final FileSortFilterState filterState;
  
  public FileSortFilter(String name, boolean active, FileSortFilterState filterState, int defaultsMask) {
    // Bit 0x2 forces active to false and bit 0x4 nulls filterState. For example, mask 0x6 gives an
    // unchecked option with no state.
    super(name, (defaultsMask & 0x2) != 0x0 ? false : active);
    this.filterState = (defaultsMask & 0x4) != 0x0 ? null : filterState;
  }

  /**
   * Starts unchecked.
   */
  public FileSortFilter(String name, FileSortFilterState filterState) {
    this(name, false, filterState, 0x0);
  }
}
