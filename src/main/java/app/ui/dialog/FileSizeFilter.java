/*
 * A named, checkable file-size option carrying a FileSizeFilterState on top of DataSourceFilter's
 * name and checked flag.
 */
package app.ui.dialog;

import cn.renletix.wjhfzj.bean.DataSourceFilter;
import cn.renletix.wjhfzj.ui.dialog.FileSizeFilterState;

/**
 * 文件大小
 *
 */
public final class FileSizeFilter
  extends DataSourceFilter
{
  public final FileSizeFilterState filterState;
  
  public FileSizeFilter(String name, boolean active, FileSizeFilterState filterState, int defaultsMask) {
    // Bit 0x2 forces active to false and bit 0x4 nulls filterState. For example, mask 0x2 keeps
    // the state but unchecks the option.
    super(name, (defaultsMask & 0x2) != 0x0 ? false : active);
    this.filterState = (defaultsMask & 0x4) != 0x0 ? null : filterState;
  }

  /**
   * Starts unchecked.
   */
  public FileSizeFilter(String name, FileSizeFilterState filterState) {
    this(name, false, filterState, 0x0);
  }
}
