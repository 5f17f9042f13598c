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
  
  /**
   * Starts unchecked.
   */
  public WxFilter(String name, WxtFilterState filterState) {
    super(name, false);
    this.filterState = filterState;
  }
}
