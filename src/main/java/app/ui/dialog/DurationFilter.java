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
  
  /**
   * Starts unchecked.
   */
  public DurationFilter(String name, DurationFilterEnum filterState) {
    super(name, false);
    this.filterState = filterState;
  }
}
