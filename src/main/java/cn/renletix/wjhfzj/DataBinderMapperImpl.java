/*
 * Maps the app's fifteen data-binding layouts to their binding classes. A layout resource id is
 * first turned into a local index 1 to 15 through layoutIndexById. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching BindingImpl is built.
 * InnerLayoutIdLookup gives the reverse path from such a tag back to the resource id. Layouts not
 * listed here yield null or 0, and collectDependencies supplies three other mappers. The
 * constants, layoutIndexById, the switch cases and InnerLayoutIdLookup must be kept in step with
 * one another.
 */
package cn.renletix.wjhfzj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.databinding.ActivityMainBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentExportFileContentLayoutBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentExportFileLayoutBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentFileBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentHomeBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentLoginBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentMineBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentPayBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentPayResultBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentPhotoPreviewLayoutBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentPreviewLayoutBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentSettingLayoutBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentSmartScanBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentVideoPreviewLayoutBindingImpl;
import cn.renletix.wjhfzj.databinding.FragmentWebLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * reserved to mean "layout not owned by this mapper"; the values only need to be distinct and to
   * match the switch cases in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTEXPORTFILECONTENTLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTEXPORTFILELAYOUT = 3;

  private static final int LAYOUT_FRAGMENTFILE = 4;

  private static final int LAYOUT_FRAGMENTHOME = 5;

  private static final int LAYOUT_FRAGMENTLOGIN = 6;

  private static final int LAYOUT_FRAGMENTMINE = 7;

  private static final int LAYOUT_FRAGMENTPAY = 8;

  private static final int LAYOUT_FRAGMENTPAYRESULT = 9;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEWLAYOUT = 10;

  private static final int LAYOUT_FRAGMENTPREVIEWLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTSETTINGLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTSMARTSCAN = 13;

  private static final int LAYOUT_FRAGMENTVIDEOPREVIEWLAYOUT = 14;

  /**
   * The highest index, 15, equals the number of layouts and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_FRAGMENTWEBLAYOUT = 15;

  /**
   * Maps a layout resource id to its local index; filled once in the static block when the class
   * loads and read by both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIndexById;
  static {
    layoutIndexById = new SparseIntArray(15);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_export_file_content_layout, LAYOUT_FRAGMENTEXPORTFILECONTENTLAYOUT);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_export_file_layout, LAYOUT_FRAGMENTEXPORTFILELAYOUT);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_file, LAYOUT_FRAGMENTFILE);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_pay_result, LAYOUT_FRAGMENTPAYRESULT);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_photo_preview_layout, LAYOUT_FRAGMENTPHOTOPREVIEWLAYOUT);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_preview_layout, LAYOUT_FRAGMENTPREVIEWLAYOUT);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_setting_layout, LAYOUT_FRAGMENTSETTINGLAYOUT);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_smart_scan, LAYOUT_FRAGMENTSMARTSCAN);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_video_preview_layout, LAYOUT_FRAGMENTVIDEOPREVIEWLAYOUT);
    layoutIndexById.put(cn.renletix.wjhfzj.R.layout.fragment_web_layout, LAYOUT_FRAGMENTWEBLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Fresh instances of the three dependent mappers are built on every call; the list capacity of
    // 3 matches the number of entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.renletix.module.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0, which fails the check below, so the method returns
    // null without touching the view.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after a layout match, so views of unrelated layouts never reach the
      // null-tag exception; for a matched layout, a missing tag is an error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.activity_main maps to index 1, and the binding is built only
        // if the root tag is exactly "layout/activity_main_0"; any other tag, including one with
        // another suffix, throws IllegalArgumentException with the tag in the message.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORTFILECONTENTLAYOUT: {
          if ("layout/fragment_export_file_content_layout_0".equals(tag)) {
            return new FragmentExportFileContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export_file_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORTFILELAYOUT: {
          if ("layout/fragment_export_file_layout_0".equals(tag)) {
            return new FragmentExportFileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILE: {
          if ("layout/fragment_file_0".equals(tag)) {
            return new FragmentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Every case follows this pattern: fragment_pay resolves to index 8 and needs the tag
        // "layout/fragment_pay_0" to yield a FragmentPayBindingImpl.
        case  LAYOUT_FRAGMENTPAY: {
          if ("layout/fragment_pay_0".equals(tag)) {
            return new FragmentPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYRESULT: {
          if ("layout/fragment_pay_result_0".equals(tag)) {
            return new FragmentPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOPREVIEWLAYOUT: {
          if ("layout/fragment_photo_preview_layout_0".equals(tag)) {
            return new FragmentPhotoPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWLAYOUT: {
          if ("layout/fragment_preview_layout_0".equals(tag)) {
            return new FragmentPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGLAYOUT: {
          if ("layout/fragment_setting_layout_0".equals(tag)) {
            return new FragmentSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTSCAN: {
          if ("layout/fragment_smart_scan_0".equals(tag)) {
            return new FragmentSmartScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smart_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPREVIEWLAYOUT: {
          if ("layout/fragment_video_preview_layout_0".equals(tag)) {
            return new FragmentVideoPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_preview_layout is invalid. Received: " + tag);
        }
        // This is the last case, index 15. The switch has no default, so a new layout needs its
        // own case here as well as entries in layoutIndexById and InnerLayoutIdLookup, otherwise
        // its lookup falls through to the null return.
        case  LAYOUT_FRAGMENTWEBLAYOUT: {
          if ("layout/fragment_web_layout_0".equals(tag)) {
            return new FragmentWebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIndexById, since each index from 1 to 15 has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view this overload
      // returns null; its only other effect is the exception for a null tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, without querying the HashMap.
    if (tag == null) {
      return 0;
    }
    // This reverses the tag check in getDataBinder: "layout/fragment_home_0" gives
    // R.layout.fragment_home, while "layout/fragment_home_1" or any unlisted string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 resolves (to "_all") and every
    // other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding-variable ids to names and holds the single entry 0 -> "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to layout resource ids. Each key must match, character for character, the tag
   * literal tested in the corresponding getDataBinder case, or getLayoutId and getDataBinder would
   * disagree about the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_main_0", cn.renletix.wjhfzj.R.layout.activity_main);
      sKeys.put("layout/fragment_export_file_content_layout_0", cn.renletix.wjhfzj.R.layout.fragment_export_file_content_layout);
      sKeys.put("layout/fragment_export_file_layout_0", cn.renletix.wjhfzj.R.layout.fragment_export_file_layout);
      sKeys.put("layout/fragment_file_0", cn.renletix.wjhfzj.R.layout.fragment_file);
      sKeys.put("layout/fragment_home_0", cn.renletix.wjhfzj.R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", cn.renletix.wjhfzj.R.layout.fragment_login);
      sKeys.put("layout/fragment_mine_0", cn.renletix.wjhfzj.R.layout.fragment_mine);
      sKeys.put("layout/fragment_pay_0", cn.renletix.wjhfzj.R.layout.fragment_pay);
      sKeys.put("layout/fragment_pay_result_0", cn.renletix.wjhfzj.R.layout.fragment_pay_result);
      sKeys.put("layout/fragment_photo_preview_layout_0", cn.renletix.wjhfzj.R.layout.fragment_photo_preview_layout);
      sKeys.put("layout/fragment_preview_layout_0", cn.renletix.wjhfzj.R.layout.fragment_preview_layout);
      sKeys.put("layout/fragment_setting_layout_0", cn.renletix.wjhfzj.R.layout.fragment_setting_layout);
      sKeys.put("layout/fragment_smart_scan_0", cn.renletix.wjhfzj.R.layout.fragment_smart_scan);
      sKeys.put("layout/fragment_video_preview_layout_0", cn.renletix.wjhfzj.R.layout.fragment_video_preview_layout);
      sKeys.put("layout/fragment_web_layout_0", cn.renletix.wjhfzj.R.layout.fragment_web_layout);
    }
  }
}
