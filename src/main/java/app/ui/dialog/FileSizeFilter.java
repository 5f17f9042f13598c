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
  
  /**
   * Starts unchecked.
   */
  public FileSizeFilter(String name, FileSizeFilterState filterState) {
    super(name, false);
    this.filterState = filterState;
  }
}
