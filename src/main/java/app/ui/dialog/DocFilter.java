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
  
  /**
   * Starts unchecked.
   */
  public DocFilter(String name, DocFilterState filterState) {
    super(name, false);
    this.filterState = filterState;
  }
}
