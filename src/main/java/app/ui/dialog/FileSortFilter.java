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
  
  /**
   * Starts unchecked.
   */
  public FileSortFilter(String name, FileSortFilterState filterState) {
    super(name, false);
    this.filterState = filterState;
  }
}
