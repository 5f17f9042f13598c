/*
 * Routes data-binding lookups for this module but registers no layouts of its own. The tag table
 * and the layout-name map start empty, so both getDataBinder overloads end by returning null and
 * getLayoutId returns 0 for any tag. collectDependencies hands back two other mappers, which the
 * data-binding runtime consults for layouts this mapper lacks.
 */
package cn.renletix.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, so get() returns its default 0 for every layout id and the tag checks
   * below never throw.
   */
  public static final SparseIntArray viewTagRequirements = new SparseIntArray(0);
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int tagRequirement = viewTagRequirements.get(layoutId);
    if (tagRequirement > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards views[0]: a null or empty array yields null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagRequirement = viewTagRequirements.get(layoutId);
    if (tagRequirement > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    // A missing name gives null, which becomes 0 here rather than being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.namesById.get(id);
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
  }

  public static class BrIdNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);
    static {
      // Id 0 is the only entry, so convertBrIdToString returns null for any other id.
      namesById.put(0, "_all");
    }
  }
}
